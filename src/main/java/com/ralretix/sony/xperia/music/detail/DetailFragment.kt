/*
 * Shows the song list held in mainViewModel.detail, with its title, song count, a cover or
 * playlist icon, shuffle controls and, for deletable playlists, a delete action. observeViewModel
 * reads the EXTRA_PLAYLIST_DETAIL argument first, then builds the list and listeners from the
 * shared detail and subscribes to song reloads and single-song removals. Playback requests go
 * straight to MusicPlayerRemote. Deleting a playlist runs repository calls on the IO dispatcher,
 * then reloads the shared PlaylistViewModel and pops back on the main thread.
 */
package com.ralretix.sony.xperia.music.detail

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.service.MusicService
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.base.ServiceBoundFragment
import com.ralretix.sony.xperia.music.databinding.PlaylistDetailBinding
import com.ralretix.sony.xperia.music.list.SongActionListener
import com.ralretix.sony.xperia.music.list.SongAdapter
import com.ralretix.sony.xperia.music.playlist.PlaylistViewModel
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import com.ralretix.sony.xperia.music.utils.applyIconForId
import com.ralretix.sony.xperia.music.utils.loadSongCover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Random

class DetailFragment : ServiceBoundFragment<PlaylistDetailBinding>(), View.OnClickListener{

    override fun getLayoutId(): Int = R.layout.fragment_detail

    private val playlistViewModel by sharedViewModel<PlaylistViewModel>()

    private var isPlaylistDetail = false

    private val repository by inject<PlaylistRepository>()

    companion object Factory {
        // The flag goes into arguments under the same key observeViewModel reads, so it is
        // restored along with the fragment.
        fun newInstance(isPlaylistDetail: Boolean): DetailFragment {
            val instance = DetailFragment()
            instance.arguments = bundleOf("EXTRA_PLAYLIST_DETAIL" to isPlaylistDetail)
            return instance
        }
    }

    override fun initViews() {

    }

    override fun observeViewModel() {
        // This must come before showSongs, which hands isPlaylistDetail to SongAdapter; read
        // later, the first adapter would always get false.
        isPlaylistDetail = arguments?.getBoolean("EXTRA_PLAYLIST_DETAIL", false) ?: false
        // With no detail nothing is wired, yet the icon and delete block below still runs with
        // null id and songs.
        mainViewModel.detail?.let { detail ->
            binding.textTitle.text = detail.title
            showSongs(detail.songs)
            binding.imageBack.setOnClickListener {
                activity?.onBackPressed()
            }
            binding.buttonShuffle.setOnClickListener {
                // The guard is needed because Random().nextInt(0) throws.
                if(detail.songs.isEmpty()){
                    showToast(getString(R.string.message_nothing_to_play))
                    return@setOnClickListener
                }
                MusicPlayerRemote.setShuffleMode(MusicService.SHUFFLE_MODE_SHUFFLE)
                // The start index falls in 0 until size, so five songs give 0 to 4.
                MusicPlayerRemote.openQueue(detail.songs, Random().nextInt(detail.songs.size), true)
                binding.recyclerContent.adapter?.notifyDataSetChanged()
            }
            // The shuffle row is shown only when there are songs, and it is not re-evaluated when
            // the songs reload.
            binding.llShuffle.visibility = if(detail.songs.isNotEmpty()) View.VISIBLE else View.GONE
            mainViewModel.songsResult.observe(viewLifecycleOwner, Observer { event ->
                // Only the Favorite playlist takes reloaded songs
                if(mainViewModel.detail?.id == MusicDatabase.FAVORITES_ID) {
                    // Writing back into the same detail object that the shuffle listener captured
                    // lets shuffle use the reloaded list too.
                    event.take()?.let {
                        showSongs(it)
                        mainViewModel.detail?.songs = it
                    }
                }
            })
            // The adapter holds its own mutable copy, so this changes only the shown rows, not
            // detail.songs.
            mainViewModel.songResult.observe(viewLifecycleOwner, Observer { event ->
                event.take()?.let {
                    (binding.recyclerContent.adapter as? SongAdapter)?.removeSong(it)
                }
            })
        }
        if(!isPlaylistDetail) {
            // Non-playlist details take the first song's cover, or null if the list is empty, and
            // never offer delete.
            binding.imagePlaylist.loadSongCover(mainViewModel.detail?.songs?.firstOrNull())
            binding.imageDelete.visibility =View.GONE
        } else {
            binding.imagePlaylist.applyIconForId(mainViewModel.detail?.id)
            // The Favorite and History playlists can't be deleted
            binding.imageDelete.visibility =  if(mainViewModel.detail?.id ==
                MusicDatabase.FAVORITES_ID ||
                mainViewModel.detail?.id == MusicDatabase.HISTORY_ID) View.GONE
            else
                View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is hidden each time this screen resumes.
        setToolbarVisible(false)
    }

    /**
     * All rows are redrawn when playback pauses.
     */
    override fun onPlaybackPaused() {
        (binding.recyclerContent.adapter as? SongAdapter)?.notifyDataSetChanged()
    }

    override fun onPlay() {

    }

    override fun onPrevious() {

    }

    override fun onNext() {

    }

    override fun onPlaybackStopped() {

    }

    override fun onShuffleToggle() {

    }

    override fun onRepeatToggle() {

    }

    override fun onQueueChanged() {

    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This row also has a listener set through buttonShuffle in observeViewModel, and clicks
        // here go to onClick.
        binding.llShuffle.setOnClickListener(this)
        binding.imageDelete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llShuffle -> {
                // takeIf lets only a non-null, non-empty list reach playRandom.
                mainViewModel.detail?.songs.takeIf { !it.isNullOrEmpty() }?.let {
                    MusicPlayerRemote.playRandom(it, true)
                }
            }
            R.id.imageDelete -> {
                showDeleteConfirm()
            }
        }
    }


