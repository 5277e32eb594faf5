/*
 * Shows the MusicPlayerRemote queue as a list: tapping a row plays it, and dragging a row reorders
 * the queue. initViews builds a SongAdapter over the queue and attaches a SongDragCallback.
 * onMetaChanged redraws the rows so the playing marker moves. The companion's currentPosition is
 * also read and shifted by SongDragCallback during drags, so it is reset from
 * MusicPlayerRemote.position before the list is set up.
 */
package com.ralretix.sony.xperia.music.playingqueue

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.EmptyStateRecyclerBinding
import com.ralretix.sony.xperia.music.base.ServiceBoundFragment

class PlayingListFragment : ServiceBoundFragment<EmptyStateRecyclerBinding>() {

    companion object {
        fun newInstance(): PlayingListFragment {
            return PlayingListFragment()
        }

        /**
         * This lives in the companion, so one value is shared by all instances, and
         * SongDragCallback can reach it without a fragment reference.
         */
        var currentPosition = 0
    }

    private var songAdapter: SongAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_playing_list

    override fun initViews() {
        currentPosition = MusicPlayerRemote.position
        val songList = MusicPlayerRemote.queue
        // With an empty queue, songAdapter stays null. The list then gets no adapter and no
        // drag helper is attached.
        if (songList.isEmpty()) {
            binding.emptyStateLayout.visibility = View.VISIBLE
        } else {
            // The click lambda passes the tapped row's index straight to playAt, so row n plays
            // queue entry n.
            songAdapter = SongAdapter(MusicPlayerRemote.queue) { position -> MusicPlayerRemote.playAt(position) }
        }
        binding.recyclerContent.adapter = songAdapter
        songAdapter?.let {
            val dragTouchHelperCallback: ItemTouchHelper.Callback = SongDragCallback(it)
            val touchHelper = ItemTouchHelper(dragTouchHelperCallback)
            touchHelper.attachToRecyclerView(binding.recyclerContent)
        }
    }

    override fun onMetaChanged() {
        currentPosition = MusicPlayerRemote.position
        // Rebinding every row makes each SongViewHolder compare its position with the new playing
        // position again.
        songAdapter?.notifyDataSetChanged()
    }

    override fun observeViewModel() {

    }

    override fun onPlay() {
    }

    override fun onPrevious() {
    }

    override fun onNext() {
    }

    override fun onShuffleToggle() {
    }

    override fun onRepeatToggle() {
    }

    override fun onPlaybackStopped() {
    }

    override fun onQueueChanged() {
    }
}
