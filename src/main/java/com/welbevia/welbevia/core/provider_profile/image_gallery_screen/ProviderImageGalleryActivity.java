/*
 * Full-screen provider image gallery that a presenter drives. In onCreate the activity inflates
 * its layout, looks up the paginated gallery view, and builds the presenter from the
 * ProviderImageGalleryActivityEntity passed in the intent. It then registers listeners and only
 * after that calls presenter.onStart. The presenter calls back into showGallery with a data
 * source, a starting page and a count. The listeners send back presses, thumbnail taps and page
 * changes to the presenter. On each image change they also rebuild the share callback based on
 * what the presenter allows.
 */
package com.welbevia.welbevia.core.provider_profile.image_gallery_screen;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.PaginatedDataSourceBuilder;
import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.PaginatedGalleryView;
import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.SimplePaginatedPagerInteractionListener;
import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.ThumbnailInteractionListener;
import com.welbevia.welbevia.core.provider_profile.image_gallery_screen.utility.ProviderImageGalleryActivityEntity;

import app.client.modules.core.providerprofile.gallery.ProviderImageGalleryPresenter;
import app.client.modules.core.providerprofile.gallery.ProviderImageGalleryPresenterImpl;
import app.client.modules.core.providerprofile.gallery.ProviderImageGalleryView;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;

public class ProviderImageGalleryActivity extends UcBaseActivity implements ProviderImageGalleryView {
    public ProviderImageGalleryPresenter presenter;
    /**
     * This field must be assigned before initListeners runs, because every listener is installed
     * on it.
     */
    public PaginatedGalleryView galleryView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_image_gallery);

        galleryView = findViewById(R.id.paginated_gallery_view);
        // The cast assumes the launcher put a ProviderImageGalleryActivityEntity under
        // NavigationUtil's KEY_DATA key. The presenter receives both this view and that entity.
        presenter = new ProviderImageGalleryPresenterImpl(this,
                (ProviderImageGalleryActivityEntity) getIntent().getParcelableExtra(
                        NavigationUtil.INSTANCE.getKEY_DATA()));
        // Listeners are attached before the presenter starts, so page and thumbnail events raised
        // once the gallery is shown already reach the presenter.
        initListeners();
        presenter.onStart();
    }

    @NonNull
    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showGallery(@NonNull PaginatedDataSourceBuilder dataSourceBuilder, int initialPageNumber, int imagesCount) {
        // The presenter calls this method. The data source is installed before showPage, so the
        // initial page is looked up in the new source. totalCount is then set from the presenter's
        // image count.
        galleryView.setDataSourceBuilder(dataSourceBuilder);
        galleryView.showPage(initialPageNumber);
        galleryView.totalCount = imagesCount;
    }

    public final void initListeners() {
        galleryView.setBackCallback(new PaginatedGalleryView.BackCallback() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });

        galleryView.setOnImageChangeListener(new PaginatedGalleryView.ImageChangeListener() {
            // This gallery widget has no image-change or share events (its listener types are empty).
            public void onImageChanged(final int pagerPostion) {

                // The share action is decided again for every image. When the presenter allows
                // sharing at this position, a callback bound to the position is installed.
                // Otherwise the callback is cleared, so an earlier image's share action is not
                // left active.
                if (presenter.isShareEnabled(pagerPostion)) {

                    galleryView.setShareCallback(new PaginatedGalleryView.ShareCallback() {
                        public void onShareClicked() {
                            // pagerPostion is final and captured, so a share click reports the
                            // position that was current when the callback was made, not the
                            // current page.
                            presenter.onShareClicked(pagerPostion);
                        }
                    });
                } else {
                    galleryView.setShareCallback(null);
                }

            }
        });


        galleryView.setThumbnailInteractionListener(new ThumbnailInteractionListener() {
            @Override
            public void onThumbnailSelected(int index) {
                // The thumbnail index is passed to the presenter unchanged.
                presenter.onThumbnailClicked(index);
            }
        });

        galleryView.setPagerInteractionListener(new SimplePaginatedPagerInteractionListener() {
            @Override
            public void onPageSelected(int i) {
                // The base listener's handling runs first, and then the page index goes to the
                // presenter.
                super.onPageSelected(i);
                presenter.onPageSelected(i);
            }
        });
    }
}
