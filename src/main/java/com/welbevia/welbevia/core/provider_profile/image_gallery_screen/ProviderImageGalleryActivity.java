package com.welbevia.welbevia.core.provider_profile.image_gallery_screen;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.PaginatedGalleryView;
import com.welbevia.welbevia.core.provider_profile.image_gallery_screen.utility.ProviderImageGalleryActivityEntity;

import app.client.modules.core.R;
import app.client.modules.core.common.gallery.paginated.GalleryDataSourceBuilder;
import app.client.modules.core.common.gallery.paginated.PagerInteractionListener;
import app.client.modules.core.common.gallery.paginated.ThumbnailInteractionListener;
import app.client.modules.core.common.navigation.extras.IntentExtraKeys;
import app.client.modules.core.providerprofile.gallery.ProviderImageGalleryPresenter;
import app.client.modules.core.providerprofile.gallery.ProviderImageGalleryPresenterImpl;
import app.client.modules.core.providerprofile.gallery.ProviderImageGalleryView;
import app.client.modules.ui.base.BaseActivity;

/**
 * Full-screen paginated gallery; the view forwards paging, thumbnail and share events to the
 * presenter.
 */
public class ProviderImageGalleryActivity extends BaseActivity implements ProviderImageGalleryView {
    public ProviderImageGalleryPresenter presenter;
    public PaginatedGalleryView galleryView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById, or galleryView is null.
        setContentView(R.layout.activity_provider_image_gallery);

        galleryView = findViewById(R.id.paginated_gallery_view);
        // getParcelableExtra returns null when the extra is absent, so the presenter can receive
        // null despite the entity's NonNull fields.
        presenter = new ProviderImageGalleryPresenterImpl(this,
                (ProviderImageGalleryActivityEntity) getIntent().getParcelableExtra(
                        IntentExtraKeys.Companion.getProviderGalleryEntityKey()));
        // galleryView must already be assigned here, because the listener setup uses it directly.
        initListeners();
        presenter.onStart();
    }

    @NonNull
    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showGallery(@NonNull GalleryDataSourceBuilder dataSourceBuilder, int initialPageNumber, int imagesCount) {
        galleryView.setDataSourceBuilder(dataSourceBuilder);
        galleryView.setCurrentPage(initialPageNumber);
        galleryView.setImagesCount(imagesCount);
    }

    public final void initListeners() {
        galleryView.setBackCallback(new PaginatedGalleryView.BackCallback() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        });

        galleryView.setOnImageChangeListener(new PaginatedGalleryView.OnImageChangeListener() {
            @Override
            public void onImageChanged(final int pagerPostion) {

                // The share callback captures this page's position, so it is replaced on every
                // page change.
                if (presenter.isShareEnabled(pagerPostion)) {

                    galleryView.setShareCallback(new PaginatedGalleryView.ShareCallback() {
                        @Override
                        public void onShareClicked() {
                            presenter.onShareClicked(pagerPostion);
                        }
                    });
                } else {
                    // Clearing it stops a share press from using a previous page's position when
                    // the current page does not allow sharing.
                    galleryView.setShareCallback(null);
                }

            }
        });


        galleryView.setThumbnailInteractionListener(new ThumbnailInteractionListener() {
            @Override
            public void onThumbnailClicked(int index) {
                presenter.onThumbnailClicked(index);
            }
        });

        galleryView.setPagerInteractionListener(new PagerInteractionListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps the base listener's own page-selected handling before notifying the
                // presenter.
                super.onPageSelected(i);
                presenter.onPageSelected(i);
            }
        });
    }
}
