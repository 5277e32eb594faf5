/*
 * Shows one of two lists, chosen by the arguments: with a playlist it lists every song with
 * checkboxes and adds the checked ones to that playlist on Done, and with a song it lists
 * playlists and adds the song to the one tapped. The view model's results arrive as SingleUseValue
 * wrappers that become the recycler's adapter. Checked positions live in checkedItems, which is
 * shared with SongAdapter. Adding goes through mainViewModel, whose playlistResult closes the
 * screen. initViews relies on observeViewModel having already read the arguments.
 */
package com.ralretix.sony.xperia.music.ui.addtoplaylist

import android.util.SparseBooleanArray
import android.view.View
import androidx.core.os.bundleOf
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.RecyclerDialogBinding
import com.ralretix.sony.xperia.music.base.BindingFragment
import com.ralretix.sony.xperia.music.base.SingleUseValue
import com.ralretix.sony.xperia.music.player.PlayerSheetFragment
import com.ralretix.sony.xperia.music.playlist.PlaylistAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddToPlaylistFragment : BindingFragment<RecyclerDialogBinding>() {

    companion object {

        fun forPlaylist(playlist: Playlist): AddToPlaylistFragment {
            return AddToPlaylistFragment().apply {
                arguments = bundleOf("EXTRA_PLAY_LIST" to playlist)
            }
        }

        fun forSong(song: Song): AddToPlaylistFragment {
            return AddToPlaylistFragment().apply {
                arguments = bundleOf("EXTRA_SONG" to song)
            }
        }
    }

    private var playlist: Playlist? = null
    private var song: Song? = null
    private val viewModel by sharedViewModel<AddToPlaylistViewModel>()
    /**
     * Maps a song's adapter position to its checked state, written by SongAdapter and read here to
     * resolve positions back into songs.
     */
    private val checkedItems = SparseBooleanArray()

    override fun getLayoutId(): Int = R.layout.fragment_add_to_playlist

    /**
     * The toolbar is shown only between start and stop.
     */
    override fun onStart() {
        setToolbarVisible(true)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        setToolbarVisible(false)
    }

    /**
     * With neither argument, song is null and loadPlaylist builds the list without Favorite.
     */
    override fun initViews() {
        if (playlist != null) {
            viewModel.loadSongs()
        } else {
            viewModel.loadPlaylist(song)
        }
    }

    override fun observeViewModel() {
        playlist = arguments?.getParcelable("EXTRA_PLAY_LIST")
        song = arguments?.getParcelable("EXTRA_SONG")

        with(viewModel) {
            songsLiveData.observe(viewLifecycleOwner) {
                onSongsLoaded(it)
            }
            playlistsLiveData.observe(viewLifecycleOwner) {
                onPlaylistsLoaded(it)
            }
        }
        mainViewModel.playlistResult.observe(viewLifecycleOwner) {
            onPlaylistAdded(it)
        }

        binding.imageBack.setOnClickListener {
            parentFragment.let {
                if (it is PlayerSheetFragment) {
                    it.closeSheet()
                } else {
                    activity?.onBackPressed()
                }
            }
        }

        binding.actionDone.setOnClickListener {
            playlist?.run {
                // Keys are positions in this same list, so it must be the one the adapter was
                // built from.
                viewModel.songsLiveData.value?.peek()?.let { songs ->
                    val selectedSongs = arrayListOf<Song>()
                    // Unchecked rows keep a false entry rather than being removed, so only true
                    // values count: checking 2 and 5 then unchecking 2 leaves {2:false, 5:true}
                    // and adds only songs[5].
                    for (i in 0 until checkedItems.size()) {
                        val key = checkedItems.keyAt(i)
                        if (checkedItems.valueAt(i)) {
                            selectedSongs.add(songs[key])
                        }
                    }
                    mainViewModel.addSongsToPlaylist(this, selectedSongs, true)
                }
            }
        }
    }

    private fun updateSelectionVisibility() {
        // indexOfValue returns -1 when no entry is true, so Done hides again once every box is
        // unchecked.
        val hasSelection = checkedItems.indexOfValue(true) != -1
        binding.actionDone.visibility = if (hasSelection) View.VISIBLE else View.GONE
    }

    private fun onSongsLoaded(value: SingleUseValue<List<Song>>) {
        value.take()?.let { songs ->
            binding.recyclerContent.adapter = SongAdapter(songs, checkedItems) { updateSelectionVisibility() }
        }
    }

    private fun onPlaylistsLoaded(value: SingleUseValue<List<Playlist>>) {
        value.take()?.let { playlists ->
            binding.recyclerContent.adapter = PlaylistAdapter(playlists.toMutableList()) { _, clickedPlaylist ->
                song?.run {
                    mainViewModel.addSongsToPlaylist(clickedPlaylist, listOf(this), true)
                }
            }
        }
    }

    private fun onPlaylistAdded(value: SingleUseValue<Playlist>) {
        value.take()?.let { playlist ->
            // Inside the player sheet, going back closes this screen, as its back button does.
            if (playlist == Playlist.EMPTY) {
                (parentFragment as? PlayerSheetFragment)?.closeSheet() ?: activity?.onBackPressed()
            } else {
                // Both branches close the screen, but only a non-empty result shows the toast.
                showToast(getString(R.string.message_added_to_playlist))
                (parentFragment as? PlayerSheetFragment)?.closeSheet() ?: requireActivity().onBackPressed()
            }
        }
    }
}
