/*
 * Hosts the navigation host and a mini player bar, and holds back library loading until the
 * storage and audio permissions are granted. When the playback service is ready, it checks the
 * permissions, asks for them through EasyPermissions if needed, and on success sets a true
 * OneShotHolder on mainViewModel.reloadEvent. Playback callbacks from the base activity keep the
 * mini player in step: onMetaChanged records the new song and redraws the bar, and
 * onPlayStateChanged swaps only the play/pause icon. Clicking the bar shows an interstitial before
 * the full player sheet opens.
 */
package com.mi.music.player.mimusic.ui.main

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mi.music.player.mimusic.OneShotHolder
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.ActivityMainBinding
import com.mi.music.player.mimusic.ext.loadSongCover
import com.mi.music.player.mimusic.base.BaseMusicActivity
import com.mi.music.player.mimusic.viewmodel.NowPlayingSheet
import com.mi.music.player.mimusic.ui.home.HomeFragmentDirections
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer
import ads.mediation.AdManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class MainActivity : BaseMusicActivity<ActivityMainBinding>(),
    EasyPermissions.PermissionCallbacks {

    override fun getLayoutRes(): Int = R.layout.activity_main

    /**
     * View model provided by Koin for this activity; it holds the reload event, the shown flag and
     * the history call.
     */
    private val mainViewModel: MainViewModel by viewModel()
    override fun initViews() {
    }

    /**
     * The full player sheet opens at startup only while the view model reports it as shown.
     */
    override fun initData() {
        if (mainViewModel.shown) {
            val fragment = NowPlayingSheet.create()
            fragment.show(supportFragmentManager, null)
        }
    }

    /**
     * Request code 100 is what EasyPermissions passes back to onPermissionsGranted and
     * onPermissionsDenied, and neither handler checks it.
     */
    override fun onPlaybackServiceReady() {
        if (EasyPermissions.hasPermissions(this, *requiredPermissions)) {
            onStoragePermissionReady()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 100, *requiredPermissions)
                    .setRationale(R.string.message_go_to_setting_permission)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
        }
    }

    /**
     * Runs when the current track changes: the song is passed to addToHistory before the bar is
     * redrawn.
     */
    override fun onMetaChanged() {
        super.onMetaChanged()

        val song = MusicPlayer.currentSong()
        mainViewModel.addToHistory(song)

        updateMiniPlayer(song)
    }

    /**
     * The app-settings dialog opens only when at least one permission is permanently denied;
     * coming back from it reaches onActivityResult with REQUEST_CODE_SETTINGS, which repeats the
     * check. A plain denial leaves the reload event unset.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    private fun onStoragePermissionReady() {
        mainViewModel.reloadEvent.value = OneShotHolder(true)
    }

    /**
     * On connection, the bar is filled only if something is playing; a paused current song leaves
     * the bar untouched.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()

        if (MusicPlayer.isPlaying()) {
            updateMiniPlayer(MusicPlayer.currentSong())
        }
    }

    /**
     * Only the settings request code is handled, and returning from the settings screen repeats
     * the permission check whatever resultCode says.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_SETTINGS -> {
                onPlaybackServiceReady()
            }
        }
    }

    /**
     * Base handling runs first, then EasyPermissions routes the result to this activity's
     * onPermissionsGranted or onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        onStoragePermissionReady()
    }

    /**
     * Each call starts a new rotation on the cover: 0 to 360 degrees about its centre (0.5 of its
     * own width and height), one turn per 5000 ms at constant speed, repeating forever, and
     * startAnimation replaces any running one. It also shows the bar, sets the texts and icon, and
     * attaches the same click listeners again on every call.
     */
    private fun updateMiniPlayer(song: Song) {
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 5000
        rotate.interpolator = LinearInterpolator()
        binding.image.startAnimation(rotate)

        binding.miniPlayer.visibility = View.VISIBLE

        binding.textTitleSong.text = song.title
        binding.textArtist.text = song.artist

        binding.imagePlayPause.setImageResource(
            if (MusicPlayer.isPlaying()) R.drawable.ic_baseline_pause_24
            else R.drawable.ic_baseline_play_arrow_24
        )

        binding.imagePlayPause.setOnClickListener(::onPlayPauseClick)
        binding.imageNext.setOnClickListener(::onNextClick)
        binding.imagePrevious.setOnClickListener(::onPreviousClick)
        binding.miniPlayer.setOnClickListener(::onMiniPlayerClick)

        binding.image.loadSongCover(song)
    }

    override fun onPlayStateChanged() {
        super.onPlayStateChanged()

        binding.imagePlayPause.setImageResource(
            if (MusicPlayer.isPlaying()) R.drawable.ic_baseline_pause_24
            else R.drawable.ic_baseline_play_arrow_24
        )
    }

    companion object {
        /**
         * Matches the code AppSettingsDialog uses by default, so the settings screen's result
         * arrives in onActivityResult under this value.
         */
        private const val REQUEST_CODE_SETTINGS = AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE
        val requiredPermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Resolved on first use, so navigation must not be tried before the layout containing
     * nav_host_fragment has been set.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    private val navController: NavController by lazy { navHostFragment.navController }

    /**
     * Posts the navigation 300 ms later on a Handler bound to the calling thread's looper.
     */
    fun navigateToPlayingListDelayed() {
        Handler().postDelayed(::navigateToPlayingList, 300)
    }

    private fun navigateToPlayingList() {
        val action = HomeFragmentDirections.toPlayingListFragment()
        navController.navigate(action)
    }

    private fun onMiniPlayerClick(view: View) {
        // The full player opens from the ad call's completion lambda, under the placement key
        // full_mini_bar.
        AdManager.getInstance(this).showInterstitial(this, true, "full_mini_bar"){
            openFullPlayer()
        }
    }

    private fun openFullPlayer() {
        NowPlayingSheet.create().show(supportFragmentManager, null)
    }

    /**
     * Toggles based on the live player state at click time, not on the icon currently shown.
     */
    private fun onPlayPauseClick(view: View) {
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.pauseSong()
        } else {
            MusicPlayer.resumePlaying()
        }
    }

    private fun onNextClick(view: View) {
        MusicPlayer.playNextSong()
    }

    private fun onPreviousClick(view: View) {
        MusicPlayer.playPreviousSong()
    }
}
