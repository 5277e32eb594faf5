/*
 * Registers a factory with Glide so that an AudioFileCover model can be loaded as an InputStream,
 * which lets cover requests for audio files go through Glide. No builder options are changed.
 */
package com.ralretix.sony.xperia.music.utils

import android.content.Context

import androidx.annotation.Keep

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.GlideModule

import java.io.InputStream

@Keep
class MusicGlideModule : GlideModule {

    override fun registerComponents(context: Context, glide: Glide) {
        glide.register(
                AudioFileCover::class.java, InputStream::class.java, AudioFileCoverLoader.Factory()
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Default options are used.
    }

}