    //Private
    private fun showSongs(songs: List<Song>) {
        // The count string is formatted with songs.size.
        binding.textNumberSong.text = resources.getString(R.string.text_number_song, songs.size)
        val songActionListener = object : SongActionListener {
            override fun onAddToPlaylist(song: Song) {
                (activity as? MainActivity)?.openAddToPlaylist(song)
            }

            override fun onSongPlay(song: Song) {
                // The queue starts at the first match of this song in the list captured when the
                // adapter was built.
                MusicPlayerRemote.openQueue(songs, songs.indexOf(song), true)
            }

            override fun onDeleteFromPlaylist(song: Song) {
                mainViewModel.detail?.let {
                    // The detail's own id names the playlist to delete from.
                    mainViewModel.deleteSongFromPlaylist(it.id, song)
                }
            }

        }
        // Giving the adapter a mutable copy means removeSong never touches the caller's list.
        val songAdapter = SongAdapter(songs.toMutableList(), songActionListener, isPlaylistDetail)
        binding.recyclerContent.adapter = songAdapter
    }

    private fun showDeleteConfirm() {
        // Without an id no dialog is shown.
        val id = mainViewModel.detail?.id ?: return
        val dialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.confirm_delete_playlist_title)
            .setMessage(R.string.confirm_delete_playlist_message)
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // This runs on the IO dispatcher inside lifecycleScope, so it is cancelled if
                    // the fragment's lifecycle ends first.
                    val playlist = repository.getPlaylistById(id)
                    // A playlist that is not found skips deletion, but the screen still reloads
                    // and goes back.
                    playlist?.let {
                        repository.deletePlaylist(it)
                    }
                    // Returns to the main thread because the view model reload and navigation
                    // touch the UI.
                    requireActivity().runOnUiThread {
                        playlistViewModel.loadPlaylist()
                        requireActivity().onBackPressed()
                    }

                }

            }.create()
        // Colours are set in the show listener because AlertDialog buttons exist only once the
        // dialog is shown.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_off))
        }
        dialog.show()
    }

}
