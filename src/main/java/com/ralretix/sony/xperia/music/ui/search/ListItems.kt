package com.ralretix.sony.xperia.music.ui.search

import app.search.SearchItem
import com.elroren.musicplayer.core.data.model.Song

// Wraps the song as a search item of the song type
fun Song.toListItem(): SearchItem {
    // Type 3 is positive, so the adapter renders it as a clickable media row.
    return SearchItem(3, this)
}
