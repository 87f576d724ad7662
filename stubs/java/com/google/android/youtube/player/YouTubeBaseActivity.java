// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which the
// registry does not serve: the activity base class a player view needs as its host.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
