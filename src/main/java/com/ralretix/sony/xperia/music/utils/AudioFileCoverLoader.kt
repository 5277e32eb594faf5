/*
 * Serves an audio file's embedded cover to Glide as a byte stream. The fetcher opens a
 * MediaMetadataRetriever on the model's path and wraps the picture bytes in memory. A missing
 * picture is thrown as an error, so Glide treats it as a failed load. Factory hands Glide a new
 * loader each time it asks.
 */
package com.ralretix.sony.xperia.music.utils

import android.content.Context
import android.media.MediaMetadataRetriever

import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GenericLoaderFactory
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.stream.StreamModelLoader

import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Streams the picture embedded in an audio file. A file without one fails the load, so the
 * request's error drawable is shown instead.
 */
class AudioFileCoverLoader : StreamModelLoader<AudioFileCover> {

    override fun getResourceFetcher(model: AudioFileCover, width: Int, height: Int) =
            object : DataFetcher<InputStream> {
                override fun loadData(priority: Priority): InputStream {
                    // A new retriever is made for each load and is released in the finally block,
                    // whether the read succeeds, finds no picture, or setDataSource throws on a
                    // bad path.
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(model.filePath)
                        val picture = retriever.embeddedPicture
                                ?: throw FileNotFoundException("No embedded picture in ${model.filePath}")
                        // The whole picture is already in memory, so the stream holds no file or
                        // native resource.
                        return ByteArrayInputStream(picture)
                    } finally {
                        retriever.release()
                    }
                }

                // There is nothing to close, because the ByteArrayInputStream owns only a byte
                // array.
                override fun cleanup() {}

                // The path is the cache key, so each file's cover is decoded once.
                override fun getId() = model.filePath

                // A started read cannot be interrupted; it runs to the end and its result is
                // simply not used.
                override fun cancel() {}
            }

    class Factory : ModelLoaderFactory<AudioFileCover, InputStream> {
        override fun build(context: Context, factories: GenericLoaderFactory) = AudioFileCoverLoader()

        /**
         * Loaders keep no shared state, so teardown has nothing to free.
         */
        override fun teardown() {}
    }
}
