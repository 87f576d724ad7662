/*
 * Plays one video in an embedded YouTube player, or hands the link to NavigationUtil.startVideo
 * instead. onCreate reads the launch intent through handleIntent, which fills the static
 * pendingVideoId and the display fields. With an id, onCreate initializes the player view.
 * onInitializationSuccess then attaches the two listeners and cues the video, while
 * stateChangeListener starts playback and a 60-second progress timer. Without an id but with a
 * URL, onCreate hands off to startVideo, and a network error during playback does the same. Back
 * navigation is held until either initialization callback has run.
 */
package youtube;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.util.Navigation.models.YoutubeActivityModel;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;
import com.welbevia.utilities.NetworkUtils;
import com.welbevia.utilities.Utils;
import enums.VideoSourceType;

public class YoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * This is static, so it outlives one activity instance; handleIntent only overwrites it when
     * the incoming id is non-empty.
     */
    public static String pendingVideoId;
    public YouTubePlayer player;
    /**
     * Set only when an ad starts; while it is false, onLoaded starts playback itself.
     */
    public boolean playerReady;
    public boolean videoEnded;
    /**
     * Set by both initialization callbacks, and onBackPressed waits for it.
     */
    public boolean initialized;
    /**
     * Set in onCreate, so the 15, 30 and 45 second marks count from activity creation, not from
     * video start.
     */
    public long startTimeMillis;
    public CountDownTimer progressTimer;

    public String title, subtitle, videoUrl, extraInfo;
    public VideoSourceType videoType;

    public YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onPlaying() {
            UcSharedLogger.logDebugFormat(this, "VIDEO", "Playing");
        }

        @Override
        public void onPaused() {
            UcSharedLogger.logDebugFormat(this, "VIDEO PAUSED", "");
        }

        @Override
        public void onStopped() {
            UcSharedLogger.logDebugFormat(this, "VIDEO STOPPED", "");
        }

        @Override
        public void onBuffering(boolean b) {
        }

        @Override
        public void onSeekTo(int i) {
        }
    };

    public YouTubePlayer.PlayerStateChangeListener stateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {
            UcSharedLogger.logDebugFormat(this, "LOADING", "");
        }

        @Override
        public void onLoaded(String s) {
            UcSharedLogger.logDebugFormat(this, "LOADED", s);
            if (!playerReady) {
                player.play();
            }
        }

        @Override
        public void onAdStarted() {
            playerReady = true;
        }

        @Override
        public void onVideoStarted() {
            // Ticks once per second for 60000 ms and then calls onFinish; the timer is kept so
            // onBackPressed can cancel it.
            progressTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    UcSharedLogger.logDebugFormat(this, "TICK", millisUntilFinished + "");
                    // Log the 15, 30 and 45 second playback marks
                    if ((((System.currentTimeMillis() - startTimeMillis) / 1000) >= 15) && (((System.currentTimeMillis() - startTimeMillis) / 1000) < 16l)) {
                        UcSharedLogger.logDebugFormat(this, "VIDEO", "15");
                    }
                    if ((((System.currentTimeMillis() - startTimeMillis) / 1000) >= 30) && (((System.currentTimeMillis() - startTimeMillis) / 1000) < 31l)) {
                        UcSharedLogger.logDebugFormat(this, "VIDEO", "30");
                    }
                    if ((((System.currentTimeMillis() - startTimeMillis) / 1000) >= 45) && (((System.currentTimeMillis() - startTimeMillis) / 1000) < 46l)) {
                        UcSharedLogger.logDebugFormat(this, "VIDEO", "45");
                    }
                }

                @Override
                public void onFinish() {
                    UcSharedLogger.logDebugFormat(this, "Video " + "finished", "FINISHED");
                }
            };
            progressTimer.start();
        }

        @Override
        public void onVideoEnded() {
            UcSharedLogger.logDebugFormat(this, "Video " + "ended", "ENDED");
            videoEnded = true;
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            UcSharedLogger.logDebugFormat(this, "ERROR", errorReason.toString());
            // The video is reopened through startVideo only for NETWORK_ERROR, while some network
            // is connected and videoUrl is non-empty.
            if (errorReason.name().equals("NETWORK_ERROR") && NetworkUtils.isAnyNetworkConnected(YoutubeActivity.this) && !TextUtils.isEmpty(videoUrl)) {
                NavigationUtil.INSTANCE.startVideo(YoutubeActivity.this, videoUrl);
            }
        }
    };

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // This is set before the null check, so back navigation works even when no player is
        // given.
        initialized = true;
        if (player == null) {
            return;
        }

        player.setPlayerStateChangeListener(stateChangeListener);
        player.setPlaybackEventListener(playbackListener);
        player.d(8);

        player.f(true);
        player.b(false);
        this.player = player;

        // A restored player keeps its own state, so the pending id is cued only on a fresh start.
        if (!wasRestored) {
            player.c(pendingVideoId);
        }
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        Toast.makeText(this, StringResources.failed_to_initialize, Toast.LENGTH_LONG).show();
        // After a failure the activity stays open with only the toast, and back now closes it.
        initialized = true;
    }

    public final void handleIntent(Intent intent) {
        YoutubeActivityModel model = intent.getParcelableExtra(NavigationUtil.INSTANCE.getKEY_DATA());
        if (model != null) {
            title = model.getChannelName();
            subtitle = model.getThumbnailUrl();

            String id = model.getVideoId();
            // videoUrl comes from getTitle and keeps its earlier value when that is empty.
            if (!TextUtils.isEmpty(model.getTitle()))
                videoUrl = model.getTitle();
            extraInfo = model.getSource();
            videoType = model.getType();
            if (!TextUtils.isEmpty(id)) {
                UcSharedLogger.logDebugFormat(this, "INCOMING VIDEO ID ", id);
                pendingVideoId = id;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (initialized) {
            if (progressTimer != null) {
                // Stops the progress ticks so they do not keep logging after the activity is left.
                progressTimer.cancel();
            }
            super.onBackPressed();
        } else {
            // Before initialization finishes, back only shows a wait message.
            Utils.showNonEmptyToast(this, getString(StringResources.initializing_youtube_wait));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.youtube);

        startTimeMillis = System.currentTimeMillis();
        handleIntent(getIntent());

        // A non-empty id, possibly left over in the static field, takes priority over videoUrl.
        if (!TextUtils.isEmpty(pendingVideoId)) {
            YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(ViewIds.youtube_player);
            try {
                // The key comes from the "youtube_key" preference, with a built-in Base64 value
                // decoded when the preference is empty.
                String keyPref = PrefsUtil.getString("youtube_key");
                if (TextUtils.isEmpty(keyPref)) {
                    keyPref = new String(Base64.decode("QUl6YVN5QkRZWTRvNTJaM1JaMFA3RkdCZ0ppcXRQb1Y5eTcxU3dr", Base64.DEFAULT));
                }
                youTubePlayerView.initialize(keyPref, this);
            } catch (IllegalStateException e) {
                UcSharedLogger.reportException(e);
                Utils.showNonEmptyToast(this, getString(StringResources.something_went_wrong));
                finish();
            }

        } else if (!TextUtils.isEmpty(videoUrl)) {
            // The activity is not finished here and stays open behind whatever startVideo opens.
            NavigationUtil.INSTANCE.startVideo(this, videoUrl);
        } else {
            // With neither an id nor a URL, there is nothing to play, so the activity closes.
            Utils.showNonEmptyToast(this, getString(StringResources.something_went_wrong));
            finish();
        }
    }
}
