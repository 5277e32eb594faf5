/*
 * Turns a Song into a Glide request for its cover, keyed by the song's file path, with a
 * launcher-icon drawable used both while loading and on failure. Builder calls must run in order:
 * prepare() creates the request, withContext() optionally resolves the drawable, and build()
 * attaches it. For example, request(manager, song).prepare().withContext(ctx).build().
 */
package com.ralretix.sony.xperia.music.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.DrawableTypeRequest
import com.bumptech.glide.RequestManager
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.R

/**
 * Builds the Glide request for a song's cover: the picture embedded in the song's file, or the
 * launcher placeholder when the file has none.
 */
object SongCoverLoader {

    fun request(requestManager: RequestManager, song: Song) = Builder(requestManager, song)

    class Builder(private val requestManager: RequestManager, private val song: Song) {
        // lateinit: calling build() before prepare() throws UninitializedPropertyAccessException.
        private lateinit var request: DrawableTypeRequest<AudioFileCover>
        // Stays null unless withContext runs, and the request then gets a null placeholder and a
        // null error drawable.
        private var placeholder: Drawable? = null

        // MusicGlideModule routes this model to AudioFileCoverLoader.
        fun prepare() = apply { request = requestManager.load(AudioFileCover(song.data)) }

        fun withContext(context: Context) = apply {
            placeholder = ContextCompat.getDrawable(context, R.mipmap.ic_launcher_foreground)
        }

        // The placeholder shows while loading and stays when there is no picture.
        fun build(): DrawableRequestBuilder<AudioFileCover> = request.placeholder(placeholder).error(placeholder)
    }
}
