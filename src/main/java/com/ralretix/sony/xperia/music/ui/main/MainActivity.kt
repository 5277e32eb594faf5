/*
 * MainActivity runs the main screen: a navigation drawer, a toolbar, a tab container and a mini
 * player bar for the music service. Setup starts in onServiceReady, then waits for PERMISSIONS
 * before setupNavigation builds five root tabs in a FragNavController. Granting permission, or
 * returning from system settings with them held, also leads to setupNavigation. A drawer tap is
 * only recorded in selectedNavItemId, and the action runs once the drawer has finished closing.
 * Tab changes go through switchTab, which keeps toolbar elevation and title in step, and the
 * playback callbacks refresh the mini player.
 */
package com.ralretix.sony.xperia.music.ui.main

import android.Manifest
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.ActivityMainBinding
import com.ralretix.sony.xperia.music.ui.addtoplaylist.AddToPlaylistFragment
import com.ralretix.sony.xperia.music.list.SongListFragment
import com.ralretix.sony.xperia.music.base.ServiceBoundActivity
import com.ralretix.sony.xperia.music.base.SingleUseValue
import com.ralretix.sony.xperia.music.detail.DetailFragment
import com.ralretix.sony.xperia.music.home.HomeFragment
import com.ralretix.sony.xperia.music.library.LibraryFragment
import com.ralretix.sony.xperia.music.player.PlayerSheetFragment
import com.ralretix.sony.xperia.music.playingqueue.PlayingListFragment
import com.ralretix.sony.xperia.music.ui.search.SearchFragment
import com.ralretix.sony.xperia.music.utils.MusicUtils
import com.ralretix.sony.xperia.music.utils.loadSongCover
import com.ralretix.sony.xperia.music.views.DrawerListenerAdapter
import helpers.app.actions.AppActions
import helpers.app.actions.dialogs.ExitDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class MainActivity : ServiceBoundActivity<ActivityMainBinding>(), EasyPermissions.PermissionCallbacks,
    FragNavController.TransactionListener {

    /**
     * Created in onServiceReady; onBackPressed checks isInitialized because back can be pressed
     * before that. The public open* methods push onto it and so need it to exist.
     */
    private lateinit var fragNavController: FragNavController

    /**
     * Holds the drawer item tapped since the drawer last closed. Null means nothing is pending, so
     * closing the drawer by swiping or tapping outside runs no action.
     */
    private var selectedNavItemId: Int? = null

    private val viewModel: MainViewModel by viewModel()

    private fun setDrawerCheckedItem(@IdRes itemId: Int) {
        binding.navigationView.setCheckedItem(itemId)
    }

    /**
     * Sets the one drawer listener; the pending id goes to callback only when the close animation
     * ends, so navigation does not compete with the drawer animation.
     */
    private fun setDrawerClosedCallback(callback: (Int) -> Unit) {
        binding.drawerLayout.setDrawerListener(object : DrawerListenerAdapter() {
            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerClosed(drawerView: View) {
                selectedNavItemId?.let(callback)
                // Cleared after the callback so a later close without a tap does not repeat the
                // last action.
                selectedNavItemId = null
            }
        })
    }

    private fun setToolbarElevation(elevation: Float) {
        binding.appBarMain.appBar.elevation = elevation
    }


    override fun onServiceReady() {
        // The controller is created before the permission check, so it exists even while the
        // request is still pending; initialize is only called later, in setupNavigation.
        fragNavController = FragNavController(supportFragmentManager, R.id.container)
        if (EasyPermissions.hasPermissions(this, *PERMISSIONS)) {
            setupNavigation()
        } else {
            // The answer comes back through onRequestPermissionsResult, which hands it to
            // EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 100, *PERMISSIONS)
                    .setRationale(R.string.message_go_to_setting_permission)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
        }
    }

    private fun setupNavigation() {
        setSupportActionBar(binding.appBarMain.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_menu_24)
        // List order fixes the tab indexes used everywhere below: TAB1 home, TAB2 play queue, TAB3
        // library, TAB4 search, TAB5 equalizer. updateTitle and the drawer mapping depend on this
        // order.
        val fragments = listOf(
            HomeFragment.newInstance(),
            PlayingListFragment.newInstance(),
            LibraryFragment.create(),
            SearchFragment.newInstance(),
            com.bullhead.equalizer.EqualizerFragment.Builder()
                .setAudioSessionId(MusicPlayerRemote.audioSessionId)
                .setShowBackButton(false)
                .setAccentColor(ContextCompat.getColor(this, R.color.tab_indicator_color))
                .build()
        )

        // take() is called on each event, and the drawer item is checked only when it returns a
        // non-null id.
        viewModel.selectedNavItem.observe(this) { event ->
            event.take()?.let { setDrawerCheckedItem(it) }
        }

        // Covers playback already running when setup happens, before any meta change callback has
        // drawn the bar.
        if (MusicPlayerRemote.isPlaying) showMiniPlayer(MusicPlayerRemote.currentSong)
        fragNavController.rootFragments = fragments
        fragNavController.transactionListener = this
        fragNavController.fragmentHideStrategy = FragNavController.DETACH
        // allowStateLoss lets tab and push transactions commit even after the activity state has
        // been saved, instead of throwing.
        fragNavController.defaultTransactionOptions = FragNavTransactionOptions.newBuilder().allowStateLoss(true).build()
        // With unique tab history, back can move between tabs. This callback only updates the
        // checked drawer item, and only for home and play queue. Title and elevation are not
        // updated on that path.
        fragNavController.navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
            override fun switchTab(
                index: Int,
                transactionOptions: FragNavTransactionOptions?
            ) {
                if (index == FragNavController.TAB1) viewModel.selectNavItem(R.id.nav_home)
                if (index == FragNavController.TAB2) viewModel.selectNavItem(R.id.nav_play_queue)
            }
        })

        binding.appBarMain.contentMain.frameMiniPlayer.setOnClickListener(::onMiniPlayerClicked)
        binding.navigationView.setNavigationItemSelectedListener(::onDrawerItemSelected)
        // Each case either switches tab, through switchTab so title and elevation follow, or
        // starts an external app action.
        setDrawerClosedCallback { itemId ->
            when (itemId) {
                R.id.nav_home -> switchTab(FragNavController.TAB1)
                R.id.nav_play_queue -> showPlayQueue()
                R.id.nav_equalizer -> switchTab(FragNavController.TAB5)
                R.id.nav_share -> AppActions.shareApp(this@MainActivity)
                R.id.nav_send_feedback -> AppActions.sendFeedback(this@MainActivity)
                R.id.nav_policy -> AppActions.openPolicy(this@MainActivity)
                R.id.nav_rating -> AppActions.rateApp(this@MainActivity, null)

                else -> {
                    switchTab(FragNavController.TAB3)
                    viewModel.librarySection.setValue(SingleUseValue(itemId))
                }
            }
        }
        viewModel.toolbarVisible.observe(this) { updateToolbarVisibility(it) }

        // show the drawer icons in their own colours
        binding.navigationView.itemIconTintList = null
        // Start on the tab the view model remembers. The title is set to match, while the
        // elevation keeps its current value until the next switchTab.
        fragNavController.initialize(viewModel.currentTab())
        updateTitle(viewModel.currentTab())
    }

    private fun onMiniPlayerClicked(view: View) {
        // A new sheet is built on every click.
        val sheet = PlayerSheetFragment.newInstance()
        sheet.show(supportFragmentManager, null)
    }

    private fun onDrawerItemSelected(item: MenuItem): Boolean {
        // The close is posted, so the id below is stored before the drawer starts closing and the
        // close listener always finds it.
        binding.drawerLayout.post(::closeDrawer)
        selectedNavItemId = item.itemId
        return true
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun updateToolbarVisibility(show: Boolean) {
        if (show) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }

    private fun switchTab(index: Int) {
        fragNavController.switchTab(index)
        // For example, TAB3 (library) gives 0, and every other listed tab gets toolbar_elevation
        // converted to pixels.
        val toolbarElevation = when (index) {
            FragNavController.TAB1, FragNavController.TAB2,
            FragNavController.TAB4, FragNavController.TAB5 ->
                resources.getDimensionPixelSize(R.dimen.toolbar_elevation)
            else -> 0
        }.toFloat()
        setToolbarElevation(toolbarElevation)
        updateTitle(index)
    }

    /**
     * Called for every song change, so the text, icon and click listeners are set again each time.
     * Setting the listeners more than once just replaces them.
     */
    private fun showMiniPlayer(song: Song) {
        with(binding.appBarMain.contentMain) {
            frameMiniPlayer.visibility = View.VISIBLE
            textTitleSong.text = song.title
            textArtist.text = song.artistName
            imagePlayPause.setImageResource(
                if (MusicPlayerRemote.isPlaying) R.drawable.ic_baseline_pause_24
                else R.drawable.ic_baseline_play_arrow_24
            )
            imagePlayPause.setOnClickListener(::onPlayPauseClicked)
            imageNext.setOnClickListener(::onNextClicked)
            imagePrevious.setOnClickListener(::onPreviousClicked)
        }
        // The cover is loaded after the text and controls are set.
        binding.appBarMain.contentMain.image.loadSongCover(song)
    }

    /**
     * Acts on the current state. The icon changes later, when the service reports the change
     * through onPlayStateChanged.
     */
    private fun onPlayPauseClicked(view: View) {
        if (MusicPlayerRemote.isPlaying) {
            MusicPlayerRemote.pause()
        } else {
            MusicPlayerRemote.play()
        }
    }

    private fun onPreviousClicked(view: View) {
        MusicPlayerRemote.skipToPrevious()
    }

    private fun onNextClicked(view: View) {
        MusicPlayerRemote.skipToNext()
    }

    /**
     * Indexes outside TAB1 to TAB5 show the unknown string.
     */
    private fun updateTitle(index: Int) {
        binding.appBarMain.toolbar.title = when (index) {
            FragNavController.TAB1 -> getString(R.string.menu_home)
            FragNavController.TAB2 -> getString(R.string.menu_play_queue)
            FragNavController.TAB3 -> getString(R.string.title_library)
            FragNavController.TAB4 -> getString(R.string.action_search)
            FragNavController.TAB5 -> getString(R.string.title_equalizer)
            else -> getString(R.string.unknown)
        }
    }

    fun showPlayQueue() {
        switchTab(FragNavController.TAB2)
    }

    fun showSearch() {
        switchTab(FragNavController.TAB4)
    }

    /**
     * Calls the framework back handling directly. It is used as the exit dialog's confirm action,
     * so it does not show the dialog again.
     */
    private fun backPressFallback() {
        super.onBackPressed()
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {

    }

    override fun getLayoutId() = R.layout.activity_main

    override fun initViews() {}

    override fun setUpObservers() {}

    override fun onBackPressed() {
        // popFragment returns false when there is nothing to pop. In that case, or before the
        // service is ready and the controller exists, the exit dialog is shown, and only
        // confirming it leaves.
        if (!::fragNavController.isInitialized || !fragNavController.popFragment(MusicUtils.createSlideAnimation())) {
            ExitDialog.show(this, null) { backPressFallback() }
        }
    }

    /**
     * These push onto the current tab's stack with the shared slide animation, and back pops them
     * in onBackPressed.
     */
    fun openPlaylist(playlist: Playlist) {
        fragNavController.pushFragment(AddToPlaylistFragment.forPlaylist(playlist), MusicUtils.createSlideAnimation())
    }

    fun openAddToPlaylist(song: Song) {
        fragNavController.pushFragment(AddToPlaylistFragment.forSong(song), MusicUtils.createSlideAnimation())
    }

    fun openDetail(isPlaylistDetail: Boolean) {
        fragNavController.pushFragment(DetailFragment.newInstance(isPlaylistDetail), MusicUtils.createSlideAnimation())
    }

    fun openLibrary(fastScroll: Boolean) {
        fragNavController.pushFragment(SongListFragment.newInstance(1), MusicUtils.createSlideAnimation())
    }

    /**
     * Only the home tab sets the checked item here. For other tabs, the item is set by the drawer
     * tap or by the history callback.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        if (index == FragNavController.TAB1) setDrawerCheckedItem(R.id.nav_home)
    }

    /**
     * Each new song is added to history before the bar is redrawn with its details.
     */
    override fun onPlayingMetaChanged() {
        super.onPlayingMetaChanged()
        val song = MusicPlayerRemote.currentSong
        viewModel.addToHistory(song)
        showMiniPlayer(song)
    }

    /**
     * Only the play and pause icon depends on play state, so the rest of the bar is left
     * unchanged.
     */
    override fun onPlayStateChanged() {
        super.onPlayStateChanged()
        binding.appBarMain.contentMain.imagePlayPause.setImageResource(
            if (MusicPlayerRemote.isPlaying) R.drawable.ic_baseline_pause_24
            else R.drawable.ic_baseline_play_arrow_24
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button shows the menu icon set in setupNavigation, so here it opens the
            // drawer.
            android.R.id.home -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                return true
            }
            // After switching to search, handling still falls through to super.
            R.id.action_search -> showSearch()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //callbacks are passed to whatever activity is handling this request
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // permissions granted
        setupNavigation()
        // Navigation is built first so observers reacting to the grant find the tabs in place. The
        // value is wrapped so that each grant is consumed once.
        viewModel.permissionGranted.postValue(SingleUseValue(true))
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // After a plain denial, nothing else happens and navigation stays unset. Only a permanent
        // denial offers the settings screen, whose result returns through onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the settings screen sets up as a grant does, once the permissions are
        // held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && EasyPermissions.hasPermissions(this, *PERMISSIONS)) {
            onPermissionsGranted(requestCode, PERMISSIONS.toMutableList())
        }
    }

    companion object {
        /**
         * All three must be held, and they are spread with * into each EasyPermissions call.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
    }
}
