/*
 * Orders songs by dateAdded descending (newest first) by swapping the compareValues arguments.
 */
package com.ralretix.sony.xperia.music.home

import com.elroren.musicplayer.core.data.model.Song

class SongRecencyComparator : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int {
        return compareValues(o2.dateAdded, o1.dateAdded)
    }
}
