/*
 * A full-screen gallery widget: a ViewPager of zoomable photos, a horizontal thumbnail strip, a
 * toolbar and a position counter, all kept in step through one selected position. The widget is
 * the listener for both of its adapters. It updates its own state in selectPage and the chrome
 * methods, then forwards each event to optional outside listeners. Data arrives through a
 * PaginatedDataSourceBuilder, which is built only once the views exist: setDataSourceBuilder binds
 * at once if onFinishInflate has run, and otherwise onFinishInflate binds it. A tap toggles the
 * toolbar and thumbnails, and zooming to any scale other than 1 hides them.
 */
package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.Locale;

public class PaginatedGalleryView extends FrameLayout
        implements PagerInteractionListener, ThumbnailInteractionListener {
    public IconTextView backButton;
    public IconTextView shareButton;
    public UCTextView countIndicator;
    public ViewPager viewPager;
    public RecyclerView thumbnailList;
    public ThumbnailAdapter thumbnailAdapter;
    public GalleryPagerAdapter pagerAdapter;
    /**
     * When set, the back button is shown and calls this callback; see updateBackButton.
     */
    @Nullable
    public BackCallback backCallback = null;
    @Nullable
    public PagerInteractionListener pagerInteractionListener = null;
    @Nullable
    public ThumbnailInteractionListener thumbnailInteractionListener = null;
    public Context context;
    public Toolbar toolbar;
    public PaginatedDataSourceBuilder dataSourceBuilder;
    /**
     * True while the toolbar and thumbnails are moved away; the show and hide methods check it so
     * an animation is not run twice.
     */
    public boolean toolbarHidden = false;
    /**
     * Zero-based index shared by the pager, the thumbnails and the counter; the counter shows it
     * plus one.
     */
    public int currentPosition = 0;
    /**
     * Stays -1 until bindDataSource sets it to the photo count.
     */
    public int totalCount = -1;
    /**
     * Set at the end of onFinishInflate; setDataSourceBuilder checks it to decide whether it can
     * bind yet.
     */
    public boolean inflated = false;

    public PaginatedGalleryView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PaginatedGalleryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaginatedGalleryView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onPagerTap() {
        // The chrome state flips before any outside listener hears of the tap.
        toggleChrome();

        if (pagerInteractionListener != null) {
            pagerInteractionListener.onPagerTap();
        }
    }

    @Override
    public void onPagerSlide(float state) {
        // Scale 1 means unzoomed, so the chrome comes back; any other scale, such as 2.0 while
        // zoomed in, hides it.
        if (state == 1) {
            showChrome();
        } else {
            hideChrome();
        }

        if (pagerInteractionListener != null) {
            pagerInteractionListener.onPagerSlide(state);
        }
    }

    @Override
    public void onThumbnailSelected(int position) {
        // Moves the pager to the picked thumbnail and refreshes the counter. The thumbnail adapter
        // has already marked this position, so its setSelected finds no change and does not
        // scroll.
        selectPage(position);

        if (thumbnailInteractionListener != null) {
            thumbnailInteractionListener.onThumbnailSelected(position);
        }
    }

    public final void hideChrome() {
        // Already hidden, so the offsets are not applied a second time.
        if (toolbarHidden) {
            return;
        }
        toolbarHidden = true;

        // Moves the toolbar up by its own height and the thumbnail strip down by its own height,
        // both over 300 ms.
        toolbar.animate()
                .translationY(-toolbar.getHeight())
                .setDuration(300L)
                .start();
        thumbnailList.animate()
                .translationY(thumbnailList.getHeight())
                .setDuration(300L)
                .start();

        // The counter fades only if it is visible; onFinishInflate sets it GONE, and while it
        // stays GONE no fade runs.
        if (countIndicator.getVisibility() != View.GONE) {
            countIndicator.animate()
                    .alpha(0)
                    .setDuration(300L)
                    .start();
        }
    }

    public final void init(Context context) {
        this.context = context;
        // The two-argument inflate attaches the layout's views as children of this widget.
        LayoutInflater.from(context).inflate(
                LayoutRes2.fragment_paginated_gallery,
                this
        );
    }

    /**
     * Called by the framework when inflation from XML finishes. A data source builder set before
     * this point is bound at the end of this method.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Assign views.
        toolbar = findViewById(ViewIds.gallery_toolbar);
        viewPager = findViewById(ViewIds.gallery_view_pager);
        thumbnailList = findViewById(ViewIds.gallery_thumbnail_list);
        countIndicator = findViewById(ViewIds.gallery_count_indicator);
        countIndicator.setVisibility(View.GONE);
        backButton = findViewById(ViewIds.gallery_toolbar_back);
        backButton.setVisibility(View.GONE);
        shareButton = findViewById(ViewIds.gallery_toolbar_share);
        shareButton.setVisibility(View.GONE);

        // Initialize thumbnail list.
        thumbnailList.setLayoutManager(
                new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        );
        // This widget is the thumbnail listener, so taps in the strip come back through
        // onThumbnailSelected.
        thumbnailAdapter = new ThumbnailAdapter(this);

        // Initialize view pager.
        pagerAdapter = new GalleryPagerAdapter(this.context, viewPager, this);

        // Attach adapters.
        thumbnailList.setAdapter(thumbnailAdapter);
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, instead of rebuilding them on
        // each swipe.
        viewPager.setOffscreenPageLimit(2);

        // Initialize chrome visibility.
        toolbarHidden = false;
        // From here on, setDataSourceBuilder binds immediately.
        inflated = true;

        // Bind data source if available.
        if (dataSourceBuilder != null) {
            bindDataSource();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The adapter's page listener routes swipes here, so the thumbnails and the counter follow
        // the pager.
        selectPage(position);

        if (pagerInteractionListener != null) {
            pagerInteractionListener.onPageSelected(position);
        }
    }

    public void setBackCallback(@Nullable BackCallback backCallback) {
        this.backCallback = backCallback;
        // updateBackButton shows the button for a non-null callback and hides it for null.
        updateBackButton();
    }

    public void setDataSourceBuilder(@NonNull PaginatedDataSourceBuilder dataSourceBuilder) {
        this.dataSourceBuilder = dataSourceBuilder;

        // Before onFinishInflate the builder is only stored, and onFinishInflate binds it later.
        if (inflated) {
            bindDataSource();
        }
    }

    public void setOnImageChangeListener(@Nullable ImageChangeListener imageChangeListener) {}

    public void setPagerInteractionListener(@Nullable PagerInteractionListener pagerInteractionListener) {
        this.pagerInteractionListener = pagerInteractionListener;
    }

    public void setShareCallback(@Nullable ShareCallback shareCallback) {
        // Sharing is not supported; the share button stays hidden.
        hideShareButton();
    }

    public void setThumbnailInteractionListener(
            @Nullable ThumbnailInteractionListener thumbnailInteractionListener
    ) {
        this.thumbnailInteractionListener = thumbnailInteractionListener;
    }

    public final void bindDataSource() {
        // Needs a non-null builder. Each call builds a new data source over the builder's photo
        // list and gives that same instance to both adapters.
        PaginatedDataSource dataSource = dataSourceBuilder.build(
                this.pagerAdapter,
                this.thumbnailAdapter
        );
        pagerAdapter.setDataSource(dataSource);
        thumbnailAdapter.setDataSource(dataSource);
        // The count text's total (nothing else sets it).
        totalCount = dataSource.getPhotos().size();

        // Asks for more data right away when the source reports another page; the base source
        // never reports one.
        if (dataSource.hasNextPage()) {
            dataSource.loadNextPage();
        }
    }

    public void selectPage(int position) {
        // Order: record the position, mark the thumbnail, move the pager with animation, then
        // redraw the counter from currentPosition.
        currentPosition = position;
        thumbnailAdapter.setSelected(position);
        // If the pager moves, its page listener calls onPageSelected, which runs selectPage again
        // with the same position; the pager and the thumbnail adapter then find nothing to change.
        viewPager.setCurrentItem(position, true);
        updateCountText();
    }

    public void showPage(int position) {
        selectPage(position);
    }

    public final void showChrome() {
        // Already shown, so there is nothing to animate.
        if (!toolbarHidden) {
            return;
        }

        toolbarHidden = false;
        // Returns both bars to their laid-out positions (translation 0).
        toolbar.animate()
                .translationY(0)
                .setDuration(300L)
                .start();
        thumbnailList.animate()
                .translationY(0)
                .setDuration(300L)
                .start();

        if (countIndicator.getVisibility() != View.GONE) {
            countIndicator.animate()
                    .alpha(1)
                    .setDuration(300L)
                    .start();
        }
    }

    public final void toggleChrome() {
        if (!toolbarHidden) {
            hideChrome();
        } else {
            showChrome();
        }
    }

    public final void updateBackButton() {
        // The click listener reads the field on each click, so it calls whichever callback is set
        // at that moment.
        if (backCallback != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    backCallback.onBack();
                }
            });
        } else {
            backButton.setVisibility(View.GONE);
            backButton.setOnClickListener(null);
        }
    }

    public final void updateCountText() {
        // Example: currentPosition 2 and totalCount 7 give "3 / 7"; before binding, totalCount is
        // -1, so the text would read "1 / -1". The default locale decides how the digits are
        // formatted.
        countIndicator.setText(
                String.format(
                        Locale.getDefault(),
                        "%d / %d",
                        currentPosition + 1,
                        totalCount
                )
        );
    }

    /**
     * Hides the button and removes its click handler, so it cannot fire while hidden.
     */
    public final void hideShareButton() {
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(null);
    }

    public interface BackCallback {
        void onBack();
    }

    public interface ImageChangeListener {}

    public interface ShareCallback {}
}
