/*
 * Runs the search screen. It asks the shared SearchViewModel to load data, builds a
 * SongListAdapter from each emitted result list, and filters that list locally as the user types.
 * Filtering always starts from the view model's latest full list, not from the adapter's current
 * contents. Each new emission builds a fresh adapter, which replaces any filtered view. Tapping a
 * song starts playback of that single song through MusicPlayerRemote.
 */
package com.ralretix.sony.xperia.music.ui.search

import android.text.Editable
import app.search.SearchItem
import app.search.SearchViewModel
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.base.ServiceBoundFragment
import com.ralretix.sony.xperia.music.databinding.SearchBinding
import com.ralretix.sony.xperia.music.list.SongActionListener
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFragment : ServiceBoundFragment<SearchBinding>() {
    /**
     * Obtained through Koin's sharedViewModel, so the loaded results outlive this fragment's view.
     */
    private val viewModel: SearchViewModel by sharedViewModel()
    /**
     * Stays null until the first results arrive, and the text watcher and pause callback do
     * nothing before then.
     */
    private var adapter: SongListAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun initViews() {
        viewModel.loadData()
    }

    override fun observeViewModel() {
        viewModel.results.observe(viewLifecycleOwner, ::setupAdapter)
        binding.editSearch.addTextChangedListener(object: android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val filteredItems = mutableListOf<SearchItem>()
                // The full list is read on every change, so deleting characters widens the results
                // again.
                val allItems = viewModel.results.value ?: emptyList()

                // A query of only spaces trims to empty and shows everything. For example, "  rock
                // " becomes "rock" and matches a song titled "Rock Anthem" because case is
                // ignored.
                val query = s.toString().trim()

                if (query.isEmpty()) {
                    filteredItems.addAll(allItems)
                } else {
                    for (item in allItems) {
                        // While a query is active, any item whose data is not a Song, Album or
                        // Artist is left out.
                        when (val data = item.data) {
                            is Song -> {
                                if (data.title.contains(query, ignoreCase = true)) {
                                    filteredItems.add(item)
                                }
                            }
                            is Album -> {
                                if (data.albumName.contains(query, ignoreCase = true)) {
                                    filteredItems.add(item)
                                }
                            }
                            is Artist -> {
                                if (data.getArtistName().contains(query, ignoreCase = true)) {
                                    filteredItems.add(item)
                                }
                            }
                        }
                    }
                }

                adapter?.setItems(filteredItems)
            }
        })
    }

    private fun setupAdapter(items: List<SearchItem>) {
        adapter = SongListAdapter(
            data = items,
            itemClickListener = { item ->
                val song = item.data as? Song
                if (song != null) {
                    // Opens a queue holding only this song, starting at index 0; the other search
                    // results are not queued.
                    MusicPlayerRemote.openQueue(listOf(song), 0, true)
                }
            },
            object : SongActionListener {
                override fun onSongPlay(song: Song) {
                    MusicPlayerRemote.openQueue(listOf(song), 0, true)
                }

                override fun onAddToPlaylist(song: Song) {
                    (activity as? MainActivity)?.openAddToPlaylist(song)
                }

                override fun onDeleteFromPlaylist(song: Song) {

                }
            })
        binding.recyclerContent.adapter = adapter
    }

    override fun onPlay() {

    }

    override fun onPrevious() {

    }

    override fun onNext() {
    }

    override fun onQueueChanged() {

    }

    override fun onShuffleToggle() {
    }

    override fun onRepeatToggle() {
    }

    override fun onResume() {
        super.onResume()
        setToolbarVisible(true)
    }

    override fun onPlaybackStopped() {

    }

    override fun onPlaybackPaused() {
        // Rebinding every row lets MediaItemViewHolder compare each song with the current song
        // again and update its playing indicator.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = SearchFragment()
    }
}
