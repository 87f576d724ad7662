/*
 * Hosts an ExoPlayer inside a FrameLayout and shows it through an inline PlayerView, plus a second
 * PlayerView inside a fullscreen Dialog; the player's output moves between the two views. The host
 * sets state through setters such as setSrc, setControls, setMutedModifier and play/pause, and
 * most setters only store values until a player exists. Attaching to a window posts
 * initializePlayer. That builds the player sized to the screen, prepares a media source from
 * srcUri, and then applyModifiers builds the inline view and the dialog. Player callbacks drive
 * the progress ticks, keep-screen-on and notifications to the primary VideoPlayCallback and to the
 * registered extra callbacks. Shared flags such as isPaused, muted, isFullscreen,
 * playerNeedsSource and the resume window and position tie these paths together.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.view.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.welbevia.reactnative.core.UcReactApplication;
import com.welbevia.reactnative.core.videoplayer.receiver.AudioBecomingNoisyReceiver;
import common.base.reactnative.core.videoplayer.listener.VideoPlayerListener;
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.CachingUtils;
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.DataSourceFactoryProvider;
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.ReactExoplayerConfig;
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoControlState;
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoNativeView;
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoPlayCallback;
import com.welbevia.reactnative.core.nativeComponents.videoplayer.view.ExoPlayerView;
import com.welbevia.reactnative.DrawableResources;
import com.welbevia.reactnative.ResourceIds;
import com.welbevia.reactnative.LayoutIds;
import com.welbevia.reactnative.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The only constructor takes extra arguments, so layout inflation cannot create this view and code
 * must build it directly; the lint suppression covers that.
 */
