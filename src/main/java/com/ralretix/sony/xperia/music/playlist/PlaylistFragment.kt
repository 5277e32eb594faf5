/*
 * Shows the playlists and lets the user create a new one from a text dialog. initViews asks the
 * shared PlaylistViewModel for the default playlist, and also for stored playlists when the
 * MainActivity permissions are held. observeViewModel rebuilds the adapter on each playlists
 * emission, appends created playlists, and refreshes rows when mainViewModel reports changes.
 * Tapping a row records its index, puts the playlist's id, name and songs on mainViewModel, and
 * asks MainActivity to open the detail screen.
 */
package com.ralretix.sony.xperia.music.playlist

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.PlaylistBinding
import com.ralretix.sony.xperia.music.base.BindingFragment
import com.ralretix.sony.xperia.music.detail.DetailData
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class PlaylistFragment : BindingFragment<PlaylistBinding>() {
    companion object {
        fun newInstance(): PlaylistFragment = PlaylistFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist
    }

    private var playlistAdapter: PlaylistAdapter? = null

    /**
     * Holds the index of the last tapped row, which is refreshed when indexResult fires. It stays
     * -1 until a row is tapped.
     */
    private var selectedIndex: Int = -1

    private fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * sharedViewModel returns the activity-scoped instance, so other fragments in the same
     * activity see the same playlists and events.
     */
    private val viewModel: PlaylistViewModel by sharedViewModel()

    private fun openPlaylistDetail(playlistId: Long, playlistName: String, songs: List<Song>, isPlaylistDetail: Boolean) {
        val detail = DetailData(playlistId, playlistName, songs)
        // The detail is stored before openDetail is called. If the host is not a MainActivity,
        // nothing opens.
        mainViewModel.detail = detail
        (activity as? MainActivity)?.openDetail(isPlaylistDetail)
    }

    override fun initViews() {
        viewModel.loadDefaultPlaylist()
        // Without the permissions only the default playlist is requested. The permissionGranted
        // observer later calls initViews again, which requests the default playlist a second time.
        if (EasyPermissions.hasPermissions(requireActivity(), *MainActivity.PERMISSIONS)) {
            viewModel.loadPlaylist()
        }
    }

    private fun showCreatePlaylistDialog() {
        val editText = EditText(activity)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // This padding is applied on all four sides of the text field by setView below.
        val paddingValue = resources.getDimensionPixelSize(R.dimen._16sdp)
        editText.layoutParams = layoutParams
        val alertBuilder = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.message_input_title)
            .setPositiveButton(R.string.text_create_playlist) { _, _ ->
                viewModel.createPlaylist(editText.text.toString().trim())
            }
            .setNegativeButton(R.string.text_cancel) { dialog, _ ->
                dialog.dismiss()
            }
        val alertDialog = alertBuilder.create()
        // AlertDialog buttons exist only after the dialog is shown, so their initial state is set
        // in the show listener.
        alertDialog.setOnShowListener {
            // Create stays off until a name is typed.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_color))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color))
        }
        alertDialog.setView(editText, paddingValue, paddingValue, paddingValue, paddingValue)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Text made only of spaces counts as empty, which matches the trim applied
                    // when creating.
                    if (editable.trim().isEmpty()) {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_color))
                    } else {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        alertDialog.show()
    }

    override fun observeViewModel() {
        // Each emission creates a new adapter over a fresh copy of the list, so playlists appended
        // earlier with addPlaylist stay only if the new list contains them.
        viewModel.playlists.observe(viewLifecycleOwner) {
            val data = it.peek()
            playlistAdapter = PlaylistAdapter(data.toMutableList()) { position, playlist ->
                setSelectedIndex(position)
                openPlaylistDetail(playlist.playlistId, playlist.name, playlist.songs, true)
            }
            binding.recyclerPlaylist.adapter = playlistAdapter
        }
        mainViewModel.playlistResult.observe(viewLifecycleOwner) {
            val playlist = it.peek()
            // Playlist.EMPTY means there is no result, so no row is refreshed.
            if (playlist != Playlist.EMPTY) {
                playlistAdapter?.updatePlaylist(playlist)
            }
        }
        viewModel.createdPlaylist.observe(viewLifecycleOwner) { event ->
            event.take()?.also { playlist ->
                if (binding.recyclerPlaylist.adapter is PlaylistAdapter) {
                    // An EMPTY result is answered with the playlist-existed message instead of a
                    // new row.
                    if (playlist != Playlist.EMPTY) {
                        val adapter = (binding.recyclerPlaylist.adapter) as PlaylistAdapter
                        adapter.addPlaylist(playlist)
                        (activity as? MainActivity)?.openPlaylist(playlist)
                    } else {
                        Toast.makeText(activity, R.string.message_playlist_existed, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
        mainViewModel.permissionGranted.observe(viewLifecycleOwner) {
            if (it.peek()) {
                initViews()
            }
        }
        binding.textAction.setOnClickListener {
            showCreatePlaylistDialog()
        }
        mainViewModel.countResult.observe(viewLifecycleOwner) {
            // This always refreshes the row at index 1, whichever playlist sits there.
            binding.recyclerPlaylist.adapter?.notifyItemChanged(1)
        }
        mainViewModel.indexResult.observe(viewLifecycleOwner) {
            // Requires a non-negative index, so the initial -1 is skipped.
            if (selectedIndex >= 0) {
                binding.recyclerPlaylist.adapter?.notifyItemChanged(selectedIndex)
            }
        }
    }
}
