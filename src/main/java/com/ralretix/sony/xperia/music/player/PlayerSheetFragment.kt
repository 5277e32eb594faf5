/*
 * Shows the current song of MusicPlayerRemote in a full-height bottom-sheet dialog, with controls
 * for playback, seeking, repeat, shuffle, volume, favorite, add-to-playlist and an audio
 * visualizer. onCreateView inflates the binding, runs setupViews to fill every view from the
 * remote's current state and wire listeners, and then registers the fragment with a
 * ServiceBoundActivity host so that service callbacks such as onMetaChanged, onNext and
 * onPlayStateChanged redraw the views. A ProgressRefreshHandler is started in onResume and stopped
 * in onPause, and it feeds onProgressChanged to move the seek bar and the elapsed time. setupViews
 * sets mainViewModel.playerSheetShown to true and onDismiss sets it to false. Child fragments are
 * stacked inside the sheet, and the back key first pops them before it dismisses the dialog.
 */
package com.ralretix.sony.xperia.music.player

import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.graphics.drawable.toBitmap
import androidx.core.content.ContextCompat
import com.bullhead.equalizer.EqualizerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.service.MusicService
import com.elroren.musicplayer.core.service.ProgressRefreshHandler
import com.elroren.musicplayer.core.service.ServiceCallbacks
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.FragmentMainPlayerBinding
import com.ralretix.sony.xperia.music.base.ServiceBoundActivity
import com.ralretix.sony.xperia.music.base.SingleUseValue
import com.ralretix.sony.xperia.music.ui.addtoplaylist.AddToPlaylistFragment
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import com.ralretix.sony.xperia.music.ui.main.MainViewModel
import com.ralretix.sony.xperia.music.utils.MusicUtils
import com.ralretix.sony.xperia.music.utils.loadSongCover
import com.amulyakhare.textdrawable.TextDrawable
import jp.wasabeef.blurry.Blurry
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * onBackPressed serves both the dialog's back key, through onDialogKey, and the equalizer's back
 * listener set in setupViews. The ProgressCallback and ServiceCallbacks methods all write to
 * binding, so they rely on onCreateView having run.
 */
