/*
 * Enables reordering the queue by drag. Each onMove call swaps two songs in the adapter's list,
 * animates the move, and then adjusts MusicPlayerRemote.position and
 * PlayingListFragment.currentPosition together so both keep pointing at the playing song.
 */
package com.ralretix.sony.xperia.music.playingqueue

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import java.util.Collections

class SongDragCallback(private val adapter: SongAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Items can be dragged in every direction; swiping is not enabled
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags)
    }

    override fun onMove(recyclerView: RecyclerView, drag: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val dragIndex = drag.layoutPosition
        val dragTarget = target.layoutPosition
        Collections.swap(adapter.songs, dragIndex, dragTarget)
        adapter.notifyItemMoved(dragIndex, dragTarget)
        // Keep the playing position pointing at the same song after the move
        when {
            // The dragged row is the playing song, so the playing index follows it to the target.
            dragIndex == PlayingListFragment.currentPosition -> {
                MusicPlayerRemote.position = dragTarget
                PlayingListFragment.currentPosition = dragTarget
            }
            else -> if (PlayingListFragment.currentPosition in (dragIndex + 1)..dragTarget) {
                MusicPlayerRemote.position--
                PlayingListFragment.currentPosition--
            } else if (PlayingListFragment.currentPosition in dragTarget until dragIndex) {
                MusicPlayerRemote.position++
                PlayingListFragment.currentPosition++
            }
        }
        // Returning true tells ItemTouchHelper the move was applied to the data.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
