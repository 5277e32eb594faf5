/*
 * Extension functions that configure an ImageView either as an icon chosen by id or as a song's
 * cover art. applyIconForId checks the id against two database constants, and any other id falls
 * to a default branch. loadSongCover shows local placeholder resources for a null song; otherwise
 * it hands the view to a Glide request built by SongCoverLoader.
 */
package com.ralretix.sony.xperia.music.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.R

fun ImageView.applyIconForId(id: Long?) {
    // A null id matches neither constant and takes the else branch. Each branch sets padding and
    // color filter itself, so state from an earlier call does not carry over when the view is
    // reused.
    when (id) {
        MusicDatabase.FAVORITES_ID -> {
            setImageResource(R.drawable.ic_favorite)
            val padding = resources.getDimensionPixelSize(R.dimen._6sdp)
            setPadding(padding, padding, padding, padding)
            // SRC_ATOP tints only the drawable's opaque pixels red, so the icon keeps its shape.
            setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)
        }
        MusicDatabase.HISTORY_ID -> {
            setImageResource(R.drawable.ic_history)
            clearColorFilter()
            val padding = resources.getDimensionPixelSize(R.dimen._6sdp)
            setPadding(padding, padding, padding, padding)
        }
        else -> {
            clearColorFilter()
            setPadding(0, 0, 0, 0)
            setImageResource(R.mipmap.ic_launcher_foreground)
        }
    }
}

fun ImageView.loadSongCover(song: Song?) {
    when {
        // A null song gets a placeholder background and the launcher icon, and no Glide request is
        // started.
        song == null -> {
            setBackgroundResource(R.drawable.background_image_song)
            setImageResource(R.mipmap.ic_launcher_foreground)
        }
        else -> SongCoverLoader.request(Glide.with(context), song)
                .prepare()
                .withContext(context)
                .build()
                .into(GlideDrawableImageViewTarget(this))
    }
}
