/*
 * Builds the home screen from three song lists held in HomeViewModel: recently played, newly added
 * and the start of the play queue. Each list's LiveData drives a bind method that attaches a fresh
 * SongAdapter in a three-column grid. A tap in any grid replaces the player's queue with that
 * whole list and starts at the tapped song. Playlist requests go to MainActivity, and the queue
 * header's link opens the full play queue there.
 */
package com.ralretix.sony.xperia.music.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.HomeBinding
import com.ralretix.sony.xperia.music.base.BindingFragment
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeFragment : BindingFragment<HomeBinding>(), View.OnClickListener {
    // Scoped to the hosting activity
    private val homeViewModel: HomeViewModel by sharedViewModel()

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initViews() {

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen restores the toolbar.
        setToolbarVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewAllQueue.setOnClickListener(this)
    }

    override fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        // A recreated view observes again, and LiveData redelivers the latest lists to the new
        // bindings.
        homeViewModel.recentPlayed.observe(viewLifecycleOwner) {
            bindRecentPlayed(it)
        }
        homeViewModel.newlyAdded.observe(viewLifecycleOwner) {
            bindNewlyAdded(it)
        }
        homeViewModel.queue.observe(viewLifecycleOwner) {
            bindQueue(it)
        }
    }

    private fun bindRecentPlayed(songs: List<Song>) {
        // An empty list hides the grid and its title. An adapter is still attached below, with no
        // rows.
        if (songs.isEmpty()) {
            binding.recyclerRecentPlayed.visibility = View.GONE
            binding.textTitleRecently.visibility = View.GONE
        }
        val listener = object : SongActionListener {
            override fun onPlaySong(song: Song) {
                // indexOf returns the first equal entry, so if the list holds duplicate songs,
                // playback starts at the earliest copy.
                MusicPlayerRemote.openQueue(songs, songs.indexOf(song), true)
            }

            override fun onAddToPlaylist(song: Song) {
                (activity as? MainActivity)?.openAddToPlaylist(song)
            }

        }
        val adapter = SongAdapter(songs, listener)
        binding.recyclerRecentPlayed.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerRecentPlayed.adapter = adapter
    }

    private fun bindNewlyAdded(songs: List<Song>) {
        val listener = object : SongActionListener {
            override fun onPlaySong(song: Song) {
                MusicPlayerRemote.openQueue(songs, songs.indexOf(song), true)
            }

            override fun onAddToPlaylist(song: Song) {
                (activity as? MainActivity)?.openAddToPlaylist(song)
            }

        }
        val adapter = SongAdapter(songs, listener)
        binding.recyclerNewlyAdded.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerNewlyAdded.adapter = adapter
    }

    private fun bindQueue(songs: List<Song>) {
        val listener = object : SongActionListener {
            override fun onPlaySong(song: Song) {
                MusicPlayerRemote.openQueue(songs, songs.indexOf(song), true)
            }

            override fun onAddToPlaylist(song: Song) {
                (activity as? MainActivity)?.openAddToPlaylist(song)
            }

        }
        val adapter = SongAdapter(songs, listener)
        binding.recyclerQueue.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerQueue.adapter = adapter
        // Unlike the recent grid, the queue hides only its title row when empty, and shows it
        // again once songs arrive.
        binding.rlQueueTitle.isVisible = songs.isNotEmpty()
    }

    override fun onClick(v: View?) {
        // v is nullable in the listener signature; a null view simply fails the id check.
        if (v?.id == R.id.textViewAllQueue) {
            (requireActivity() as MainActivity).showPlayQueue()
        }
    }
}
