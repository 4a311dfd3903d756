/*
 * Shows the current song in a full-height bottom sheet with playback, seek, volume, repeat,
 * shuffle, favorite and add-to-playlist controls. Its cover area shows either the embedded artwork
 * or one of five visualizer views, and it can also show an equalizer child fragment and a banner
 * ad. onCreateView inflates the binding, setupViews wires listeners and LiveData observers, and
 * attachToHost registers the sheet for service events on the host activity. Those events and the
 * progress helper, which runs only between onResume and onPause, redraw the views through
 * bindSong, updatePlayState and onProgressUpdate. The expanded flag links opening the equalizer,
 * back handling and the drag callback, while the visualizer choice lives in the shared player view
 * model.
 */
package com.mi.music.player.mimusic.viewmodel

import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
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
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.bullhead.equalizer.EqualizerFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mi.music.player.mimusic.R
import ads.mediation.AdManager
import com.mi.music.player.mimusic.base.BaseMusicActivity
import com.mi.music.player.mimusic.binding.FragmentMainPlayerBinding
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.ext.TimeFormatter
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.mi.music.player.mimusic.ui.main.MainViewModel
import com.mi.music.player.mimusic.OneShotHolder
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer
import com.elroren.musicplayer.core.service.MusicServiceEventListener
import com.elroren.musicplayer.core.service.ProgressViewUpdateHelper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements the progress-helper callback, the host's music service events and the equalizer's
 * back button, so all three drive the same views.
 */
