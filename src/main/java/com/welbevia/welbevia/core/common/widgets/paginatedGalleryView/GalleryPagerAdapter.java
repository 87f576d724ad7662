/*
 * Supplies the pages of a ViewPager: each page inflates a layout holding a zoomable TouchImageView
 * and loads the photo at that position from the current PaginatedDataSource. The page count and
 * the photos are read from the data source on every call, so the pager shows no pages until
 * setDataSource runs. Taps, zoom-scale changes and page selections all go to one
 * PagerInteractionListener, and a value equal to the last one reported is dropped. The constructor
 * registers the page-change listener, so each adapter instance adds one listener to the pager it
 * is given.
 */
package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welbevia.analytics_client.ucanalytics.ScreenTracker;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.common.util.PictureLoaderKt;
import com.welbevia.welbevia.core.common.widgets.TouchImageView;
import com.welbevia.welbevia.core.imageGalleryScreen.ImageGalleryActivity;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

public class GalleryPagerAdapter extends PagerAdapter {
    @NonNull
    public Context context;
    @NonNull
    public ViewPager viewPager;
    @NonNull
    public PagerInteractionListener listener;
    @Nullable
    public PaginatedDataSource dataSource;

    public GalleryPagerAdapter(
            @NonNull Context context,
            @NonNull ViewPager viewPager,
            @NonNull PagerInteractionListener listener
    ) {
        this.context = context;
        this.viewPager = viewPager;
        this.listener = listener;

        // Done in the constructor, so page changes are reported from the first one after
        // construction.
        registerPageListener();
    }

    public final void registerPageListener() {
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Starts at -1, so the first selection is reported even when it is position 0.
            private int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                // A repeat of the position already reported is ignored, so the listener hears each
                // change once.
                if (lastPosition == position) {
                    return;
                }
                lastPosition = position;

                listener.onPageSelected(position);
            }
        });
    }

    /**
     * Stores the source and rebuilds the pages; getCount and instantiateItem read it on every
     * call.
     */
    public void setDataSource(@NonNull PaginatedDataSource dataSource) {
        this.dataSource = dataSource;

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view itself, as returned by instantiateItem, so it can be removed
        // directly.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // Stays zero while no data source is set, which leaves the pager empty.
        int count = 0;
        if (this.dataSource != null) {
            count = this.dataSource.getPhotos().size();
        }
        return count;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated without attaching, because the view is added to the container below and then
        // returned as the page key.
        View v = LayoutInflater.from(this.context).inflate(
                LayoutRes2.paginated_gallery_content_layout,
                container,
                false
        );
        TouchImageView imageView = v.findViewById(ViewIds.paginated_gallery_content_image);
        // Without a data source the page is still added, but it shows no image.
        if (dataSource != null) {
            AppUtil.loadPhotoEntity(
                    dataSource.getPhotos().get(position),
                    imageView);

            // Passes the full screen width in pixels, taken from the system display metrics, as
            // the size for this load.
            PictureLoaderKt.loadPictureInternal(
                    CodeUtil.photoEntityToPictureObject(dataSource.getPhotos().get(position)),
                    imageView,
                    ScreenTracker.getCurrentScreen().getValue(),
                    ImageGalleryActivity.class.getSimpleName(),
                    Resources.getSystem().getDisplayMetrics().widthPixels
            );
        }
        container.addView(v);

        // Taps on the image go to the listener; in PaginatedGalleryView a tap toggles the toolbar
        // and the thumbnails.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPagerTap();
            }
        });
        imageView.setStateChangeListener(new TouchImageView.StateChangeListener() {
            // Begins at 1 (unzoomed), so an unchanged scale of 1 is not reported and only real
            // scale changes reach onPagerSlide.
            private float lastScale = 1f;

            @Override
            public void onStateChanged(float scale) {
                if (lastScale == scale) {
                    return;
                }
                lastScale = scale;
                listener.onPagerSlide(scale);
            }
        });

        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, because instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}
