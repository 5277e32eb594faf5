/*
 * Pairs a title and replaceable song list with an id, 0 by default.
 */
package com.ralretix.sony.xperia.music.detail

import com.elroren.musicplayer.core.data.model.Song

class DetailData(val id: Long?, val title: String, var songs: List<Song>) {
    constructor(title: String, songs: List<Song>) : this(0L, title, songs)
}
