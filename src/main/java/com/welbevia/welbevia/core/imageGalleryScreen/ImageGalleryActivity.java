/*
 * Opens a full-screen paginated photo gallery from an ImageGalleryActivityModel passed in the
 * launching Intent under NavigationUtil's data key. The model's photos feed a
 * PaginatedDataSourceBuilder that the gallery view reads from, and the gallery's back control is
 * routed to the activity's normal back handling.
 */
package com.welbevia.welbevia.core.imageGalleryScreen;

import android.os.Bundle;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.PaginatedDataSourceBuilder;
import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.PaginatedGalleryView;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;

import java.util.ArrayList;

public class ImageGalleryActivity extends UcBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_image_gallery);
        PaginatedGalleryView paginatedGalleryView = findViewById(ViewIds.paginated_gallery_view);
        ImageGalleryActivityModel activityModel = getIntent().getParcelableExtra(NavigationUtil.INSTANCE.getKEY_DATA());
        PaginatedDataSourceBuilder dataSourceBuilder = new PaginatedDataSourceBuilder();
        // The raw ArrayList cast holds for a model read from a Parcel, because
        // createTypedArrayList builds an ArrayList.
        dataSourceBuilder.setPhotos((ArrayList) activityModel.getPhotos());
        paginatedGalleryView.setDataSourceBuilder(dataSourceBuilder);
        // A negative position skips showPage, leaving the gallery on its default page.
        if (activityModel.getPosition() >= 0)
            paginatedGalleryView.showPage(activityModel.getPosition());
        paginatedGalleryView.setBackCallback(new PaginatedGalleryView.BackCallback() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });
    }

}
