/*
 * A bottom sheet that plays a video and reveals a code only once a watch condition is met.
 * onViewCreated reads the arguments, binds the views, fills the heading, subheading and disabled
 * button, and asks the seen-status repository whether this request was already watched. onStart
 * builds the player, starts a wall-clock timer, prepares a cached file or an HLS stream, registers
 * a playback-position message and attaches a state listener; onStop releases the player. showOTP
 * can be reached from the timer, the position message, playback ending or a stored status, and its
 * visibility check lets only the first of these change the views.
 */
package com.welbevia.welbevia.core.post_request_new

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.RequestResult
import com.welbevia.welbevia.ucshared.common.RequestType
import com.welbevia.welbevia.ucshared.models.VideoDetailModel
import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.VideoSeenStatusRepository
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import org.greenrobot.eventbus.EventBus
import java.io.File

class ViewOTPBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private var otpText: UCTextView? = null
    private var otpHeader: UCTextView? = null
    private var otpGeneratedButton: UCTextView? = null
    private var audioMute: ImageButton? = null
    private var previewImage: CachedImageView? = null
    /**
     * True while sound is on; the mute button flips it and calls setMute with the opposite value.
     */
    private var volume_flag = true
    private var cancelBottomSheet: IconTextView? = null
    private var bottomSheetEntity: VideoBottomSheetModel? = null
    private lateinit var videoTrackSelectionFactory: ExoTrackSelection.Factory
    private var player: SimpleExoPlayer? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private var playerView: PlayerView? = null
    private var videoHeader: UCTextView? = null
    private var videoSubHeader: UCTextView? = null
    private var videoProgreeBar: UcProgressBar? = null
    private var otpProgressBar: UcProgressBar? = null
    private var frameLayout: FrameLayout? = null
    /**
     * Set by startCachedOrStreamedVideo and reported as "cache" or "stream" when playback becomes
     * ready.
     */
    private var videoCached: Boolean = false
    /**
     * Player volume captured right after preparing, so unmuting restores it instead of a fixed
     * level.
     */
    private var currentvolume: Float = 0.toFloat()
    /**
     * Key for the seen-status repository and for analytics; when null, the stored status is
     * neither read nor written.
     */
    private var bookingRequestId: String? = null
    private var bandwidthMeter: DefaultBandwidthMeter? = null
    private var bookingCategoryKey: String? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Back press first lets the dialog cancel itself, then runs onCancel so the dismiss analytics
     * event is sent the same way as the cancel button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            override fun onBackPressed() {
                super.onBackPressed()
                onCancel()
            }
        }.apply {
            // Once shown, the sheet is forced fully expanded; the non-null assertion below
            // requires the Material design_bottom_sheet container to exist in this dialog.
            setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet = d
                    .findViewById(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
                val behaviour = BottomSheetBehavior.from(bottomSheet!!)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.isFitToContents = true
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_post_request_bottom_sheet_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before setUpComponent, which reads bottomSheetEntity, and views
        // must be bound before either it or checkRequestIdFromDatabase touches them.
        intentHandler()
        initComponent(view)
        setUpComponent()
        checkRequestIdFromDatabase()
        AnalyticsHandler.send(
                AnalyticsTrigger.LoadPageOtpVideoLoaded,
                AnalyticsProps.create()
                        .setRequestId(bookingRequestId)
                        .setCategoryKey(bookingCategoryKey))
    }

    /**
     * Only runs when a "data" entry exists; otherwise every argument field stays null, no text is
     * set and both timers are skipped because their lets see null values.
     */
    private fun intentHandler() {
        if (arguments != null && arguments!!.containsKey("data")) {
            bottomSheetEntity = requireArguments().getParcelable("data")
            bookingRequestId = requireArguments().getString("request_id")
            bookingCategoryKey = requireArguments().getString("category_key")
        }
    }

    /**
     * Converts maxOtpThreshold from seconds to a delay in milliseconds, e.g. 30 becomes 30000 ms,
     * after which the code is shown regardless of how far playback got. The Handler uses the main
     * looper because onStart calls this, and a new delay is posted on every onStart.
     */
    private fun thresholdHandler() {
        val videoThreshold = bottomSheetEntity?.maxOtpThreshold?.toLong()
        videoThreshold?.let {
            Handler().postDelayed({
                showOTP()
            }, (it * 1000))
        }
    }

    /**
     * Asks the player to call the target when playback reaches otpThresholdTime seconds, e.g. 20
     * becomes position 20000 ms; the target marks the request "seen" in the repository, then
     * reveals the code.
     */
    private fun boundaryHandler() {
        val target = PlayerMessage.Target { _, _ ->
            bookingRequestId?.let { requestId ->
                VideoSeenStatusRepository.getInstance().saveStatus(
                    requestId,
                    "seen"
                )
            }
            showOTP()
        }
        bottomSheetEntity?.otpThresholdTime?.toLong()?.let {
            // Keeping the message after delivery lets it fire again whenever playback passes that
            // position later, such as after seeking back; the payload is not read by the target,
            // and the Handler delivers the callback on the main thread.
            player?.createMessage(target)?.setHandler(Handler())?.setPosition(it * 1000)
                ?.setPayload(bottomSheetEntity?.otpThresholdTime?.toLong() ?: 0L)
                ?.setDeleteAfterDelivery(false)?.send()
        }
    }


    /**
     * Order matters: the data source factory must exist before startCachedOrStreamedVideo builds a
     * media source from it, and the position message and listener need the player it creates. When
     * the fragment has no activity the factory is null and nothing is prepared.
     */
    fun setupExoPlayer() {
        bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(requireContext())
        videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(requireContext(), videoTrackSelectionFactory)
        player = context?.let {
            SimpleExoPlayer.Builder(it).setTrackSelector(trackSelector).setLoadControl(DefaultLoadControl()).build()
        }
        playerView?.player = player
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        // The user agent is built from the app name; if context is missing it passes null to the
        // factory.
        dataSourceFactory = activity?.let { fragmentActivity ->
            DefaultDataSourceFactory(
                fragmentActivity,
                context?.let { ctx -> context?.getString(R.string.app_name)?.let { Util.getUserAgent(ctx, it) } },
                bandwidthMeter
            )
        }
        thresholdHandler()
        startCachedOrStreamedVideo()
        boundaryHandler()
        setPlayerListener()
    }

    override fun onStart() {
        super.onStart()
        setupExoPlayer()
    }

    /**
     * Detaching the view before releasing avoids it holding a released player; setting the field
     * to null turns later player calls into no-ops, and the next onStart rebuilds everything so
     * playback restarts from the beginning.
     */
    override fun onStop() {
        super.onStop()
        playerView?.setPlayer(null)
        player?.release()
        player = null
    }

    /**
     * The cache file name is the string form of the URL's hash code, looked up in the external
     * cache directory; a null URL yields the name "null". Returns the path only when that file
     * exists, otherwise null, which selects streaming.
     */
    private fun getVideoPath(request: String?): String? {
        val videoName = request?.hashCode().toString()
        try {
            val videoFile = File(activity?.externalCacheDir, videoName)
            if (videoFile.exists()) {
                return videoFile.path
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    private fun initComponent(view: View) {
        playerView = view.findViewById(R.id.player_view)
        previewImage = view.findViewById(R.id.preview_image)
        frameLayout = view.findViewById(R.id.video_frame)
        audioMute = view.findViewById(R.id.mute_unmute) as ImageButton?
        cancelBottomSheet = view.findViewById(R.id.bpr_bottom_sheet_cancel) as IconTextView?
        otpHeader = view.findViewById(R.id.otp_header_top) as UCTextView?
        videoHeader = view.findViewById(R.id.video_heading) as UCTextView?
        videoSubHeader = view.findViewById(R.id.video_sub_heading) as UCTextView?
        otpGeneratedButton = view.findViewById(R.id.otp_generated_button) as UCTextView?
        otpText = view.findViewById(R.id.otp_text) as UCTextView?
        otpProgressBar = view.findViewById(R.id.otp_progress_bar) as UcProgressBar?
        videoProgreeBar = view.findViewById(R.id.video_buffer) as UcProgressBar?
    }

    /**
     * Shows the loading-state button text and colour, with "#b2b2b2" used when no colour is given;
     * the button stays disabled until showOTP enables it.
     */
    private fun setUpComponent() {
        bottomSheetEntity?.let { it ->
            val videoBottomSheet = it
            CodeUtil.setOrHideText(videoBottomSheet.heading, videoHeader)
            CodeUtil.setOrHideText(videoBottomSheet.subHeading, videoSubHeader)
            CodeUtil.setOrHideText(
                videoBottomSheet.videoBottomSheetCta?.loading?.text,
                otpGeneratedButton
            )
            CodeUtil.setTextBackgroundColor(
                videoBottomSheet.videoBottomSheetCta?.loading?.bg_color,
                "#b2b2b2",
                otpGeneratedButton
            )
        }
        otpGeneratedButton?.isEnabled = false
        audioMute?.setOnClickListener(this)
        cancelBottomSheet?.setOnClickListener(this)
        otpGeneratedButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bpr_bottom_sheet_cancel -> {
                onCancel()
            }
            R.id.mute_unmute -> {
                // volume_flag true means audible, so this click mutes and records the muted state.
                if (volume_flag) {
                    volume_flag = false
                    setMute(true)
                } else {
                    volume_flag = true
                    setMute(false)
                }
            }
            // Hides the code and shows the spinner before closing; the analytics event is sent
            // only when otpThresholdTime is present, but dismissal always happens.
            R.id.otp_generated_button -> {
                otpText?.visibility = View.INVISIBLE
                otpProgressBar?.visibility = View.VISIBLE
                bottomSheetEntity?.otpThresholdTime?.let {
                    AnalyticsHandler.send(
                            AnalyticsTrigger.DismissOtpVideoClicked,
                            AnalyticsProps.create()
                                    .setEventValueInt(it)
                                    .setEventPositionValue(player?.currentPosition.toString())
                                    .setRequestId(bookingRequestId)
                                    .setCategoryKey(bookingCategoryKey))
                }
                dismiss()
            }
        }
    }

    // Plays the cached file when present, otherwise streams the HLS url
    private fun startCachedOrStreamedVideo() {
        val videoDetails: VideoDetailModel? = bottomSheetEntity?.videoDetails
        // The cache lookup is keyed by the mp4 url, while the streaming branch plays streamUrl
        // instead.
        val checkCachedPath = getVideoPath(videoDetails?.mp4Url)
        if (checkCachedPath != null) {
            videoCached = true
            val videoSource = dataSourceFactory?.let {
                ProgressiveMediaSource.Factory(it)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(checkCachedPath)))
            }
            if (videoSource != null) {
                player?.prepare(videoSource)
            }
        } else {
            videoCached = false
            // Spinner and thumbnail are shown only for streaming; the listener hides both once the
            // player reaches STATE_READY.
            videoProgreeBar?.visibility = View.VISIBLE
            CodeUtil.setImage(previewImage, bottomSheetEntity?.videoDetails?.thumbnailUrl)
            previewImage?.visibility = View.VISIBLE
            val videoUrl = context?.getString(R.string.safety_video_url)
            val streamUrl = bottomSheetEntity?.videoDetails?.streamUrl
            val mediaSource = dataSourceFactory?.let {
                HlsMediaSource.Factory(it)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)))
            }
            if (mediaSource != null) {
                player?.prepare(mediaSource)
            }
        }
        // Playback starts on its own as soon as enough is buffered.
        player?.playWhenReady = true
        // Requires a non-null player here; the read value is what setMute(false) later restores.
        currentvolume = player?.volume!!
    }

    private fun setPlayerListener() {
        // STATE_READY is reached again after every rebuffer, so the video-started event and hiding
        // of the preview can repeat within one viewing.
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        videoProgreeBar?.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        previewImage?.visibility = View.GONE
                        videoProgreeBar?.visibility = View.GONE
                        AnalyticsHandler.send(
                                AnalyticsTrigger.VideoStartedOtpVideoLoaded,
                                AnalyticsProps.create()
                                        .setEventValueLong(player?.duration!!)
                                        .setRequestId(bookingRequestId)
                                        .setCategoryKey(bookingCategoryKey)
                                        .setTriggerSource(if (videoCached) "cache" else "stream"))
                    }
                    // Reaching the end reveals the code even when neither threshold was hit, e.g.
                    // for a video shorter than both.
                    Player.STATE_ENDED -> {
                        showOTP()
                    }
                }
            }
        })
    }

    /**
     * Callers include the repository callback, the player message and a posted Runnable, so view
     * work is moved onto the UI thread; with no activity attached nothing happens. Swaps in the
     * loaded button text, the "Your OTP" header and a "#212121" fallback colour, enables the
     * button, sends the viewed analytics event when otpThresholdTime exists and posts
     * OTP_VIDEO_VIEWED on the default EventBus.
     */
    fun showOTP() {
        activity?.runOnUiThread {
            // Skips every call after the first while the code is visible, so several triggers
            // firing produce one event.
            if (otpText?.visibility != View.VISIBLE) {
                otpText?.visibility = View.VISIBLE
                otpProgressBar?.visibility = View.GONE
                bottomSheetEntity?.also {
                    CodeUtil.setOrHideText(it.code, otpText)
                    CodeUtil.setOrHideText("Your OTP", otpHeader)
                    CodeUtil.setOrHideText(
                        it.videoBottomSheetCta?.loaded?.text,
                        otpGeneratedButton
                    )
                    CodeUtil.setTextBackgroundColor(
                        it.videoBottomSheetCta?.loaded?.bg_color, "#212121",
                        otpGeneratedButton
                    )
                }
                otpGeneratedButton?.isEnabled = true
                bottomSheetEntity?.otpThresholdTime?.let {
                    AnalyticsHandler.send(
                            AnalyticsTrigger.OtpViewedOtpVideoLoaded,
                            AnalyticsProps.create()
                                    .setEventValueInt(it)
                                    .setEventPositionValue(player?.currentPosition.toString())
                                    .setRequestId(bookingRequestId)
                                    .setCategoryKey(bookingCategoryKey))
                }
                EventBus.getDefault().post(RequestResult(RequestType.OTP_VIDEO_VIEWED))
            }
        }
    }

    /**
     * Any non-null stored status reveals the code at once, not only the "seen" value written by
     * boundaryHandler.
     */
    private fun checkRequestIdFromDatabase() {
        bookingRequestId?.let {
            VideoSeenStatusRepository.getInstance().fetchStatus(it) { status ->
                if (status != null) {
                    showOTP()
                }
            }
        }
    }

    /**
     * Muting sets volume to zero and swaps the icon; unmuting restores the volume captured after
     * preparing.
     */
    private fun setMute(bMuted: Boolean) {
        if (bMuted) {
            player?.volume = 0f
            audioMute?.setImageResource(R.drawable.mute)
        } else {
            player?.volume = currentvolume
            audioMute?.setImageResource(R.drawable.unmute)
        }
    }

    /**
     * Shared by the cancel button and back press; sends the dismiss event only when
     * otpThresholdTime is present, then closes the sheet.
     */
    private fun onCancel() {
        otpText?.visibility = View.INVISIBLE
        otpProgressBar?.visibility = View.VISIBLE
        bottomSheetEntity?.otpThresholdTime?.let {
            AnalyticsHandler.send(
                    AnalyticsTrigger.DismissOtpVideoClicked,
                    AnalyticsProps.create()
                            .setEventValueInt(it)
                            .setEventPositionValue(player?.currentPosition.toString())
                            .setRequestId(bookingRequestId)
                            .setCategoryKey(bookingCategoryKey))
        }
        dismiss()
    }

    companion object {
        private val TAG: String = "video_bottom_sheet_view"
        /**
         * Bundle keys here must match those read in intentHandler; a null requestId or categoryKey
         * is stored as null and later disables the repository lookup or leaves analytics without
         * it.
         */
        fun newInstance(
            bottomSheetEntity: VideoBottomSheetModel,
            requestId: String?,
            categoryKey: String?
        ): ViewOTPBottomSheet {
            val fragment = ViewOTPBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("data", bottomSheetEntity)
            bundle.putString("request_id", requestId)
            bundle.putString("category_key", categoryKey)
            fragment.arguments = bundle
            return fragment
        }
    }
}