class NowPlayingSheet : BottomSheetDialogFragment(),
    ProgressViewUpdateHelper.Callback, MusicServiceEventListener, EqualizerFragment.OnBackPressedListener {

    // false while the equalizer is shown, so the sheet cannot be dragged away
    private var expanded = true
    /**
     * Built once per view in setupViews. onEqualizerClick adds this same instance each time it
     * opens the equalizer.
     */
    private var equalizerFragment: EqualizerFragment? = null
    /**
     * Stays null when no activity is attached during setupViews; the volume bar then gets max and
     * progress 0 and never changes the volume.
     */
    private var audioManager: AudioManager? = null

    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity
     * and keep their state after this sheet is destroyed.
     */
    private val playerViewModel by sharedViewModel<MainPlayerViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()

    private lateinit var binding: FragmentMainPlayerBinding
    /**
     * Assigned in setupViews, which runs from onCreateView, so onResume and onPause depend on the
     * view having been created first.
     */
    private lateinit var progressViewUpdateHelper: ProgressViewUpdateHelper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before setupViews, which reads and wires every view through it.
        binding = FragmentMainPlayerBinding.inflate(inflater, container, false)
        setupViews()
        // Registration comes after setupViews, so the first service callback finds the views
        // already bound to a song.
        attachToHost()
        return binding.root
    }

    /**
     * Undoes attachToHost and calls release() on every visualizer view, whether shown or not.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val host = activity as? BaseMusicActivity<*>
        host?.removeServiceListener(this)
        binding.barVisualizer.release()
        binding.hifiVisualizer.release()
        binding.waveVisualizer.release()
        binding.blastVisualizer.release()
        binding.ciclieLineVisualizer.release()
    }

    override fun onPause() {
        super.onPause()
        // Progress ticks stop while the sheet is paused; onResume starts them again.
        progressViewUpdateHelper.stop()
    }

    /**
     * total is ignored because bindSong already sets the seek bar max from the song duration, and
     * progress is in the same unit.
     */
    override fun onProgressUpdate(progress: Int, total: Int) {
        binding.seekbar.progress = progress
        binding.textCurrentTime.text = TimeFormatter.formatDuration(progress.toLong())
    }

    override fun onSongChanged() {
        val song = MusicPlayer.currentSong()
        // Resetting to 0 keeps the old position from showing against the new song until the next
        // tick.
        binding.seekbar.progress = 0
        bindSong(song)
    }

    override fun onResume() {
        super.onResume()
        progressViewUpdateHelper.start()
        // Back returns true, so the dialog never does its own back handling, and acts on each
        // event other than ACTION_UP, so one press runs onBackPressed once, on key down. Other
        // keys, such as volume, go on as usual.
        dialog?.setOnKeyListener { di, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                } else {
                    onBackPressed()
                }
                true
            } else {
                false
            }
        }
    }

    fun setupViews() {
        // Set true on every view creation and cleared only in onDismiss.
        mainViewModel.shown = true
        // The audio session id is read once, when the view is built.
        equalizerFragment =
            EqualizerFragment.newBuilder().setAudioSessionId(MusicPlayer.audioSessionId()).setShowBackButton(true).setAccentColor(Color.GREEN).build()
        equalizerFragment?.setOnBackPressedListener(this)
        // Hardware volume keys adjust the music stream while this activity is in front.
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC
        audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        progressViewUpdateHelper = ProgressViewUpdateHelper(this, 500, 0)
        // bindSong sets the seek bar max and the play icon. updateVisualizerState then sets cover
        // visibility and calls updatePlayState again, so the cover animation matches what is
        // shown.
        bindSong(MusicPlayer.currentSong())
        updateRepeatIcon()
        updateShuffleIcon()
        updateVisualizerState()
        binding.apply {
            imagePlaylist.setOnClickListener {
                // The sheet closes before the host navigates to the playing list.
                dismiss()
                (activity as? MainActivity)?.navigateToPlayingListDelayed()
            }
            // A TextView only runs its marquee scrolling while it is selected.
            textTitleSong.isSelected = true
            imageBack.setOnClickListener {
                onBackClick(it)
            }
            imagePrevious.setOnClickListener {
                onPreviousClick(it)
            }
            imageNext.setOnClickListener {
                onNextClick(it)
            }
            imagePlayPause.setOnClickListener {
                onPlayPauseClick(it)
            }

            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The progress set in onProgressUpdate arrives with fromUser false, so those
                    // updates never seek back into the player.
                    if (fromUser) {
                        // Seeking resumes playback, and the time label is refreshed at once
                        // instead of waiting up to 500 ms for the next tick.
                        MusicPlayer.seek(progress)
                        MusicPlayer.resumePlaying()
                        onProgressUpdate(MusicPlayer.songProgressMillis(), MusicPlayer.songDurationMillis())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Playback pauses while the thumb is held. Each user move then seeks and
                    // resumes, and so does letting go.
                    MusicPlayer.pauseSong()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    MusicPlayer.resumePlaying()
                }

            })

            imagePlayMode.setOnClickListener {
                onPlayModeClick(it)
            }

            imageShuffle.setOnClickListener {
                onShuffleClick(it)
            }

            imageVisualizer.setOnClickListener {
                onVisualizerClick(it)
            }

            imageEqualizer.setOnClickListener { onEqualizerClick(it) }

            // With no AudioManager both max and progress fall back to 0.
            volumeSeekbar.max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
            volumeSeekbar.progress =
                audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            volumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Every change is written straight to STREAM_MUSIC, and flags 0 means the
                    // system volume panel is not shown.
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }

        // onPlaylistChanged acts only when take() yields a list.
        playerViewModel.songs.observe(viewLifecycleOwner) {
            onPlaylistChanged(it)
        }
        // Like the playlist observer, the icon changes only when take() yields a value.
        mainViewModel.favoriteChanged.observe(viewLifecycleOwner) {
            onFavoriteChanged(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        // The drag lock is installed only when the dialog really is a BottomSheetDialog.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // While the equalizer is up, any drag that starts snaps the sheet back to
                        // expanded. onBackPressed sets expanded back to true when it pops the
                        // equalizer.
                        if (!expanded) behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }

            })
        }
        // The banner is placed here because binding.flBanner exists only once the view is created.
        showBanner()
    }

    override fun onMetadataChanged() {
        // Same rebinding as onSongChanged, but the seek bar keeps its position.
        val song = MusicPlayer.currentSong()
        bindSong(song)
    }

    override fun onBackPressed() {
        // With entries on childFragmentManager, the top one is popped and dragging is allowed again. The sheet
        // itself is only left through dismiss() when nothing is stacked.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            // The flag is cleared right away, although popBackStack itself runs asynchronously.
            expanded = true
        } else {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the true set in setupViews.
        mainViewModel.shown = false
    }

    override fun updatePlayState() {
        // The cover scale animation runs only while the cover is visible, meaning no visualizer is
        // shown. For example, when playing starts, the cover grows to 1.5 over 200 ms; with a
        // visualizer up, its scale stays as it was.
        if (MusicPlayer.isPlaying()) {
            binding.imagePlayPause.setImageResource(R.drawable.ic_baseline_pause_24)
            if (binding.image.visibility == View.VISIBLE) startCoverAnimation()
        } else {
            binding.imagePlayPause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
            if (binding.image.visibility == View.VISIBLE) stopCoverAnimation()
        }
    }

    override fun onPlayerReset() {
    }

    override fun onPlayerPaused() {
    }

    override fun onPlayerPrepared() {
    }

    override fun onPlayerStopped() {
    }

    override fun onPlayerCompleted() {
    }

    // ---------------- UI actions ----------------

    private fun onPlayPauseClick(view: View) {
        // With an empty queue nothing is toggled. The view model loads songs, the songs observer
        // then calls onPlaylistChanged, and that opens the queue at index 0.
        if (MusicPlayer.playingQueue().isEmpty()) {
            playerViewModel.loadSongs()
            return
        }
        if (MusicPlayer.isPlaying()) MusicPlayer.pauseSong() else MusicPlayer.resumePlaying()
    }

    private fun onPlayModeClick(view: View) {
        // Modes 0 and 1 only cycle. Leaving mode 2 also toggles shuffle. Any other value leaves
        // both untouched but still redraws the icons.
        when (MusicPlayer.repeatMode()) {

            0 -> MusicPlayer.cycleRepeatMode()
            1 -> MusicPlayer.cycleRepeatMode()
            2 -> {
                // Shuffle is toggled before the repeat mode is cycled.
                MusicPlayer.toggleShuffleMode(); MusicPlayer.cycleRepeatMode()
            }
        }
        // Both icons are redrawn because leaving mode 2 also changes shuffle.
        updateRepeatIcon()
        updateShuffleIcon()
    }

    private fun onShuffleClick(view: View) {
        // Only the shuffle icon needs redrawing here; the repeat mode is unchanged.
        MusicPlayer.toggleShuffleMode()
        updateShuffleIcon()
    }

    private fun onVisualizerClick(view: View) {
        // The flag is kept in the shared view model, so reopening the sheet restores the same
        // choice.
        playerViewModel.visualizerShown = !playerViewModel.visualizerShown
        updateVisualizerState()
    }

    private fun onEqualizerClick(view: View) {
        // Returning early leaves expanded untouched, so the sheet stays draggable.
        if (equalizerFragment == null) return
        // Cleared before the transaction, so the sheet is locked from the moment the equalizer
        // starts to slide in.
        expanded = false
        // The back-stack entry is what lets onBackPressed remove the equalizer with popBackStack
        // instead of dismissing the sheet.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_up,
                R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_out_down,
            ).addToBackStack(null)
            .add(R.id.layoutRoot, equalizerFragment!!, null).commit()
    }

    private fun onNextClick(view: View) = MusicPlayer.playNextSong()
    private fun onPreviousClick(view: View) = MusicPlayer.playPreviousSong()
    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onPlaylistChanged(holder: OneShotHolder<List<Song>>) {
        val songs = holder.take()
        if (songs != null) {
            // Opens the loaded list as the queue, starting from the first song.
            MusicPlayer.openQueue(songs, 0, true)
        }
    }

    private fun onFavoriteChanged(holder: OneShotHolder<Boolean>) {
        val result = holder.take()
        if (result != null) {
            // A null result leaves the favorite icon as it is.
            binding.imageFavorite.setImageResource(if (result) R.drawable.ic_favorite else R.drawable.ic_not_favorite)
        }
    }

    private fun bindSong(song: Song) {
        binding.apply {
            textTitleSong.text = song.title
            // TextUtils.isEmpty covers both a null and an empty artist name, and either one shows
            // the unknown string.
            textArtist.text = if (TextUtils.isEmpty(song.artistName)) getString(R.string.unknown) else song.artistName
        }
        updatePlayState()
        binding.apply {
            // The duration is narrowed to Int because SeekBar.max takes an Int.
            seekbar.max = song.duration.toInt()
            // The label is reset only for the empty-song placeholder; for real songs the next
            // progress tick sets it.
            if (song == Song.emptySong()) textCurrentTime.text =
                TimeFormatter.formatDuration(0) // Reset
            textDuration.text = TimeFormatter.formatDuration(song.duration)
            imageFavorite.setImageResource(if (song.isFavorite) R.drawable.ic_favorite else R.drawable.ic_not_favorite)
            // These listeners are set again on each bind, so they always act on the song passed
            // in.
            imageFavorite.setOnClickListener {
                mainViewModel.favoriteSong(song)
            }
            imageAddToPlaylist.setOnClickListener {
                AddToPlaylistDialog.newInstance(song).show(parentFragmentManager, null)
            }

            viewVisualizer.setOnClickListener {
                // Moves the counter on first, so showVisualizer shows the next visualizer in turn.
                playerViewModel.advanceCounter()
                showVisualizer()
            }
        }
        // Any exception while reading or decoding the artwork falls back to the default cover.
        try {
            loadCover(song)
        } catch (e: Exception) {
            setDefaultCover()
        }
    }

    private fun loadCover(song: Song) {
        // Returns before making the retriever when activity is null. The cover from the previous song
        // stays in place.
        if (activity == null) return
        val mmr = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        // Default options, so the artwork is decoded at full size.
        val bfo = BitmapFactory.Options()

        // Released however the read ends; a failure still reaches bindSong's fallback.
        val rawArt = try {
            mmr.setDataSource(
                activity, ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    song.id
                )
            )
            mmr.embeddedPicture
        } finally {
            mmr.release()
        }
        // No embedded picture, or bytes that fail to decode, leave bitmap null and lead to the
        // default cover.
        if (null != rawArt) bitmap = BitmapFactory.decodeByteArray(rawArt, 0, rawArt.size, bfo)

        if (bitmap != null) {
            // Padding is cleared so the artwork fills the image view.
            binding.image.setPadding(0, 0, 0, 0)
            // Glide rounds the corners by the _8sdp dimension before showing the bitmap.
            Glide.with(requireActivity()).load(bitmap)
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(resources.getDimensionPixelSize(R.dimen._8sdp)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(binding.image)
        } else {
            setDefaultCover()
        }
    }

    private fun setDefaultCover() {
        binding.image.setImageResource(R.drawable.ic_music_default)
    }

    private fun setupBottomSheet(dialog: BottomSheetDialog) {
        // Makes dismiss() run the sheet's slide-down animation.
        dialog.setDismissWithAnimation(true)
        // design_bottom_sheet is the container that the Material BottomSheetDialog wraps the
        // content in.
        val bottomSheet: FrameLayout? =
            dialog.findViewById(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            // Without the activity there is no window height to use, so dismissAllowingStateLoss() is called instead of sizing
            // the sheet.
            if (activity == null) {
                dismissAllowingStateLoss()
                return
            }
            val windowHeight = screenHeight
            // The sheet is made as tall as the screen, then forced to expanded so it opens at full
            // height.
            layoutParams?.height = windowHeight
            bottomSheet.layoutParams = layoutParams
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            val windowManager = activity?.windowManager
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // Returns 0 when the activity or its window manager is null, because the metrics are never
            // filled.
            return displayMetrics.heightPixels
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs when the dialog is shown, so findViewById can reach the sheet container.
        dialog.setOnShowListener { setupBottomSheet(it as BottomSheetDialog) }
        return dialog
    }

    private fun updateVisualizerState() {
        if (playerViewModel.visualizerShown) {
            showVisualizer()
            // INVISIBLE keeps the cover's layout space, so the controls do not move when a
            // visualizer is shown.
            binding.image.visibility = View.INVISIBLE
            binding.imageVisualizer.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_main_icon_color_selected
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            hideAllVisualizers()
            binding.image.visibility = View.VISIBLE
            binding.imageVisualizer.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_main_icon_color
                ), PorterDuff.Mode.SRC_IN
            )
        }
        // Called after visibility changes, so hiding a visualizer while playing starts the cover
        // animation again.
        updatePlayState()
    }

    private fun updateRepeatIcon() {
        // Without a context the icon keeps its current look.
        val context = context ?: return
        // Mode 0 shows the repeat icon in the highlight color, mode 1 the same icon in the
        // selected color, and mode 2 the repeat-one icon. Any other value leaves the icon as it
        // is.
        when (MusicPlayer.repeatMode()) {

            0 -> {
                binding.imagePlayMode.setImageResource(R.drawable.ic_repeat)
                binding.imagePlayMode.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.main_hightlight_color
                    ), PorterDuff.Mode.SRC_IN
                )
            }
            1 -> {
                binding.imagePlayMode.setImageResource(R.drawable.ic_repeat)
                binding.imagePlayMode.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.app_main_icon_color_selected
                    ), PorterDuff.Mode.SRC_IN
                )
            }
            2 -> {
                binding.imagePlayMode.setImageResource(R.drawable.ic_repeat_one)
                binding.imagePlayMode.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.app_main_icon_color_selected
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }

    }

    private fun updateShuffleIcon() {
        // Only shuffle mode 1 gets the selected color; every other value gets the highlight color.
        if (MusicPlayer.shuffleMode() == 1) binding.imageShuffle.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.app_main_icon_color_selected),
            PorterDuff.Mode.SRC_IN
        ) else binding.imageShuffle.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.main_hightlight_color),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun startCoverAnimation() {
        binding.image.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start()
    }

    private fun stopCoverAnimation() {
        binding.image.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }


    // Shows the visualizer selected by the counter and releases the others
    private fun showVisualizer() {
        // counter values 0 to 4 pick the wave, hifi, bar, blast or ciclieLine view. Any other
        // value shows the container but leaves the five views as they were. An audio session id of
        // -1 is never passed to a visualizer.
        binding.viewVisualizer.visibility = View.VISIBLE
        if (playerViewModel.counter == 0) {
            binding.hifiVisualizer.release()
            binding.barVisualizer.release()
            binding.blastVisualizer.release()
            binding.ciclieLineVisualizer.release()
            binding.waveVisualizer.visibility = View.VISIBLE
            binding.hifiVisualizer.visibility = View.GONE
            binding.barVisualizer.visibility = View.GONE
            binding.blastVisualizer.visibility = View.GONE
            binding.ciclieLineVisualizer.visibility = View.GONE
            if (MusicPlayer.audioSessionId() != -1) {
                binding.waveVisualizer.setAudioSessionId(MusicPlayer.audioSessionId())
            }
        } else if (playerViewModel.counter == 1) {
            binding.waveVisualizer.release()
            binding.barVisualizer.release()
            binding.blastVisualizer.release()
            binding.ciclieLineVisualizer.release()
            binding.waveVisualizer.visibility = View.GONE
            binding.hifiVisualizer.visibility = View.VISIBLE
            binding.barVisualizer.visibility = View.GONE
            binding.blastVisualizer.visibility = View.GONE
            binding.ciclieLineVisualizer.visibility = View.GONE
            if (MusicPlayer.audioSessionId() != -1) {
                binding.hifiVisualizer.setAudioSessionId(MusicPlayer.audioSessionId())
            }
        } else if (playerViewModel.counter == 2) {
            binding.hifiVisualizer.release()
            binding.waveVisualizer.release()
            binding.blastVisualizer.release()
            binding.ciclieLineVisualizer.release()
            binding.waveVisualizer.visibility = View.GONE
            binding.hifiVisualizer.visibility = View.GONE
            binding.barVisualizer.visibility = View.VISIBLE
            binding.blastVisualizer.visibility = View.GONE
            binding.ciclieLineVisualizer.visibility = View.GONE
            if (MusicPlayer.audioSessionId() != -1) {
                binding.barVisualizer.setAudioSessionId(MusicPlayer.audioSessionId())
            }
        } else if (playerViewModel.counter == 3) {
            binding.hifiVisualizer.release()
            binding.waveVisualizer.release()
            binding.barVisualizer.release()
            binding.ciclieLineVisualizer.release()
            binding.waveVisualizer.visibility = View.GONE
            binding.hifiVisualizer.visibility = View.GONE
            binding.barVisualizer.visibility = View.GONE
            binding.blastVisualizer.visibility = View.VISIBLE
            binding.ciclieLineVisualizer.visibility = View.GONE
            if (MusicPlayer.audioSessionId() != -1) {
                binding.blastVisualizer.setAudioSessionId(MusicPlayer.audioSessionId())
            }
        } else if (playerViewModel.counter == 4) {
            binding.hifiVisualizer.release()
            binding.waveVisualizer.release()
            binding.barVisualizer.release()
            binding.blastVisualizer.release()
            binding.waveVisualizer.visibility = View.GONE
            binding.hifiVisualizer.visibility = View.GONE
            binding.barVisualizer.visibility = View.GONE
            binding.blastVisualizer.visibility = View.GONE
            binding.ciclieLineVisualizer.visibility = View.VISIBLE
            if (MusicPlayer.audioSessionId() != -1) {
                binding.ciclieLineVisualizer.setAudioSessionId(MusicPlayer.audioSessionId())
            }
        }
    }

    private fun hideAllVisualizers() {
        // Views are only hidden here and not released; release happens in showVisualizer and
        // onDestroyView.
        binding.viewVisualizer.visibility = View.GONE
        binding.waveVisualizer.visibility = View.GONE
        binding.hifiVisualizer.visibility = View.GONE
        binding.barVisualizer.visibility = View.GONE
        binding.blastVisualizer.visibility = View.GONE
        binding.ciclieLineVisualizer.visibility = View.GONE
    }

    private fun showBanner() {
        val admanager = AdManager.getInstance(requireContext())
        // The banner goes into flBanner under the placement name "banner_player".
        admanager.showBanner(requireActivity(), binding.flBanner, "banner_player")
    }

    companion object FACTORY {
        /**
         * Takes no arguments, so the sheet reads everything it shows from MusicPlayer and the
         * shared view models.
         */
        fun create(): NowPlayingSheet {
            return NowPlayingSheet()
        }
    }

    /**
     * Called from onCreateView; onDestroyView removes the same listener from the host.
     */
    fun attachToHost() {
        (activity as? BaseMusicActivity<*>)?.addServiceListener(this)
    }
}