class PlayerSheetFragment : BottomSheetDialogFragment(),
    ProgressRefreshHandler.ProgressCallback, ServiceCallbacks, EqualizerFragment.OnBackPressedListener {

    /**
     * Assigned in onCreateView before setupViews. onDestroy and every callback read it, so any of
     * them running before onCreateView would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainPlayerBinding

    /**
     * Created in setupViews during onCreateView, so it is already set when onResume starts it and
     * when onPause stops it.
     */
    private lateinit var progressViewUpdateHelper: ProgressRefreshHandler
    private var equalizer: EqualizerFragment? = null
    /**
     * Starts as true, and onBackPressed sets it back to true after popping a child fragment. The
     * drag callback in onViewCreated reads it.
     */
    private var needsReset: Boolean = true

    /**
     * sharedViewModel scopes both models to the host activity, so this sheet and the activity's
     * other fragments see the same instances, including visualizerIndex and showVisualizer.
     */
    private val playbackViewModel by sharedViewModel<MainPlayerViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()

    /**
     * Stays null when there is no activity. The volume seek bar then gets 0 for both max and
     * progress, and its writes do nothing.
     */
    private var audioManager: AudioManager? = null

    /**
     * Reads the activity's default display on each access. Without an activity the metrics keep
     * their default, so the height is 0.
     */
    private val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    /**
     * Hides the visualizer container and all five visualizers without releasing them. Releasing
     * happens in showSelectedVisualizer and onDestroy.
     */
    private fun hideVisualizers() {
        binding.viewVisualizer.visibility = View.GONE
        binding.waveVisualizer.visibility = View.GONE
        binding.hifiVisualizer.visibility = View.GONE
        binding.barVisualizer.visibility = View.GONE
        binding.blastVisualizer.visibility = View.GONE
        binding.circleLineVisualizer.visibility = View.GONE
    }

    /**
     * Builds the song's MediaStore audio URI from song.id and reads its embedded picture. A
     * decoded cover goes to image, and a blurred copy with radius 6 goes to imageBackground.
     * Missing bytes, or bytes that don't decode, fall back to the text avatar. Exceptions from
     * setDataSource pass up to updateSongInfo, which also falls back.
     */
    private fun loadAlbumArt(song: Song) {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val bitmapFactoryOptions = BitmapFactory.Options()
        if (activity != null) {
            mediaMetadataRetriever.setDataSource(
                activity!!,
                ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    song.id
                )
            )

            val rawArt = mediaMetadataRetriever.embeddedPicture
            // Only the embedded picture bytes are needed, so the retriever is released before
            // decoding.
            mediaMetadataRetriever.release()
            val songCover = if (rawArt != null) BitmapFactory.decodeByteArray(rawArt, 0, rawArt.size, bitmapFactoryOptions) else null
            if (songCover != null) {
                // The cover is set with zero padding so it spans the whole view.
                binding.image.setPadding(0, 0, 0, 0)
                binding.image.setImageBitmap(songCover)
                Blurry.with(activity!!)
                    .radius(6)
                    .from(songCover)
                    .into(binding.imageBackground)
            } else {
                showTextAvatar(song)
            }
        }
    }

    /**
     * The main image gets loadSongCover. The background gets a blurred 300 by 300 bitmap of a
     * rectangle drawable that shows the title's first letter, in the color MusicUtils.pickColor
     * returns for that character.
     */
    private fun showTextAvatar(song: Song) {
        if (activity == null) return
        val textAvatarColor = MusicUtils.pickColor(activity!!, song.title[0])

        val drawable = TextDrawable.builder()
            .buildRect(song.title.substring(0, 1), textAvatarColor)

        binding.image.loadSongCover(song)
        Blurry.with(activity!!)
            .from(drawable.toBitmap(300, 300))
            .into(binding.imageBackground)
    }

    /**
     * Called from setupViews, onMetaChanged and onNext. The favorite and playlist listeners are
     * set again on every call because their lambdas capture song. Without that, they would keep
     * acting on the song that was shown first.
     */
    private fun updateSongInfo(song: Song) {
        binding.textTitleSong.text = song.title
        binding.textArtist.text = if (TextUtils.isEmpty(song.artistName)) {
            getString(R.string.unknown)
        } else {
            song.artistName
        }

        // onPlayStateChanged only sets the play/pause icon from isPlaying, so every song change
        // resyncs that icon.
        onPlayStateChanged()

        // The seek bar and onProgressChanged share the scale of song.duration. A duration above
        // Int.MAX_VALUE wraps when converted with toInt().
        binding.seekbar.max = song.duration.toInt()
        // Only the empty song resets the elapsed time to zero. For real songs, onProgressChanged
        // writes the text on its next tick.
        if (song == Song.EMPTY) {
            binding.textCurrentTime.text = MusicUtils.formatDuration(0)
        }

        binding.textDuration.text = MusicUtils.formatDuration(song.duration)

        // This sets the icon's starting state. Later changes arrive through favoriteState in
        // onFavoriteLoaded.
        binding.imageFavorite.setImageResource(
            if (song.isInDatabase) R.drawable.ic_favorite else R.drawable.ic_not_favorite
        )

        binding.imageFavorite.setOnClickListener { v -> onFavoriteClick(song, v) }
        binding.imageAddToPlaylist.setOnClickListener { v -> onAddToPlaylistClick(song, v) }
        binding.viewVisualizer.setOnClickListener { v -> onVisualizerClick(v) }

        // Any exception from loadAlbumArt, for example one from setDataSource, is swallowed, and
        // the text avatar is shown in its place.
        try {
            loadAlbumArt(song)
        } catch (ignored: Exception) {
            showTextAvatar(song)
        }
    }

    /**
     * Only asks the view model to change the favorite. The icon changes when favoriteState emits
     * and onFavoriteLoaded runs.
     */
    private fun onFavoriteClick(song: Song, v: View) {
        mainViewModel.favoriteSong(song)
    }

    /**
     * Adds AddToPlaylistFragment over layoutRoot inside this sheet and puts it on the child back
     * stack. A back press then pops it through onBackPressed instead of dismissing the sheet, and
     * closeSheet does the same.
     */
    private fun onAddToPlaylistClick(song: Song, v: View) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_out_down)
            .addToBackStack(null)
            .add(R.id.layoutRoot, AddToPlaylistFragment.forSong(song), null)
            .commit()
    }

    /**
     * The view model moves visualizerIndex on, and showSelectedVisualizer then swaps the visible
     * visualizer to match.
     */
    private fun onVisualizerClick(v: View) {
        playbackViewModel.nextVisualizer()
        showSelectedVisualizer()
    }

    /**
     * Reached after onPlayPauseClick asks for songs because the queue is empty. When take()
     * returns null nothing happens; a list is passed to openQueue with start index 0.
     */
    private fun onSongsLoaded(event: SingleUseValue<List<Song>>) {
        val songs = event.take()
        if (songs != null) {
            MusicPlayerRemote.openQueue(songs, 0, true)
        }
    }

    /**
     * Same take() pattern as onSongsLoaded, but it only redraws the favorite icon.
     */
    private fun onFavoriteLoaded(event: SingleUseValue<Boolean>) {
        val inDatabase = event.take()
        if (inDatabase != null) {
            binding.imageFavorite.setImageResource(
                if (inDatabase) R.drawable.ic_favorite else R.drawable.ic_not_favorite
            )
        }
    }

    /**
     * This balances playerSheetShown = true in setupViews.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.playerSheetShown = false
    }

    /**
     * The dialog's sheet view exists only once the dialog is shown, so sizing runs from the show
     * listener registered in onCreateDialog.
     */
    private fun onDialogShow(dialog: DialogInterface) {
        configureSheet(dialog as BottomSheetDialog)
    }

    /**
     * Set as the dialog's key listener in onResume.
     */
    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled on any action except ACTION_UP, so one press calls onBackPressed once.
        // Only back is consumed; other keys, such as volume, keep their usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            onBackPressed()
        }
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * dismissAllowingStateLoss does not throw if the fragment state was already saved. Only a
     * MainActivity host is asked to show the queue; any other host just sees the sheet close.
     */
    private fun onPlayQueueClick(v: View) {
        dismissAllowingStateLoss()
        (activity as? MainActivity)?.showPlayQueue()
    }

    private fun onSearchClick(v: View) {
        dismissAllowingStateLoss()
        (activity as? MainActivity)?.showSearch()
    }

    private fun onCloseClick(v: View) = dismissAllowingStateLoss()

    private fun onPreviousClick(v: View) {
        MusicPlayerRemote.skipToPrevious()
    }

    private fun onNextClick(v: View) {
        MusicPlayerRemote.skipToNext()
    }

    /**
     * With an empty queue nothing can play, so songs are loaded instead. The result comes back
     * through songsLiveData and onSongsLoaded, which opens the queue.
     */
    private fun onPlayPauseClick(v: View) {
        if (MusicPlayerRemote.queue.isEmpty()) {
            playbackViewModel.loadSongs()
        } else {
            if (MusicPlayerRemote.isPlaying) {
                MusicPlayerRemote.pause()
            } else {
                MusicPlayerRemote.play()
            }
        }
    }

    private fun onRepeatClick(v: View) {
        // Each click moves the repeat mode on, 0 -> 1 -> 2 -> 0; leaving mode 2 also toggles
        // shuffle. Any other value changes nothing, and the icon is then redrawn from repeatMode.
        when (MusicPlayerRemote.repeatMode) {
            MusicService.REPEAT_MODE_ALL -> MusicPlayerRemote.cycleRepeatMode()
            MusicService.REPEAT_MODE_THIS -> MusicPlayerRemote.cycleRepeatMode()
            MusicService.REPEAT_MODE_NONE -> {
                MusicPlayerRemote.toggleShuffle()
                MusicPlayerRemote.cycleRepeatMode()
            }
        }
        updateRepeatIcon()
    }

    /**
     * The icon is redrawn from the remote's shuffleMode after the toggle, so it shows whatever
     * state the remote ends up in.
     */
    private fun onShuffleClick(v: View) {
        MusicPlayerRemote.toggleShuffle()
        updateShuffleIcon()
    }

    /**
     * The flag lives in the shared view model. updatePlayState applies it to the image, the
     * visualizers and the toggle's tint.
     */
    private fun onToggleViewClick(v: View) {
        playbackViewModel.showVisualizer = !playbackViewModel.showVisualizer
        updatePlayState()
    }

    /**
     * Makes the sheet as tall as the screen and expands it. For example, on a 1920 px tall display
     * the sheet gets height 1920 and opens fully. With no activity the dialog is dismissed before
     * any size is set. When no design_bottom_sheet view is found, nothing changes apart from
     * dismissWithAnimation.
     */
    private fun configureSheet(sheetDialog: BottomSheetDialog) {
        sheetDialog.dismissWithAnimation = true

        val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams

            if (activity == null) {
                dismiss()
                return
            }

            layoutParams?.height = screenHeight
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Only a ServiceBoundActivity host delivers service callbacks. Under any other host the sheet
     * keeps showing whatever setupViews last drew. onDestroy removes the listener again.
     */
    fun attachToHost() {
        val host = activity
        if (host is ServiceBoundActivity<*>) {
            host.addListener(this)
        }
    }

    /**
     * The order matters: binding must exist before setupViews touches views, and the listener is
     * registered last so that callbacks always find a bound layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainPlayerBinding.inflate(inflater, container, false)
        setupViews()
        attachToHost()
        return binding.root
    }

    /**
     * The callback is added only when the dialog is a BottomSheetDialog. Its onSlide does nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog is BottomSheetDialog) {
            val behavior = (dialog as BottomSheetDialog).behavior
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Snap back to expanded when a drag starts while needsReset is cleared
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && !needsReset) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * Unregisters from the host first so no more service callbacks reach this fragment, then
     * releases all five visualizers whichever is showing.
     */
    override fun onDestroy() {
        super.onDestroy()

        val host = activity
        if (host is ServiceBoundActivity<*>) {
            host.removeListener(this)
        }

        binding.barVisualizer.release()
        binding.hifiVisualizer.release()
        binding.waveVisualizer.release()
        binding.blastVisualizer.release()
        binding.circleLineVisualizer.release()
    }

    /**
     * Stops progress ticks while the fragment is not resumed. onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        progressViewUpdateHelper.stopRefreshing()
    }

    /**
     * INVISIBLE keeps the image's space in the layout while a visualizer is drawn in its place.
     * The toggle tint is white when the visualizer is on and color_off when it is off. The
     * play/pause icon is resynced in both cases.
     */
    private fun updatePlayState() {
        if (playbackViewModel.showVisualizer) {
            showSelectedVisualizer()
            binding.image.visibility = View.INVISIBLE
            binding.imageVisualizer.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            hideVisualizers()
            binding.image.visibility = View.VISIBLE
            binding.imageVisualizer.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.color_off),
                PorterDuff.Mode.SRC_IN
            )
        }
        onPlayStateChanged()
    }

    /**
     * Pops one child fragment, such as AddToPlaylistFragment. Unlike onBackPressed it leaves
     * needsReset alone and never dismisses the sheet.
     */
    fun closeSheet() {
        childFragmentManager.popBackStack()
    }

    override fun onPlay() {
    }

    /**
     * max is not used, because the seek bar's max was already set from song.duration in
     * updateSongInfo. Progress is applied directly on that same scale.
     */
    override fun onProgressChanged(progress: Int, max: Int) {
        binding.seekbar.progress = progress
        binding.textCurrentTime.text = MusicUtils.formatDuration(progress.toLong())
    }

    /**
     * The key listener is set on every resume and replaces the previous one. It is only set when
     * the dialog exists.
     */
    override fun onResume() {
        super.onResume()
        progressViewUpdateHelper.startRefreshing()
        if (dialog != null) {
            dialog!!.setOnKeyListener { dialog, keyCode, event ->
                onDialogKey(
                    dialog,
                    keyCode,
                    event
                )
            }
        }
    }

    /**
     * The bar is zeroed before the new song's max is set, so the old position is never shown
     * against the new duration.
     */
    override fun onMetaChanged() {
        val song = MusicPlayerRemote.currentSong
        binding.seekbar.progress = 0
        updateSongInfo(song)
    }

    override fun onQueueChanged() {

    }

    override fun onNext() {
        updateSongInfo(MusicPlayerRemote.currentSong)
    }

    override fun onPlaybackStopped() {

    }

    override fun onPrevious() {

    }

    /**
     * Called by the service and directly by updateSongInfo and updatePlayState. It depends only on
     * MusicPlayerRemote.isPlaying.
     */
    override fun onPlayStateChanged() {
        if (MusicPlayerRemote.isPlaying) {
            binding.imagePlayPause.setImageResource(R.drawable.ic_main_pause)
        } else {
            binding.imagePlayPause.setImageResource(R.drawable.ic_main_play)
        }
    }

    override fun onRepeatToggle() {

    }

    /**
     * A child fragment on the back stack is popped first, and needsReset is set. Only with an
     * empty child stack is the whole sheet dismissed.
     */
    override fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            needsReset = true
            return
        }

        dismissAllowingStateLoss()
    }

    /**
     * Runs once per view from onCreateView, after binding is inflated. The equalizer takes the
     * audio session id as it is at this moment.
     */
    fun setupViews() {
        mainViewModel.playerSheetShown = true
        equalizer = EqualizerFragment.Builder()
            .setAudioSessionId(MusicPlayerRemote.audioSessionId)
            .setShowBackButton(true)
            .setAccentColor(Color.GREEN)
            .build()
        equalizer?.setOnBackPressedListener(this)

        activity?.volumeControlStream = AudioManager.STREAM_MUSIC
        // The result is null when there is no activity.
        audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        progressViewUpdateHelper = ProgressRefreshHandler(this, 500, 1000)

        // Song info, the two mode icons and the visualizer state are drawn from the remote's
        // current state before any listener is attached.
        updateSongInfo(MusicPlayerRemote.currentSong)
        updateRepeatIcon()
        updateShuffleIcon()
        updatePlayState()

        binding.imagePlaylist.setOnClickListener { v -> onPlayQueueClick(v) }
        binding.imageSearch.setOnClickListener { v -> onSearchClick(v) }
        binding.textTitleSong.isSelected = true
        binding.imageBack.setOnClickListener { v -> onCloseClick(v) }

        binding.imagePrevious.setOnClickListener { v -> onPreviousClick(v) }
        binding.imageNext.setOnClickListener { v -> onNextClick(v) }

        binding.imagePlayPause.setOnClickListener { v -> onPlayPauseClick(v) }
        // Touching the bar pauses playback. While the bar is dragged, each user change seeks to
        // the new position, resumes play and refreshes the time text right away from the remote's
        // progress and duration. Changes that do not come from the user are ignored.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    MusicPlayerRemote.seekTo(progress)
                    MusicPlayerRemote.play()
                    this@PlayerSheetFragment.onProgressChanged(
                        MusicPlayerRemote.songProgress,
                        MusicPlayerRemote.songDuration
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                MusicPlayerRemote.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.imagePlayMode.setOnClickListener { v -> onRepeatClick(v) }
        binding.imageShuffle.setOnClickListener { v -> onShuffleClick(v) }
        binding.imageVisualizer.setOnClickListener { v -> onToggleViewClick(v) }

        // The bar spans 0 to the music stream's maximum. The starting progress is set before the
        // listener is attached, so it is not written back to the stream. Flag 0 changes the volume
        // without showing the system volume UI.
        binding.volumeSeekbar.max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        binding.volumeSeekbar.progress = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        binding.volumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // observe model
        playbackViewModel.songsLiveData.observe(viewLifecycleOwner) { event -> onSongsLoaded(event) }
        // Both observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        mainViewModel.favoriteState.observe(viewLifecycleOwner) { event -> onFavoriteLoaded(event) }

    }

    /**
     * A repeatMode outside the three known constants leaves the icon as it was.
     */
    private fun updateRepeatIcon() {
        if (context == null) return
        when (MusicPlayerRemote.repeatMode) {
            MusicService.REPEAT_MODE_ALL -> binding.imagePlayMode.setImageResource(R.drawable.ic_main_play_mode_loop_all)
            MusicService.REPEAT_MODE_THIS -> binding.imagePlayMode.setImageResource(R.drawable.ic_main_play_mode_loop)
            MusicService.REPEAT_MODE_NONE -> binding.imagePlayMode.setImageResource(R.drawable.ic_main_play_mode_stop)
        }
    }

    /**
     * Any shuffleMode other than SHUFFLE_MODE_SHUFFLE gets the normal background.
     */
    private fun updateShuffleIcon() {
        if (MusicPlayerRemote.shuffleMode == MusicService.SHUFFLE_MODE_SHUFFLE) {
            binding.imageShuffle.setBackgroundResource(R.drawable.ic_btn_play_mode_select)
        } else {
            binding.imageShuffle.setBackgroundResource(R.drawable.ic_btn_play_mode_normal)
        }
    }

    /**
     * FEATURE_NO_TITLE is requested on the new dialog before its content is set, which
     * requestWindowFeature requires. The show listener set here defers sizing until the sheet view
     * exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setOnShowListener { d -> onDialogShow(d) }

        return dialog
    }

    /**
     * Called from onVisualizerClick and from updatePlayState. It reads the index from the shared
     * view model, so the chosen visualizer is kept across sheet openings.
     */
    private fun showSelectedVisualizer() {
        binding.viewVisualizer.visibility = View.VISIBLE
        // Exactly one of the five visualizers stays visible for visualizerIndex 0 to 4. The other
        // four get release() and are set to GONE. Any other index only makes viewVisualizer visible
        // and leaves the rest as they were. The shown one gets MusicPlayerRemote.audioSessionId,
        // and -1 skips that call.
        when (playbackViewModel.visualizerIndex) {
            0 -> {
                binding.hifiVisualizer.release()
                binding.barVisualizer.release()
                binding.blastVisualizer.release()
                binding.circleLineVisualizer.release()

                binding.waveVisualizer.visibility = View.VISIBLE
                binding.hifiVisualizer.visibility = View.GONE
                binding.barVisualizer.visibility = View.GONE
                binding.blastVisualizer.visibility = View.GONE
                binding.circleLineVisualizer.visibility = View.GONE
                if (MusicPlayerRemote.audioSessionId != -1) {
                    binding.waveVisualizer.setAudioSessionId(MusicPlayerRemote.audioSessionId)
                }
            }
            1 -> {
                binding.waveVisualizer.release()
                binding.barVisualizer.release()
                binding.blastVisualizer.release()
                binding.circleLineVisualizer.release()

                binding.waveVisualizer.visibility = View.GONE
                binding.hifiVisualizer.visibility = View.VISIBLE
                binding.barVisualizer.visibility = View.GONE
                binding.blastVisualizer.visibility = View.GONE
                binding.circleLineVisualizer.visibility = View.GONE
                if (MusicPlayerRemote.audioSessionId != -1) {
                    binding.hifiVisualizer.setAudioSessionId(MusicPlayerRemote.audioSessionId)
                }
            }
            2 -> {
                binding.hifiVisualizer.release()
                binding.waveVisualizer.release()
                binding.blastVisualizer.release()
                binding.circleLineVisualizer.release()

                binding.waveVisualizer.visibility = View.GONE
                binding.hifiVisualizer.visibility = View.GONE
                binding.barVisualizer.visibility = View.VISIBLE
                binding.blastVisualizer.visibility = View.GONE
                binding.circleLineVisualizer.visibility = View.GONE
                if (MusicPlayerRemote.audioSessionId != -1) {
                    binding.barVisualizer.setAudioSessionId(MusicPlayerRemote.audioSessionId)
                }
            }
            3 -> {
                binding.hifiVisualizer.release()
                binding.waveVisualizer.release()
                binding.barVisualizer.release()
                binding.circleLineVisualizer.release()

                binding.waveVisualizer.visibility = View.GONE
                binding.hifiVisualizer.visibility = View.GONE
                binding.barVisualizer.visibility = View.GONE
                binding.blastVisualizer.visibility = View.VISIBLE
                binding.circleLineVisualizer.visibility = View.GONE
                if (MusicPlayerRemote.audioSessionId != -1) {
                    binding.blastVisualizer.setAudioSessionId(MusicPlayerRemote.audioSessionId)
                }
            }
            4 -> {
                binding.hifiVisualizer.release()
                binding.waveVisualizer.release()
                binding.barVisualizer.release()
                binding.blastVisualizer.release()

                binding.waveVisualizer.visibility = View.GONE
                binding.hifiVisualizer.visibility = View.GONE
                binding.barVisualizer.visibility = View.GONE
                binding.blastVisualizer.visibility = View.GONE
                binding.circleLineVisualizer.visibility = View.VISIBLE
                if (MusicPlayerRemote.audioSessionId != -1) {
                    binding.circleLineVisualizer.setAudioSessionId(MusicPlayerRemote.audioSessionId)
                }
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments bundle. All state comes from MusicPlayerRemote
         * and the shared view models.
         */
        fun newInstance(): PlayerSheetFragment {
            return PlayerSheetFragment()
        }
    }

}
