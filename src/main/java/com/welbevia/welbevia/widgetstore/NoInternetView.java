package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import com.welbevia.welbevia.widgetstore.uc_webview.CustomWebView;
import com.welbevia.utilities.NetworkUtils;

/**
 * View to be displayed on network loss.
 */

public class NoInternetView extends RelativeLayout {

    /**
     * Page that openGame loads into the game web view, read from the app's bundled assets.
     */
    public static String GAME_URL = "file:///android_asset/index.html";

    public Context context;
    public LinearLayout noNetworkLayout;
    public RefreshClickListener refreshClickListener;
    public TextView startGameButton;
    public ViewGroup noInternetContainer;
    public ViewGroup gameViewContainer;
    public CustomWebView gameWebView;
    public IconTextView closeGameIcon;
    public NoNetworkListener noNetworkListener;
    public TextView pageReadyText;
    /**
     * While true, setVisibility leaves the view as it is. openGame sets it and closeGame clears
     * it.
     */
    public boolean visibilityLocked = false;
    /**
     * Set when the page becomes ready while a game is open, so closing the game then hides this
     * view. Any VISIBLE request clears it.
     */
    public boolean pendingShow = false;

    public NoInternetView(Context context) {
        super(context);
        initViews(context);
    }

    public NoInternetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NoInternetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(final Context context) {

        this.context = context;

        // Inflating layout and setting default view visibility to GONE.
        LayoutInflater.from(context).inflate(LayoutRes2.no_internet_layout, this);
        // Goes through the overridden setVisibility. visibilityLocked is still false here, so this
        // always takes effect.
        setVisibility(GONE);

        // Setting view background color.
        setBackgroundColor(ContextCompat.getColor(context, ColorResources.white));

        // Initializing views.
        noNetworkLayout = (LinearLayout) findViewById(WidgetStoreIds.nonetwork);
        startGameButton = (TextView) findViewById(WidgetStoreIds.game_start_button);
        noInternetContainer = (ViewGroup) findViewById(WidgetStoreIds.fl_no_internet_container);
        gameViewContainer = (ViewGroup) findViewById(WidgetStoreIds.game_view_container);

        // Adding on click listeners.
        noNetworkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting the wobble animation
                startWobble();

            }
        });
        startGameButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame();
                // Runs after openGame, so the refresh is requested while the game is on screen.
                refreshClickListener.onRefresh();
            }
        });
    }

    /**
     * Reveals the "Page is ready" text once a game view exists.
     */
    public void revealPageReady() {
        // With no game inflated there is nothing to reveal, and pendingShow is left unchanged.
        if (gameWebView == null) return;
        pendingShow = true;
        // Animate the content container
        TransitionManager.beginDelayedTransition(noInternetContainer);
        if (pageReadyText != null) {
            pageReadyText.setVisibility(VISIBLE);
        }
    }

    /**
     * Wobble the view to show there is no internet.
     */
    public final void startWobble() {

        // Loading animation.
        Animation wobble = AnimationUtils.loadAnimation(context, AnimRes.wobble);

        // Resetting animation.
        wobble.reset();

        // Setting animation not to fall back.
        wobble.setFillAfter(true);

        // Starting the animation.
        noNetworkLayout.startAnimation(wobble);
        wobble.setAnimationListener(new Animation.AnimationListener() {

            // Keeping track of last toast for avoiding continuous popping.
            public long lastToastTime = 0;

            @Override
            public void onAnimationStart(Animation animation) {
                // NOOP.
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing animation.
                noNetworkLayout.clearAnimation();

                // If still no network refresh fails, showing a toast.
                if (!NetworkUtils.isAnyNetworkConnected(context)) {

                    // Notified on every failed retry, not throttled like the toast.
                    if (noNetworkListener != null) {
                        noNetworkListener.onNoNetwork();
                    }
                    // At most one toast per 2000 ms from this listener. lastToastTime starts at 0,
                    // so the first failure always shows one.
                    if (System.currentTimeMillis() - lastToastTime > 2000) {
                        lastToastTime = System.currentTimeMillis();
                        Toast.makeText(context.getApplicationContext(),
                            context.getString(StringResourceIds.kindly_check_your_internet),
                                Toast.LENGTH_SHORT).show();
                    }

                } else {

                    // If internet is connected again, hiding and triggering refresh.
                    hide();
                    // hide has no effect while a game holds visibilityLocked, but the refresh
                    // still fires.
                    if (refreshClickListener != null) {
                        refreshClickListener.onRefresh();
                    }

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // NOOP.
            }
        });
    }

    /**
     * Call to show the view.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Call to hide the view.
     */
    public void hide() {
        setVisibility(GONE);
    }

    public void openGame() {
        // Locked first so that hide calls made while the game runs leave this view on screen.
        visibilityLocked = true;
        // The game layout is inflated only once. Later calls reuse the same web view.
        if (gameWebView == null) {
            LayoutInflater.from(context).inflate(LayoutRes2.layout_game_view, gameViewContainer, true);
            gameWebView = (CustomWebView) findViewById(WidgetStoreIds.game_webview);
            closeGameIcon = (IconTextView) findViewById(WidgetStoreIds.itv_close_game_icon);
            pageReadyText = (TextView) findViewById(WidgetStoreIds.tv_page_ready);
        }
        closeGameIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeGame();
                // closeGame has already cleared the lock, so this hide takes effect.
                if (pendingShow) {
                    hide();
                }
            }
        });
        gameViewContainer.setVisibility(VISIBLE);
        // Reloaded on every open, since closeGame blanks the page.
        gameWebView.loadUrl(GAME_URL);
        // Auto-start the game by simulating spacebar after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted 1000 ms after loadUrl on the looper of the thread that called openGame,
                // giving the page that long to load.
                gameWebView.evaluateJavascript(
                    "document.dispatchEvent(new KeyboardEvent('keydown',{'keyCode':32,'which':32}));",
                    null);
            }
        }, 1000);
    }

    /**
     * Expects openGame to have run, since gameWebView and the container are used without checks.
     */
    public void closeGame() {
        visibilityLocked = false;
        gameViewContainer.setVisibility(GONE);
        // Blanking the page stops the running game while keeping the web view for reuse.
        gameWebView.loadUrl("about:blank");
    }

    /**
     * Sets a {@link NoNetworkListener}.
     */
    public void setNoNetworkListener(NoNetworkListener noNetworkListener) {
        this.noNetworkListener = noNetworkListener;
    }

    /**
     * Set the {@link RefreshClickListener} instance.
     * - Call to receive updates when refresh button is clicked.
     */
    public void setRefreshClickListener(RefreshClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // A VISIBLE request clears pendingShow even when the lock blocks the change itself.
        if (!visibilityLocked) {
            super.setVisibility(visibility);
        }
        if (visibility == VISIBLE) {
            pendingShow = false;
        }
    }

    // Listens the user of any click events on the retry button.
    public interface RefreshClickListener {
        void onRefresh();
    }

    public interface NoNetworkListener {
        void onNoNetwork();
    }
}
