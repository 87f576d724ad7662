// Stand-in for the YouTube Android Player API's player view. The real view binds to the YouTube
// app's player service; no such service is on this machine, so initialization always reports
// SERVICE_MISSING to the listener, as the library does on a device without the YouTube app.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalStateException("Developer key cannot be null or empty");
        }
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
