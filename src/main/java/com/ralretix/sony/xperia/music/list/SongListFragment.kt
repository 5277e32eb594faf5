/*
 * Shows one library list, picked by the EXTRA_STATE argument: 1 is artists, 2 albums, 3 songs and
 * 4 genres, which matches the pager positions. Once the permissions in MainActivity.PERMISSIONS
 * are held, initViews asks the shared ListViewModel to load only that kind. The result arrives on
 * one of four LiveData streams, and only the matching observer installs a new adapter and layout
 * manager. Album, artist and genre taps open the detail screen, and song taps start playback
 * through MusicPlayerRemote.
 */
package com.ralretix.sony.xperia.music.list

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.base.ServiceBoundFragment
import com.ralretix.sony.xperia.music.databinding.RecyclerBinding
import com.ralretix.sony.xperia.music.detail.DetailData
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class SongListFragment : ServiceBoundFragment<RecyclerBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_list

    // Shared with the activity, so each page ignores the lists that are not its own
    private val viewModel: ListViewModel by sharedViewModel()

    /**
     * The field starts at 0, which matches no load branch, until observeViewModel reads the
     * argument; a missing arguments bundle leaves it null.
     */
    private var stateType: Int? = 0

    override fun initViews() {
        // Without the permissions nothing loads; the permissionGranted observer calls this again
        // once they are granted.
        if (EasyPermissions.hasPermissions(requireActivity(), *MainActivity.PERMISSIONS)) {
            when (stateType) {
                3 -> viewModel.loadSongs()
                2 -> viewModel.loadAlbums()
                1 -> viewModel.loadArtists()
                4 -> viewModel.loadGenres()
            }
        }
    }

    override fun observeViewModel() {
        // This is read before the observers below are registered, so each observer's stateType
        // check sees this page's kind.
        stateType = arguments?.getInt("EXTRA_STATE")

        viewModel.songsLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            if (stateType != 3) return@Observer

            // The adapter gets its own mutable copy of the list, while play uses the unchanged
            // list from viewState.
            val songAdapter = SongAdapter(viewState.peek().toMutableList(), object : SongActionListener {
                override fun onSongPlay(song: Song) {
                    // Queues the whole list and starts at the tapped song's index; for example,
                    // the third song opens the queue at 2, and indexOf gives -1 if the song is not
                    // found.
                    MusicPlayerRemote.openQueue(viewState.peek(), viewState.peek().indexOf(song), true)
                }

                override fun onAddToPlaylist(song: Song) {
                    (activity as? MainActivity)?.openAddToPlaylist(song)
                }

                override fun onDeleteFromPlaylist(song: Song) {

                }
            }, false)

            binding.recyclerContent.layoutManager = LinearLayoutManager(activity)
            binding.recyclerContent.adapter = songAdapter
        })

        viewModel.albumsLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            if (stateType != 2) return@Observer

            val albumAdapter = AlbumAdapter(viewState.peek()) { album ->
                openDetail(album.albumName, album.songs)
            }

            // Albums show in two columns, while the other kinds use a single-column list.
            binding.recyclerContent.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerContent.adapter = albumAdapter
        })

        viewModel.artistsLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            if (stateType != 1) return@Observer

            val artistAdapter = ArtistAdapter(viewState.peek()) { artist ->
                openDetail(artist.getArtistName(), artist.songs)
            }

            binding.recyclerContent.layoutManager = LinearLayoutManager(activity)
            binding.recyclerContent.adapter = artistAdapter
        })

        viewModel.genresLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            if (stateType != 4) return@Observer

            val genreAdapter = GenreAdapter(viewState.peek()) { genre ->
                openDetail(genre.name, genre.songs)
            }

            binding.recyclerContent.layoutManager = LinearLayoutManager(activity)
            binding.recyclerContent.adapter = genreAdapter
        })

        mainViewModel.permissionGranted.observe(viewLifecycleOwner, Observer { viewState ->
            if (viewState.peek()) initViews()
        })
    }

    private fun openDetail(title: String, songs: List<Song>) {
        // The data is stored on the shared mainViewModel before the activity opens the detail
        // screen.
        mainViewModel.detail = DetailData(title, songs)

        (activity as? MainActivity)?.openDetail(false)
    }

    override fun onPlaybackPaused() {
        // Only the songs page holds a SongAdapter, and rebinding every row lets the rows redraw
        // after playback pauses.
        if (stateType == 3) (binding.recyclerContent.adapter as? SongAdapter)?.notifyDataSetChanged()
    }

    override fun onPlay() = Unit

    override fun onShuffleToggle() = Unit

    override fun onRepeatToggle() = Unit

    override fun onPrevious() = Unit

    override fun onNext() = Unit

    override fun onQueueChanged() = Unit

    override fun onPlaybackStopped() = Unit

    companion object Factory {
        /**
         * position is the pager slot and also serves as the list kind that observeViewModel reads
         * back.
         */
        fun newInstance(position: Int): SongListFragment {
            return SongListFragment().apply {
                arguments = bundleOf("EXTRA_STATE" to position)
            }
        }
    }
}