@SuppressLint("ViewConstructor")
public class StandardVideoView extends FrameLayout implements
    Player.Listener,
    VideoPlayerListener,
    AudioManager.OnAudioFocusChangeListener,
    BandwidthMeter.EventListener,
    VideoNativeView,
    MetadataOutput {

    /**
     * Installed in createViews as the process-wide default CookieHandler, which java.net
     * connections consult. ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the
     * server that sent them.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    /**
     * Show timeout for the controller after fullscreen opens or closes and after the player
     * becomes ready; the controller hides after this long without interaction.
     */
    private static final int CONTROLLER_TIMEOUT_IN_MILLIS = 2000;

    private final Context context;

    /**
     * Supplies the bandwidth meter, which the constructor reads, and the load-error retry policies
     * attached to every media source.
     */
    private final ReactExoplayerConfig config;
    private final DataSourceFactoryProvider dataSourceFactoryProvider;

    private final AudioManager audioManager;
    /**
     * Registered with this view when a player is created and unregistered in releasePlayer; it
     * reports through onAudioBecomingNoisy.
     */
    private final AudioBecomingNoisyReceiver audioBecomingNoisyReceiver;

    private Uri srcUri;
    /**
     * When non-empty, this overrides the URI's last path segment when the stream type is inferred
     * in buildMediaSource.
     */
    private String extension;
    /**
     * Rebuilt by createViews, setSrc and setRawSrc with the request headers current at that
     * moment; media sources built later use whichever instance is current.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private MediaSource mediaSource;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;

    /**
     * Only setResizeModeModifier reads this, and only when controls are off.
     */
    private ExoPlayerView exoPlayerView;
    /**
     * playerView is the inline view added as a child of this layout; fullScreenPlayerView goes
     * into the dialog, and PlayerView.switchTargetView moves the player between them.
     */
    private PlayerView playerView;
    private PlayerView fullScreenPlayerView;
    /**
     * Re-measured once by the one-shot listener in initializePlayerControl after the player's
     * first state change.
     */
    private View playPauseControlContainer;

    private DataSource.Factory dataSourceFactory;

    private boolean isBuffering;
    /**
     * True when the player has no prepared source for srcUri. initializePlayer prepares only while
     * this is set and srcUri is non-null; errors and reloads set it again.
     */
    private boolean playerNeedsSource;
    /**
     * Set when a source is prepared and cleared by videoLoaded once the player reaches READY.
     */
    private boolean loadVideoStarted;

    /**
     * Passed to the data source provider. Stays null until setSrc supplies headers, so the factory
     * built in the constructor gets null.
     */
    private Map<String, String> requestHeaders;
    private boolean repeat;
    private boolean disableFocus;
    private boolean controls;
    private boolean isPaused;
    private boolean isInBackground;
    private boolean videoEnd;
    private boolean muted = false;
    private boolean preventsDisplaySleepDuringVideoPlayback = true;
    private boolean playInBackground = false;
    private boolean mReportBandwidth = false;

    private float rate = 1;
    /**
     * Current player volume, 0 to 1. Muting forces it to 0 or 1, and audio ducking scales it
     * without changing it.
     */
    private float audioVolume = 1;
    /**
     * 0 means no cap: the track selector then receives Integer.MAX_VALUE.
     */
    private int maxBitRate = 0;
    /**
     * Target of the last seekTo; reset to C.TIME_UNSET once the player reaches READY again.
     */
    private long seekTime = C.TIME_UNSET;
    /**
     * Buffer durations read only when a player is created, through createLoadController.
     * setBufferConfig changes them and rebuilds the player so they take effect.
     */
    private int minBufferMs = 12000;
    private int maxBufferMs = 12000;
    private int bufferForPlaybackMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    private int bufferForPlaybackAfterRebufferMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;

    private Handler mainHandler;
    private Player.Listener eventListener;

    /**
     * Resume point saved on error, release or a discontinuity while a source is pending.
     * C.INDEX_UNSET means prepare from the default position instead.
     */
    private int resumeWindow;
    private long resumePosition;
    private static final long DEFAULT_REWIND_MS = 5000;
    /**
     * Furthest position the user may seek forward to; -1 (equal to DEFAULT_SEEK_TO_LIMIT_VAL)
     * disables the limit, and setUpControlDispatcher then installs nothing.
     */
    private long seekToLimit = -1L;
    private long DEFAULT_SEEK_TO_LIMIT_VAL = -1L;

    /**
     * Delay in milliseconds between progress ticks, rounded to an int when each tick is
     * rescheduled.
     */
    private float mProgressUpdateInterval = 250.0F;
    private int controlDuration = 3;

    /**
     * Passed to the config's load-error policy for every media source built afterwards.
     */
    private int minLoadRetryCount = 3;
    private Dialog mFullScreenDialog;
    private AppCompatImageView fullscreenButton;
    private AppCompatImageView muteButton;
    private AppCompatImageView playButton;
    private AppCompatImageView pauseButton;
    /**
     * True while the player renders into fullScreenPlayerView. Button handlers and
     * setAndDisplayController use it to pick which view and which behaviour apply.
     */
    public boolean isFullscreen = false;

    /**
     * Viewport size given to the track selector, taken from getDummyPlayerDimensions when the
     * player is built.
     */
    private Pair<Integer, Integer> playerDimensions;
    private int screenWidth;
    private int screenHeight;

    /**
     * When true, setupPlayerViewWithControls opens the dialog right away, and the viewport falls
     * back to the full screen size.
     */
    private Boolean playDirectlyInFullScreen = false;
    /**
     * Stays null until fullscreen is first opened, and then stays true.
     */
    public Boolean isFullScreenTriggered = null;

    /**
     * Extra listeners added through registerVideoPlayCallback, kept apart from the primary
     * videoPlayCallBack; some events reach only one of the two.
     */
    private List<VideoPlayCallback> videoPlayCallBackList;

    private final UUID drmUUID = null;
    /**
     * When true, requestAudioFocus returns true without asking AudioManager, so playback starts
     * without taking audio focus.
     */
    private Boolean shouldMixExternalAudio = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view. Each tick
     * reschedules itself while the player is READY and set to play, so ticks stop on their own
     * once playback pauses, buffers or ends.
     */
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_PROGRESS) {
                if (player != null && player.getPlaybackState() == Player.STATE_READY
                        && player.getPlayWhenReady()) {
                    long pos = player.getCurrentPosition();
                    // Buffered percentage scaled to milliseconds, e.g. 40% of a 60000 ms duration
                    // gives 40 * 60000 / 100 = 24000 ms.
                    long bufferedDuration = player.getBufferedPercentage() * player.getDuration() / 100;
                    msg = obtainMessage(SHOW_PROGRESS);
                    // The interval is rounded to whole milliseconds, e.g. 250.0F gives a 250 ms
                    // delay.
                    sendMessageDelayed(msg, Math.round(mProgressUpdateInterval));
                }
            }
        }
    };

    private static final String TAG = "ReactExoplayerView";

    private static final int SHOW_PROGRESS = 1;

    /**
     * ENABLED sends buildMediaSource to the cache-backed factory; any other value uses the network
     * data source factories.
     */
    private VideoControlState cachingStrategy = VideoControlState.DISABLED;

    /**
     * The constructor casts the meter from the config, so the config must return a
     * DefaultBandwidthMeter or construction fails with a ClassCastException.
     */
    private final DefaultBandwidthMeter bandwidthMeter;

    static {
        // Cookie policy is set once per class load, before any instance exists.
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Match-parent params used when the fullscreen view is added to the dialog, so it fills the
     * dialog window.
     */
    private final FrameLayout.LayoutParams exoPlayerLayoutParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * The primary callback receives prepared, play, complete and error events, plus the inline
     * play and pause requests.
     */
    private final VideoPlayCallback videoPlayCallBack;

    /**
     * Only the cheap setup runs here: createViews clears the resume point and prepares the data
     * source factory. The player itself is built later, from onAttachedToWindow.
     */
    public StandardVideoView(Context context, Boolean shouldMixExternalAudio,
                             ReactExoplayerConfig config,
                             DataSourceFactoryProvider dataSourceFactoryProvider, VideoPlayCallback videoPlayCallBack) {
        super(context);
        this.videoPlayCallBackList = new ArrayList<>();
        this.context = context;
        this.config = config;
        this.bandwidthMeter = (DefaultBandwidthMeter) config.getBandwidthMeter();
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.videoPlayCallBack = videoPlayCallBack;
        this.shouldMixExternalAudio = shouldMixExternalAudio;
        // This runs before audioManager and the noisy receiver are assigned; createViews uses
        // neither of them.
        createViews();

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioBecomingNoisyReceiver = new AudioBecomingNoisyReceiver(context);
    }

    @Override
    public void setId(int id) {
        super.setId(id);
    }

    /**
     * Extension renderers are off, so only the renderers built into ExoPlayer, which use the
     * platform's decoders, are used.
     */
    private DefaultRenderersFactory createRenderersFactory() {
        return new DefaultRenderersFactory(getContext()).setExtensionRendererMode(
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }

    /**
     * With the default 12000/12000 values, min and max buffer are equal, so loading aims to keep
     * about 12 s buffered. The builder checks that minBufferMs is at least both playback
     * thresholds and that maxBufferMs is at least minBufferMs. A target of -1 lets the byte target
     * be computed from the selected tracks, and prioritising time over size lets the duration
     * thresholds govern loading.
     */
    private DefaultLoadControl createLoadController() {
        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
        loadControlBuilder.setAllocator(allocator);
        loadControlBuilder.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs,
            bufferForPlaybackAfterRebufferMs);
        loadControlBuilder.setTargetBufferBytes(-1);
        loadControlBuilder.setPrioritizeTimeOverSizeThresholds(true);
        return loadControlBuilder.build();
    }

    /**
     * The selector caps the bitrate and uses the measured viewport, with orientation changes
     * allowed. It asks for at least two thirds of the screen and at most the full screen, e.g. a
     * 1080x2340 screen gives a minimum of 720x1560. If no track fits these limits, it may still
     * pick one outside them rather than play nothing.
     */
    private DefaultTrackSelector createTrackSelector(StandardVideoView standardVideoView, int width, int height, int screenWidth, int screenHeight) {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(standardVideoView.context, videoTrackSelectionFactory);
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        trackSelector.setParameters(
            builder
                .setMaxVideoBitrate((maxBitRate == 0) ? Integer.MAX_VALUE : maxBitRate)
                .setViewportSize(width, height, true)
                .setMinVideoSize((int) (screenWidth / 1.5), (int) (screenHeight / 1.5))
                .setMaxVideoSize(screenWidth, screenHeight)
                .setExceedVideoConstraintsIfNecessary(true)
                .build()
        );

        return trackSelector;
    }

    /**
     * Runs once from the constructor. The identity check skips installing the cookie manager when
     * it is already the default.
     */
    private void createViews() {

        clearResumePosition();
        mediaDataSourceFactory = dataSourceFactoryProvider.createDataSourceFactory(true, requestHeaders);
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
        mainHandler = new Handler();

    }

    /**
     * Returns null before the posted initialization has run and after releasePlayer.
     */
    public ExoPlayer getPlayer() {
        return player;
    }

    public void cleanUpResources() {
        stopPlayback();
    }

    @Override public void freeResources() {
        cleanUpResources();
    }

    /**
     * Audio focus is abandoned before the player is released, so focus is not held by a player
     * that no longer exists.
     */
    private void stopPlayback() {
        onStopPlayback();
        releasePlayer();
    }

    /**
     * The view is removed first so that adding it never fails because it already has a parent. It
     * then goes above the first child when one exists, otherwise at index 0. Failures are logged
     * rather than thrown.
     */
    private void addPlayerControl() {
        if (player == null) return;
        int indexOfPC = indexOfChild(playerView);
        if (indexOfPC != -1) {
            removeViewAt(indexOfPC);
        }
        try {
            if (getChildCount() > 0) {
                addView(playerView, 1);
            } else {
                addView(playerView, 0);
            }
        } catch (Exception ex) {
            UcReactApplication.Companion.getInstance().getLoggerPlugin().logException(ex);
        }
    }

    /**
     * In fullscreen the view pauses itself; inline, it asks the primary callback to decide.
     * Registered callbacks hear onPause in both cases.
     */
    private void setupPauseButton(PlayerView playerView) {
        pauseButton = playerView.findViewById(ResourceIds.exo_pause);
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullscreen) {
                    setPausedModifier(true);
                } else {
                    videoPlayCallBack.onPause();
                }

                for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                    videoPlayCallback.onPause();
                }

            }
        });
    }

    /**
     * Re-applies the stored mute state, then rewinds to 0 if playback had ended, so Play restarts
     * the clip rather than staying at its end.
     */
    private void setupPlayButton(PlayerView playerView) {
        playButton = playerView.findViewById(ResourceIds.exo_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMutedModifier(muted);

                if (player != null && player.getPlaybackState() == Player.STATE_ENDED) {
                    seekTo(0);
                }

                if (isFullscreen) {
                    setPausedModifier(false);
                } else {
                    videoPlayCallBack.onPlay();
                }

                for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                    videoPlayCallback.onPlay();
                }

            }
        });
    }

    /**
     * The icon reflects isFullscreen at setup time. Opening and closing re-run
     * setupPlayerControls, so the icon switches between close and fullscreen. On open, a paused
     * video first raises onFullScreenWhilePaused, then registered callbacks hear the change before
     * the dialog appears.
     */
    private void setupFullScreenButton(PlayerView playerView) {
        fullscreenButton = playerView.findViewById(ResourceIds.exo_fullscreen);
        if (isFullscreen) {
            fullscreenButton.setImageDrawable(getDrawable(DrawableResources.ic_close));
        } else {
            fullscreenButton.setImageDrawable(getDrawable(DrawableResources.ic_full_screen));
        }
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullscreen) {
                    closeFullscreenDialog();

                    for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                        videoPlayCallback.onFullscreenChange(false);
                    }

                } else {
                    if (isPaused) {
                        videoPlayCallBack.onFullScreenWhilePaused();

                        for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                            videoPlayCallback.onFullScreenWhilePaused();
                        }
                    }

                    for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                        videoPlayCallback.onFullscreenChange(true);
                    }

                    openFullscreenDialog();
                }
            }
        });
    }

    /**
     * Toggling goes through setMutedModifier, so unmuting restores volume 1 rather than any
     * earlier custom volume. The icon and the registered callbacks follow the new state.
     */
    private void setupMuteButton(PlayerView playerView) {
        muteButton = playerView.findViewById(ResourceIds.iv_mute);
        if (muted) {
            muteButton.setImageDrawable(getDrawable(DrawableResources.ic_volume_mute));
        } else {
            muteButton.setImageDrawable(getDrawable(DrawableResources.ic_volume_unmute));
        }
        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMutedModifier(!muted);
                if (muted) {
                    muteButton.setImageDrawable(getDrawable(DrawableResources.ic_volume_mute));
                    for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                        videoPlayCallback.onMuteChange(true);
                    }
                } else {
                    muteButton.setImageDrawable(getDrawable(DrawableResources.ic_volume_unmute));
                    for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                        videoPlayCallback.onMuteChange(false);
                    }
                }
            }
        });
    }

    private Drawable getDrawable(@DrawableRes int resourceId) {
        return ContextCompat.getDrawable(context, resourceId);
    }

    /**
     * Adds a one-shot listener: on the player's first state change it re-measures the play/pause
     * container and then removes itself. Each initializePlayer run adds a new one, and it relies
     * on player having been set earlier in the same runnable.
     */
    private void initializePlayerControl() {
        eventListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(final boolean playWhenReady, int playbackState) {
                reLayout(playPauseControlContainer);
                player.removeListener(eventListener);
            }
        };
        player.addListener(eventListener);
    }

    /**
     * Inline mode inflates a throwaway player view and measures it at exactly this view's measured
     * size, so the result follows this view's size. Fullscreen modes return the screen size passed
     * in unchanged.
     */
    private Pair<Integer, Integer> getDummyPlayerDimensions(int width, int height) {
        int wd = width;
        int ht = height;
        if (!playDirectlyInFullScreen && !isFullscreen) {
            PlayerView dummyPlayerView = (PlayerView) LayoutInflater.from(context)
                    .inflate(LayoutIds.standard_video_player_view, null, false);
            dummyPlayerView.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            wd = dummyPlayerView.getMeasuredWidth();
            ht = dummyPlayerView.getMeasuredHeight();
        }
        return new Pair<Integer, Integer>(wd, ht);
    }

    /**
     * With no current activity the dialog stays null, and openFullscreenDialog then does nothing.
     * Back first restores the inline view, then lets the Dialog dismiss itself.
     */
    private void initFullscreenDialog() {
        Activity currentActivity = UcReactApplication.Companion.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        mFullScreenDialog = new Dialog(currentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

            @Override
            public void onBackPressed() {
                if (isFullscreen) {
                    closeFullscreenDialog();
                }
                super.onBackPressed();
            }
        };
        View decorView = mFullScreenDialog.getWindow().getDecorView();
        // API 19 and above add immersive sticky mode, so swiping shows the system bars only
        // briefly before they hide again.
        int uiOptions = (Util.SDK_INT < 19)
            ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * isFullscreen is cleared first so the re-run button setup shows the fullscreen icon and the
     * controller call targets the inline view. The player output then moves back, the activity
     * returns to portrait, and the dialog is dismissed.
     */
    private void closeFullscreenDialog() {
        isFullscreen = false;
        setupPlayerControls(playerView);
        setAndDisplayController(CONTROLLER_TIMEOUT_IN_MILLIS);
        PlayerView.switchTargetView(player, fullScreenPlayerView, playerView);
        Activity currentActivity = UcReactApplication.Companion.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mFullScreenDialog.dismiss();
    }

    /**
     * A View can have only one parent, so any earlier parent of the fullscreen view is removed
     * before the view is added to the dialog. The flags are set before the controls are wired so
     * the button shows the close icon. Each open also installs another seek-limit listener when a
     * limit is set. Any exception is logged and the view stays inline.
     */
    private void openFullscreenDialog() {
        try {
            if (mFullScreenDialog == null) return;
            if (fullScreenPlayerView.getParent() != null) {
                ((ViewGroup) fullScreenPlayerView.getParent()).removeView(fullScreenPlayerView);
            }
            mFullScreenDialog.addContentView(fullScreenPlayerView, exoPlayerLayoutParams);
            isFullscreen = true;
            isFullScreenTriggered = true;
            setupPlayerControls(fullScreenPlayerView);
            setUpControlDispatcher(fullScreenPlayerView);
            setAndDisplayController(CONTROLLER_TIMEOUT_IN_MILLIS);

            PlayerView.switchTargetView(player, playerView, fullScreenPlayerView);

            mFullScreenDialog.show();
            Activity currentActivity = UcReactApplication.Companion.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception ex) {
            UcReactApplication.Companion.getInstance().getLoggerPlugin().logException(ex);
        }
    }

    /**
     * Each call replaces the click listeners on that view's buttons, and the button fields end up
     * pointing at the last view wired.
     */
    private void setupPlayerControls(PlayerView playerView) {
        setupFullScreenButton(playerView);
        setupMuteButton(playerView);
        setupPlayButton(playerView);
        setupPauseButton(playerView);
    }

    private void onStopPlayback() {
        audioManager.abandonAudioFocus(this);
    }

    /**
     * Measures the view at exactly this layout's measured size, then lays it out from its current
     * left and top, using the measured size as its right and bottom edges.
     */
    private void reLayout(View view) {
        if (view == null) return;
        view.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getMeasuredWidth(),
                view.getMeasuredHeight());
    }

    /**
     * The inline view is built once, and the controls flag only takes effect at that first build;
     * later calls skip it. The fullscreen view is inflated lazily. Direct fullscreen opening runs
     * on every call while its flag is set.
     */
    private void setupPlayerViewWithControls() {

        // View Reuse
        if (playerView == null) {
            playerView = (PlayerView) LayoutInflater.from(context)
                .inflate(LayoutIds.standard_video_player_view, null, false);
            this.playerView = playerView;
            if (controls) {
                setupPlayerControls(playerView);
                playerView.showController();
            } else {
                playerView.setControllerAutoShow(false);
                playerView.setUseController(false);
            }

            reLayout(playerView);
            playPauseControlContainer = playerView.findViewById(
                ResourceIds.exo_play_pause_container);
            // The player must already exist here, because setPlayer attaches it and
            // addPlayerControl returns early when player is null.
            if (playerView != null) {
                playerView.setPlayer(player);
                addPlayerControl();
            }

            setUpControlDispatcher(playerView);

            initFullscreenDialog();
        }

        if (fullScreenPlayerView == null) {
            fullScreenPlayerView = (PlayerView) LayoutInflater.from(context)
                .inflate(LayoutIds.standard_video_player_view, null, false);
        }

        if (playDirectlyInFullScreen) {
            openFullscreenDialog();
        }

    }

    private void clearProgressMessageHandler() {
        progressHandler.removeMessages(SHOW_PROGRESS);
    }

    private void videoLoaded() {
        if (loadVideoStarted) {
            loadVideoStarted = false;
        }
    }

    private void startProgressHandler() {
        progressHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    /**
     * The work is posted with a 1 ms delay on the calling thread's looper, so the caller returns
     * before the player exists and sees player unchanged. When run, it builds a player if there is
     * none, prepares a source when one is pending, then re-adds the control listener and
     * re-applies the modifiers.
     */
    private void initializePlayer() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                if (player == null) {
                    // Initialize core variables of SimpleExoPlayer
                    DisplayMetrics dm = UcReactApplication.Companion.getInstance().getApplication().getResources().getDisplayMetrics();
                    screenWidth = dm.widthPixels;
                    screenHeight = dm.heightPixels;

                    playerDimensions = getDummyPlayerDimensions(screenWidth, screenHeight);
                    trackSelector = createTrackSelector(StandardVideoView.this, playerDimensions.first, playerDimensions.second, screenWidth, screenHeight);

                    DefaultLoadControl loadController = createLoadController();
                    DefaultRenderersFactory renderersFactory = createRenderersFactory();
                    // Speed comes from rate and pitch stays at 1, so a rate of 1.5 plays 50%
                    // faster without a pitch shift.
                    PlaybackParameters playbackParameters = new PlaybackParameters(rate, 1f);

                    player = new SimpleExoPlayer
                            .Builder(context)
                            .setTrackSelector(trackSelector)
                            .setLoadControl(loadController)
                            .setBandwidthMeter(bandwidthMeter)
                            .build();

                    player.addListener(StandardVideoView.this);
                    audioBecomingNoisyReceiver.register(StandardVideoView.this);
                    bandwidthMeter.addEventListener(new Handler(), StandardVideoView.this);
                    // This requests audio focus. If focus is denied, the player stays paused even
                    // though isPaused is false.
                    setPlayWhenReady(!isPaused);
                    player.setPlaybackParameters(playbackParameters);
                    // A fresh player has no source, so the block below prepares one whenever
                    // srcUri is already known.
                    playerNeedsSource = true;
                }
                if (playerNeedsSource && srcUri != null) {
                    ArrayList<MediaSource> mediaSourceList = buildTextSources();
                    MediaSource videoSource = buildMediaSource(srcUri, extension);

                    // buildTextSources returns an empty list, so the video source is used on its
                    // own; otherwise the video would be merged in first, at index 0.
                    if (mediaSourceList.size() == 0) {
                        mediaSource = videoSource;
                    } else {
                        mediaSourceList.add(0, videoSource);
                        MediaSource[] mediaSources = mediaSourceList.toArray(new MediaSource[mediaSourceList.size()]);
                        mediaSource = new MergingMediaSource(mediaSources);
                    }

                    // With a saved point, the seek happens before prepare and resetPosition is
                    // false, so prepare keeps it. For example, window 0 at 42000 ms resumes at
                    // 42000 ms; otherwise playback starts from the default position.
                    boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
                    if (haveResumePosition) {
                        player.seekTo(resumeWindow, resumePosition);
                    }
                    player.prepare(mediaSource, !haveResumePosition, false);
                    playerNeedsSource = false;

                    loadVideoStarted = true;
                }

                initializePlayerControl();
                applyModifiers();
            }
        };
        handler.postDelayed(r, 1);
    }

    /**
     * The screen may sleep again even when the player was already paused.
     */
    private void pausePlayback() {
        if (player != null && player.getPlayWhenReady()) {
            setPlayWhenReady(false);
        }
        setKeepScreenOn(false);
    }

    /**
     * IDLE and ENDED go back through initializePlayer, which re-prepares only when a source is
     * pending; BUFFERING and READY just resume. With no player, the whole setup is posted.
     * Keep-screen-on is applied unless focus handling is disabled.
     */
    private void startPlayback() {
        if (player != null) {
            int state = player.getPlaybackState();
            switch (state) {
                case Player.STATE_IDLE:
                    initializePlayer();
                    break;
                case Player.STATE_BUFFERING:
                case Player.STATE_READY:
                    if (!player.getPlayWhenReady()) {
                        setPlayWhenReady(true);
                    }
                    break;
                case Player.STATE_ENDED:
                    initializePlayer();
                    break;
                default:
                    break;
            }


        } else {
            initializePlayer();
        }

        if (!disableFocus) {
            setKeepScreenOn(preventsDisplaySleepDuringVideoPlayback);
        }
    }

    /**
     * Starting playback needs audio focus, and without it the request is dropped; pausing never
     * needs focus. Calls made before the player exists do nothing.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (player == null) {
            return;
        }

        if (playWhenReady) {
            boolean hasAudioFocus = requestAudioFocus();
            if (hasAudioFocus) {
                player.setPlayWhenReady(true);
            }
        } else {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Records the state only when it changes, so repeated BUFFERING or READY callbacks do not
     * toggle it.
     */
    private void onBuffering(boolean buffering) {
        if (isBuffering == buffering) {
            return;
        }
        isBuffering = buffering;
    }

    /**
     * Logs every error. Only source-type errors qualify; their cause chain is walked until a
     * BehindLiveWindowException or an HTTP data source failure turns up. onPlayerError then
     * rebuilds from the default position for both cases.
     */
    private static boolean isBehindLiveWindow(PlaybackException e) {
        Log.e("ExoPlayer Exception", e.toString());
        if (!(e instanceof ExoPlaybackException) || ((ExoPlaybackException) e).type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getCause();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }

            if (cause instanceof HttpDataSource.HttpDataSourceException) {
                return true;
            }

            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Detaching does not release the player; cleanUpResources or freeResources does that.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Runs after each initialization. Because the player now exists, setControls here is what
     * first builds the inline view and the dialog.
     */
    private void applyModifiers() {
        setRepeatModifier(repeat);
        setControls(controls);
        setVolumeModifier(audioVolume);
    }

    private void setAndDisplayController(int controlsVisibleInMillis) {
        if (!isFullscreen) {
            setAndDisplayPlayerController(playerView, controlsVisibleInMillis);
        } else {
            setAndDisplayPlayerController(fullScreenPlayerView, controlsVisibleInMillis);
        }
    }

    /**
     * A timeout of zero or less keeps the controller visible until hidden, which is how the ended
     * state uses -1.
     */
    private void setAndDisplayPlayerController(PlayerView pv, int controlVisibleInMillis) {
        if (pv != null) {
            pv.setControllerShowTimeoutMs(controlVisibleInMillis);
            pv.showController();
        }
    }

    /**
     * Installs a listener, never removed, only when a seek limit is set, so the limit must be set
     * before the view setup or fullscreen open that calls this. Each call adds another listener.
     */
    private void setUpControlDispatcher(PlayerView playerView1) {
        boolean isToUpdateSeek
            = seekToLimit != DEFAULT_SEEK_TO_LIMIT_VAL && playerView1 != null;
        if (isToUpdateSeek) {
            player.addListener(new Player.Listener() {
                // After each seek the limit grows to the position the seek reached.
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (playbackState == Player.STATE_READY) {
                        seekToLimit = Math.max(seekToLimit, player.getCurrentPosition());
                    }
                }

                /**
                 * Called when a position discontinuity occurs without a change to the timeline. A
                 * position discontinuity occurs when the current window or period index changes (as a
                 * result of playback transitioning from one period in the timeline to the next), or
                 * when the playback position jumps within the period currently being played (as a
                 * result of a seek being performed, or when the source introduces a discontinuity
                 * internally).
                 *
                 * <p>When a position discontinuity occurs as a result of a change to the timeline this
                 * method is <em>not</em> called. {@link #onTimelineChanged(Timeline, int)} is called in
                 * this
                 * case.
                 *
                 * @param oldPosition The position before the discontinuity.
                 * @param newPosition The position after the discontinuity.
                 * @param reason      The {@link Player.DiscontinuityReason} for the discontinuity.
                 */
                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                    Player.PositionInfo newPosition, int reason) {
                    // After a snap-back seek the new position equals the limit, so this check
                    // stops that seek from being corrected again.
                    boolean isSeekLimitSet = seekToLimit != newPosition.positionMs;
                    if (reason == Player.DISCONTINUITY_REASON_SEEK && isSeekLimitSet) {
                        // Forward seeks past the limit snap back to it, e.g. limit 30000, seeking
                        // from 20000 to 50000 lands at 30000. A backward seek raises the limit to
                        // the position left, since that part was already reached.
                        if (newPosition.positionMs > oldPosition.positionMs && newPosition.positionMs > seekToLimit) {
                            player.seekTo(seekToLimit);
                        } else if (newPosition.positionMs < oldPosition.positionMs) {
                            seekToLimit = Math.max(seekToLimit, oldPosition.positionMs);
                        }
                    }
                }
            });
        }
    }

    /**
     * Mixing mode, disabled focus and a missing source all count as granted. Otherwise permanent
     * music-stream focus must be granted.
     */
    private boolean requestAudioFocus() {
        if (shouldMixExternalAudio) {
            return true;
        }
        boolean result = true;
        if (!disableFocus && srcUri != null) {
            int status = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED != status) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Always empty, so initializePlayer never builds a merged source.
     */
    private ArrayList<MediaSource> buildTextSources() {
        return new ArrayList<>();
    }

    /**
     * The override is prefixed with a dot before inference, e.g. "m3u8" becomes ".m3u8" and
     * selects HLS; otherwise a segment such as "index.mpd" selects DASH. Unrecognised names infer
     * TYPE_OTHER and play as progressive media. Enabled caching bypasses this switch.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = Util.inferContentType(!TextUtils.isEmpty(overrideExtension)
            ? "." + overrideExtension : uri.getLastPathSegment());
        switch (cachingStrategy) {
            case ENABLED:
                return getMediaSourceForCachedStrategy(type, uri);
            default:
                break;
        }
        switch (type) {
            case C.TYPE_DASH: {
                // DASH and SmoothStreaming load segments through mediaDataSourceFactory and their
                // manifests through a separate factory built with the provider flag set to false.
                return new DashMediaSource.Factory(
                    new DefaultDashChunkSource.Factory(mediaDataSourceFactory), dataSourceFactoryProvider.createDataSourceFactory(false, requestHeaders))
                    .setLoadErrorHandlingPolicy(config.createLoadErrorHandlingPolicy(minLoadRetryCount))
                    .createMediaSource(MediaItem.fromUri(uri));
            }
            case C.TYPE_SS: {
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(mediaDataSourceFactory), dataSourceFactoryProvider.createDataSourceFactory(false, requestHeaders))
                    .setLoadErrorHandlingPolicy(config.createLoadErrorHandlingPolicy(minLoadRetryCount))
                    .createMediaSource(MediaItem.fromUri(uri));
            }
            case C.TYPE_HLS: {
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                    .setLoadErrorHandlingPolicy(config.createLoadErrorHandlingPolicy(minLoadRetryCount))
                    .createMediaSource(MediaItem.fromUri(uri));
            }
            case C.TYPE_OTHER: {
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                    .setLoadErrorHandlingPolicy(config.createLoadErrorHandlingPolicy(minLoadRetryCount))
                    .createMediaSource(MediaItem.fromUri(uri));
            }
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * One cache-backed factory serves both manifests and media for every type. A missing cache
     * helper or factory throws IllegalStateException, which escapes from the posted
     * initialization.
     */
    private MediaSource getMediaSourceForCachedStrategy(int type, Uri uri) {
        CachingUtils cachingUtils = CachingUtils.Companion.getInstance();
        if (cachingUtils != null) {
            CacheDataSource.Factory unboundedFactory = cachingUtils.getCacheDataSourceFactory();
            if (unboundedFactory != null) {
                MediaItem.fromUri(uri);
                switch (type) {
                    case C.TYPE_DASH: {
                        return new DashMediaSource.Factory(unboundedFactory)
                            .setLoadErrorHandlingPolicy(config.createLoadErrorHandlingPolicy(minLoadRetryCount))
                            .createMediaSource(MediaItem.fromUri(uri));
                    }
                    case C.TYPE_SS: {
                        return new SsMediaSource.Factory(unboundedFactory)
                            .setLoadErrorHandlingPolicy(config.createLoadErrorHandlingPolicy(minLoadRetryCount))
                            .createMediaSource(MediaItem.fromUri(uri));
                    }
                    case C.TYPE_HLS: {
                        return new HlsMediaSource.Factory(unboundedFactory)
                            .setLoadErrorHandlingPolicy(config.createLoadErrorHandlingPolicy(minLoadRetryCount))
                            .createMediaSource(MediaItem.fromUri(uri));
                    }
                    case C.TYPE_OTHER: {
                        return new ProgressiveMediaSource.Factory(unboundedFactory)
                            .setLoadErrorHandlingPolicy(config.createLoadErrorHandlingPolicy(minLoadRetryCount))
                            .createMediaSource(MediaItem.fromUri(uri));
                    }
                    default: {
                        throw new IllegalStateException("Unsupported type: " + type);
                    }
                }
            }
        }
        throw new IllegalStateException("Caching Strategy not working: uri ->" + uri);
    }

    /**
     * Callbacks arriving on a looper thread other than the player's application looper are
     * ignored, because the player must be used from its own looper. Ducking plays at 80% of
     * audioVolume (1.0 becomes 0.8) and regaining focus restores it. Loss events fall to the
     * default branch and leave playback unchanged, and errors are only logged.
     */
    @Override
    public void onAudioFocusChange(int i) {
        try {
            if (player == null || (Looper.myLooper() != null && Looper.myLooper() != player.getApplicationLooper())) {
                return;
            }
            if (player != null) {
                switch (i) {
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        if (!muted) {
                            player.getAudioComponent().setVolume(audioVolume * 0.8f);
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if (!muted) {
                            player.getAudioComponent().setVolume(audioVolume * 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            UcReactApplication.Companion.getInstance().getLoggerPlugin().logException(ex);
        }
    }

    /**
     * Audio becoming noisy has no effect here.
     */
    @Override
    public void onAudioBecomingNoisy() {
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }


    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    //======================================ExoPlayer Listeners==========================================//
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        String text = "onStateChanged: playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case Player.STATE_IDLE:
                text += "idle";
                // Ticks stop in IDLE and BUFFERING; the handler also stops rescheduling on its own
                // outside READY.
                clearProgressMessageHandler();
                if (!playWhenReady) {
                    setKeepScreenOn(false);
                }
                break;
            case Player.STATE_BUFFERING:
                text += "buffering";
                onBuffering(true);
                clearProgressMessageHandler();
                setKeepScreenOn(preventsDisplaySleepDuringVideoPlayback);
                break;
            case Player.STATE_READY:
                text += "ready";
                onBuffering(false);
                startProgressHandler();
                videoPlayCallBack.onPrepared();
                for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                    videoPlayCallback.onPrepared();
                }
                videoLoaded();
                if (!isPaused) {
                    videoPlayCallBack.onPlay();

                    for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                        videoPlayCallback.onPlay();
                    }
                }
                setAndDisplayController(CONTROLLER_TIMEOUT_IN_MILLIS);
                setKeepScreenOn(preventsDisplaySleepDuringVideoPlayback);
                break;
            case Player.STATE_ENDED:
                text += "ended";
                onStopPlayback();
                setKeepScreenOn(false);
                videoPlayCallBack.onComplete();
                for (VideoPlayCallback videoPlayCallback : videoPlayCallBackList) {
                    videoPlayCallback.onComplete();
                }
                // The rewind happens before the pause, so the player leaves ENDED and a later play
                // resumes from the start.
                seekTo(0L);
                setPausedModifier(true);
                setAndDisplayController(-1);
                break;
            default:
                text += "unknown";
                break;
        }
    }

    /**
     * READY also marks the end of any pending seek.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        if (playbackState == Player.STATE_READY) {
            onSeekProcessed();
        }
    }

    /**
     * While a new source is pending, the current position is saved so the next prepare can resume
     * there.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        if (playerNeedsSource) {
            updateResumePosition();
        }

        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            player.getRepeatMode();
        }
    }

    // A finished seek leaves no seek time pending.
    private void onSeekProcessed() {
        seekTime = C.TIME_UNSET;
    }

    /**
     * Renderer decoder-initialisation failures and source errors are mapped to string resources;
     * anything else keeps the exception message. Only the primary callback hears about the error.
     * A behind-live-window or HTTP failure rebuilds right away from the default position. Other
     * errors save the position, and the next startPlayback re-prepares from it.
     */
    @Override
    public void onPlayerError(final PlaybackException e) {
        String errorString = "ExoPlaybackException type : " + e.getMessage();

        if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_RENDERER) {
            Throwable cause = e.getCause();

            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                    (MediaCodecRenderer.DecoderInitializationException) cause;
                // A null codecInfo means no decoder was chosen: the query failed, a secure decoder
                // was required, or none exists for the mime type. Otherwise the named decoder
                // failed to start.
                if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = getResources().getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = getResources().getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorString = getResources().getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = getResources().getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                }
            }
        } else if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_SOURCE) {
            errorString = getResources().getString(R.string.unrecognized_media_format);
        }
        videoPlayCallBack.onError(errorString, e);
        playerNeedsSource = true;
        if (isBehindLiveWindow(e)) {
            clearResumePosition();
            initializePlayer();
        } else {
            updateResumePosition();
        }
    }

    /**
     * Needs a non-null player. Non-seekable windows store C.TIME_UNSET, so the default position is
     * used later, and negative positions are clamped to 0.
     */
    private void updateResumePosition() {
        resumeWindow = player.getCurrentWindowIndex();
        resumePosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
            : C.TIME_UNSET;
    }

    private void clearResumePosition() {
        resumeWindow = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;
    }

    @Override
    public void seekToMillis(long time) {
        seekTo(time);
    }

    /**
     * Does nothing without a player; otherwise it records the target so the READY handler can
     * clear it.
     */
    public void seekTo(long timeMillis) {
        if (player != null) {
            seekTime = timeMillis;
            player.seekTo(timeMillis);
        }
    }

    @Override
    public void pause() {
        // Pause requests are ignored while the fullscreen dialog is showing and the video plays
        if (mFullScreenDialog != null && mFullScreenDialog.isShowing()) {
            if (!isPaused) {
                return;
            }
        }
        setPausedModifier(true);
    }

    /**
     * Before a player exists nothing is recorded, so mute and unmute requests made early are lost;
     * setMutedModifier itself does store the flag.
     */
    @Override
    public void unMute() {
        if (null != player) {
            setMutedModifier(false);
        }
    }

    public void play() {
        setPausedModifier(false);
    }

    /**
     * Reports the requested state, not the actual one; it is true while buffering or when audio
     * focus was denied.
     */
    @Override
    public boolean playing() {
        return !isPaused;
    }

    @Override
    public void mute() {
        if (null != player) {
            setMutedModifier(true);
        }
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isVideoEnd() {
        return videoEnd;
    }

    public void setVideoEnd(boolean  videoEnd) {
        this.videoEnd = videoEnd;
    }

    public void setRateModifier(float newRate) {
        rate = newRate;

        if (player != null) {
            PlaybackParameters params = new PlaybackParameters(rate, 1f);
            player.setPlaybackParameters(params);
        }
    }

    /**
     * Volume becomes 0 or 1, so unmuting replaces any volume set through setVolumeModifier.
     */
    public void setMutedModifier(boolean muted) {
        this.muted = muted;
        audioVolume = muted ? 0.f : 1.f;
        if (player != null) {
            player.getAudioComponent().setVolume(audioVolume);
        }
    }

    /**
     * Changes volume without touching the muted flag, so the mute icon may not match a volume of 0
     * set here.
     */
    public void setVolumeModifier(float volume) {
        audioVolume = volume;
        if (player != null) {
            player.getAudioComponent().setVolume(audioVolume);
        }
    }

    /**
     * Before a player exists only the flag is stored; initialization later reads it when it calls
     * setPlayWhenReady(!isPaused).
     */
    private void setPausedModifier(boolean paused) {
        isPaused = paused;

        if (player != null) {
            if (!isPaused) {
                startPlayback();
            } else {
                pausePlayback();
            }
        }
    }

    /**
     * Stored always, but it builds views only once a player exists; otherwise applyModifiers
     * applies it after initialization.
     */
    public void setControls(boolean controls) {
        this.controls = controls;

        if (player == null) {
            return;
        } else {
            setupPlayerViewWithControls();
        }
    }

    /**
     * The argument is unboxed, so it must not be null. It must be set before the seek-limit
     * listener is installed to have effect, and -1 turns the limit off.
     */
    public void setSeekToLimit(Long seekLimit) {
        seekToLimit = seekLimit;
    }

    /**
     * Toggles the controller on whichever view currently shows the player.
     */
    private void togglePlayerControlVisibility() {
        if (player == null) {
            return;
        }
        if (!isFullscreen) {
            if (playerView.isControllerVisible()) {
                playerView.hideController();
            } else {
                playerView.showController();
            }
        } else {
            if (fullScreenPlayerView.isControllerVisible()) {
                fullScreenPlayerView.hideController();
            } else {
                fullScreenPlayerView.showController();
            }
        }
    }

    /**
     * Takes effect at the next tick, since each tick reads the current value.
     */
    public void setProgressUpdateInterval(float progressUpdateInterval) {
        mProgressUpdateInterval = progressUpdateInterval;
    }

    public void setControlDuration(int duration) {
        controlDuration = duration;
    }

    public void setPlayInBackground(boolean _playInBackground) {
        playInBackground = _playInBackground;
    }

    /**
     * Skips the audio focus request and the keep-screen-on call in startPlayback.
     */
    public void setDisableFocus(boolean disable) {
        disableFocus = disable;
    }

    public void setPreventsDisplaySleepDuringVideoPlayback(
        boolean preventsDisplaySleepDuringVideoPlayback) {
        this.preventsDisplaySleepDuringVideoPlayback = preventsDisplaySleepDuringVideoPlayback;
    }

    /**
     * Applies to the inline PlayerView when controls are on, otherwise to exoPlayerView; the
     * fullscreen view keeps its own mode.
     */
    public void setResizeModeModifier(int resizeMode) {
        if (controls) {
            if (playerView != null) {
                playerView.setResizeMode(resizeMode);
            }
        } else {
            if (exoPlayerView != null) {
                exoPlayerView.setResizeMode(resizeMode);
            }
        }
    }

    /**
     * REPEAT_MODE_ONE loops the current item, so STATE_ENDED and its rewind-and-pause handling are
     * not reached while repeating.
     */
    public void setRepeatModifier(boolean repeat) {

        if (player != null) {
            if (repeat) {
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }

        this.repeat = repeat;
    }

    public void setReportBandwidth(boolean reportBandwidth) {
        mReportBandwidth = reportBandwidth;
    }

    /**
     * Returns the first renderer of the given type, e.g. C.TRACK_TYPE_AUDIO, or C.INDEX_UNSET when
     * there is no player or no such renderer.
     */
    public int getTrackRendererIndex(int trackType) {
        if (player != null) {
            int rendererCount = player.getRendererCount();
            for (int index = 0; index < rendererCount; index++) {
                if (player.getRendererType(index) == trackType) {
                    return index;
                }
            }
        }
        return C.INDEX_UNSET;
    }

    /**
     * The first non-null source waits for the posted initialization; replacing a different
     * existing URI reloads immediately. Setting the same URI again only rebuilds the factory with
     * the new headers and does not reload. A null URI is ignored.
     */
    public void setSrc(Uri uri, String extension, Map<String, String> headers) {
        if (uri != null) {
            boolean isOriginalSourceNull = srcUri == null;
            boolean isSourceEqual = uri.equals(srcUri);

            srcUri = uri;
            this.extension = extension;
            requestHeaders = headers;
            mediaDataSourceFactory = dataSourceFactoryProvider.createDataSourceFactory(true, requestHeaders);

            if (!isOriginalSourceNull && !isSourceEqual) {
                reloadSource();
            }
        }
    }

    /**
     * Same as setSrc but keeps the current request headers.
     */
    public void setRawSrc(Uri uri, String extension) {
        if (uri != null) {
            boolean isOriginalSourceNull = srcUri == null;
            boolean isSourceEqual = uri.equals(srcUri);

            srcUri = uri;
            this.extension = extension;
            mediaDataSourceFactory = dataSourceFactoryProvider.createDataSourceFactory(true, requestHeaders);

            if (!isOriginalSourceNull && !isSourceEqual) {
                reloadSource();
            }
        }
    }

    /**
     * Marks the source as pending so the posted initialization re-prepares the existing player
     * with the new URI.
     */
    private void reloadSource() {
        playerNeedsSource = true;
        initializePlayer();
    }

    /**
     * The resume point is saved before release, and player is nulled so the next initialization
     * builds a fresh player with current settings. The handler, receiver and bandwidth cleanup run
     * even when no player existed.
     */
    private void releasePlayer() {
        if (player != null) {
            updateResumePosition();
            player.release();
            trackSelector = null;
            player = null;
        }
        progressHandler.removeMessages(SHOW_PROGRESS);
        audioBecomingNoisyReceiver.unregister();
        bandwidthMeter.removeEventListener(this);
    }

    /**
     * Returns null below API 18. Key request properties come as a flat key, value, key, value
     * array; the loop stops at length - 1, so an odd trailing entry is skipped, e.g. length 5 uses
     * pairs 0/1 and 2/3. License loads retry up to 3 times through a single-session manager.
     */
    private DrmSessionManager buildDrmSessionManager(
        UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray) throws UnsupportedDrmException {
        if (Util.SDK_INT < 18) {
            return null;
        }
        HttpMediaDrmCallback drmCallback =
            new HttpMediaDrmCallback(licenseUrl, dataSourceFactoryProvider.createHttpDataSourceFactory(false, requestHeaders));
        if (keyRequestPropertiesArray != null) {
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        return new DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setMultiSession(false)
            .setLoadErrorHandlingPolicy(new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy(3))
            .build(drmCallback);
    }

    /**
     * Buffer settings apply only when a player is built, so the player is released (which saves
     * the resume point) and rebuilt. The rebuild re-prepares from that point.
     */
    public void setBufferConfig(int newMinBufferMs, int newMaxBufferMs,
                                int newBufferForPlaybackMs,
                                int newBufferForPlaybackAfterRebufferMs) {
        minBufferMs = newMinBufferMs;
        maxBufferMs = newMaxBufferMs;
        bufferForPlaybackMs = newBufferForPlaybackMs;
        bufferForPlaybackAfterRebufferMs = newBufferForPlaybackAfterRebufferMs;
        releasePlayer();
        initializePlayer();
    }

    /**
     * The retry count is attached when media sources are built, so the player is rebuilt to use
     * it.
     */
    public void setMinLoadRetryCountModifier(int newMinLoadRetryCount) {
        minLoadRetryCount = newMinLoadRetryCount;
        releasePlayer();
        initializePlayer();
    }

    /**
     * Updates the live selector in place; 0 removes the cap.
     */
    public void setMaxBitRateModifier(int newMaxBitRate) {
        maxBitRate = newMaxBitRate;
        if (player != null) {
            DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
            trackSelector.setParameters(builder
                .setMaxVideoBitrate((maxBitRate == 0) ? Integer.MAX_VALUE : maxBitRate));
        }
    }

    /**
     * The new strategy is used by the next buildMediaSource; the current source is not rebuilt
     * here.
     */
    public void setCachingStrategy(VideoControlState cachingStrategy) {
        this.cachingStrategy = cachingStrategy;
        if (player == null) {
            return;
        }
        setupPlayerViewWithControls();
    }

    public void setCustomOnClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    /**
     * Must be set before the views are built to open straight into fullscreen; it also makes the
     * track selector use the screen size.
     */
    public void setPlayDirectlyInFullScreen(boolean playDirectly) {
        playDirectlyInFullScreen = playDirectly;
    }

    /**
     * No duplicate check is made, so a callback registered twice is notified twice.
     */
    public void registerVideoPlayCallback(VideoPlayCallback videoPlayCallback) {
        videoPlayCallBackList.add(videoPlayCallback);
    }

    /**
     * Every attach posts initialization. With a prepared player already present, this only re-adds
     * the control listener and re-applies the modifiers.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initializePlayer();
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    /**
     * These remaining Player.Listener overrides forward to the interface's default methods, which
     * do nothing.
     */
    @Override public void onAvailableCommandsChanged(Player.Commands availableCommands) { Player.Listener.super.onAvailableCommandsChanged(availableCommands); }

    @Override public void onCues(List cues) { Player.Listener.super.onCues(cues); }

    @Override public void onDeviceInfoChanged(DeviceInfo deviceInfo) { Player.Listener.super.onDeviceInfoChanged(deviceInfo); }

    @Override public void onEvents(Player player, Player.Events events) { Player.Listener.super.onEvents(player, events); }

    @Override public void onIsLoadingChanged(boolean b) { Player.Listener.super.onIsLoadingChanged(b); }

    @Override public void onIsPlayingChanged(boolean isPlaying) { Player.Listener.super.onIsPlayingChanged(isPlaying); }

    @Override public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) { Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs); }

    @Override public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) { Player.Listener.super.onMediaItemTransition(mediaItem, reason); }

    @Override public void onMediaMetadataChanged(MediaMetadata mediaMetadata) { Player.Listener.super.onMediaMetadataChanged(mediaMetadata); }

    @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason); }

    @Override public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) { Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason); }

    @Override public void onPlayerErrorChanged(@Nullable PlaybackException playbackException) { Player.Listener.super.onPlayerErrorChanged(playbackException); }

    @Override public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) { Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata); }

    /**
     * This overload does nothing; seek limiting is handled by the listener from
     * setUpControlDispatcher.
     */
    @Override public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) { Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason); }

    @Override public void onRenderedFirstFrame() { Player.Listener.super.onRenderedFirstFrame(); }

    @Override public void onRepeatModeChanged(int repeatMode) { }

    @Override public void onSeekBackIncrementChanged(long l) { Player.Listener.super.onSeekBackIncrementChanged(l); }

    @Override public void onSeekForwardIncrementChanged(long l) { Player.Listener.super.onSeekForwardIncrementChanged(l); }

    @Override public void onShuffleModeEnabledChanged(boolean b) { }

    @Override public void onSkipSilenceEnabledChanged(boolean b) { Player.Listener.super.onSkipSilenceEnabledChanged(b); }

    @Override public void onSurfaceSizeChanged(int i, int i1) { Player.Listener.super.onSurfaceSizeChanged(i, i1); }

    @Override public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) { Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters); }

    @Override public void onTracksChanged(Tracks tracks) { Player.Listener.super.onTracksChanged(tracks); }

    @Override public void onVideoSizeChanged(VideoSize videoSize) { Player.Listener.super.onVideoSizeChanged(videoSize); }

    @Override public void onVolumeChanged(float v) { Player.Listener.super.onVolumeChanged(v); }
}
