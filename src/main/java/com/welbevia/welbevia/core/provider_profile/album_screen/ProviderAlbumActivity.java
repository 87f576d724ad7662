/*
 * Shows a provider's photo album in a three-column grid and passes user actions and lifecycle
 * events to an AlbumPresenter. onCreate looks up the views, hides the title and action icon, and
 * builds the presenter from the entity passed in the launch intent. The presenter then drives the
 * screen back through the AlbumView methods. showAlbum creates the adapter with a header item
 * followed by one item per photo. showPhotos later appends more photos to that same adapter, so
 * showAlbum must have run first.
 */
package com.welbevia.welbevia.core.provider_profile.album_screen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.provider_profile.album_screen.entities.ProviderAlbumActivityEntity;
import com.welbevia.welbevia.core.provider_profile.models.AlbumPhoto;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;
import java.util.List;

import app.modules.main.core.Ids;
import app.modules.main.core.Layouts;
import app.modules.main.core.Strings;
import app.modules.main.core.navigation.intent.keys.IntentKeys;
import app.modules.main.core.profile.album.AlbumAdapter;
import app.modules.main.core.profile.album.AlbumPresenter;
import app.modules.main.core.profile.album.AlbumPresenterImpl;
import app.modules.main.core.profile.album.AlbumView;
import app.modules.main.core.profile.album.items.AlbumHeaderItem;
import app.modules.main.core.profile.album.items.AlbumItem;
import app.modules.main.core.profile.album.items.AlbumPhotoItem;
import com.welbevia.ucutils.DialogUtils;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;

public class ProviderAlbumActivity extends UcBaseActivity implements AlbumView, AlbumAdapter.Listener {

    public RecyclerView recyclerView;
    public UCTextView title;
    public IconTextView actionIcon;
    public AlbumPresenter presenter;
    public AlbumAdapter adapter;

    @Override
    public void setTitleVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the title's space in the layout while it is hidden.
        if (visible) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @NonNull
    public Context getContext() {
        return this;
    }

    /**
     * Shows the shared progress dialog with the please-wait text when show is true, and hides it
     * otherwise.
     */
    @Override
    public void showLoading(boolean show) {
        if (show)
            DialogUtils.showProgressDialog(this, getString(Strings.please_wait_progress_message));
        else
            DialogUtils.hideProgressDialog(this);
    }

    /**
     * The icon starts as GONE in onCreate. It becomes visible, with its click listener, only once
     * the presenter calls this.
     */
    @Override
    public void showActionButton() {
        actionIcon.setVisibility(View.VISIBLE);
        actionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onActionClick();
            }
        });
    }

    /**
     * Messages are not displayed here; they go back to the presenter, which decides how to handle
     * them.
     */
    @Override
    public void showMessage(@NonNull String message) {
        presenter.handleMessage(message);
    }

    /**
     * The header item is always at position 0, followed by the photos in list order. For example,
     * 4 photos give 5 items, and an empty list gives only the header.
     */
    @NonNull
    public final List<AlbumItem> buildItems(@NonNull String title, int photoCount, @Nullable String profileWork, @NonNull List<AlbumPhoto> photos) {
        ArrayList<AlbumItem> items = new ArrayList<>();
        items.add(new AlbumHeaderItem(title, photoCount, profileWork));

        for (AlbumPhoto albumPhoto : photos) {
            items.add(new AlbumPhotoItem(albumPhoto.getPhotoUuid(), albumPhoto.getImageObject()));
        }

        return items;
    }

    @Override
    public void showAlbum(@NonNull String title, int photoCount, @Nullable String profileWork, @NonNull List<AlbumPhoto> photos) {
        this.title.setText(title);
        // Each call builds a new adapter and replaces the old one, so photos appended earlier
        // through showPhotos are dropped.
        adapter = new AlbumAdapter(buildItems(title, photoCount, profileWork, photos), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        presenter.onRefresh();
    }

    /**
     * Appends a later batch of photos to the adapter that showAlbum created. Calling this before
     * showAlbum leaves adapter null.
     */
    @Override
    public void showPhotos(@NonNull ArrayList<AlbumPhoto> photos) {
        ArrayList<AlbumPhotoItem> items = new ArrayList<>();
        for (AlbumPhoto albumPhoto : photos) {
            items.add(new AlbumPhotoItem(albumPhoto.getPhotoUuid(), albumPhoto.getImageObject()));
        }
        adapter.addPhotos(items);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_provider_album);

        recyclerView = findViewById(Ids.album_recycler_view);
        title = findViewById(Ids.album_title);
        title.setVisibility(View.INVISIBLE);

        Toolbar toolbar = findViewById(Ids.toolbar);
        setToolbar(toolbar);

        actionIcon = findViewById(Ids.album_action_icon);
        actionIcon.setVisibility(View.GONE);

        // Three photos per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ProviderAlbumActivityEntity entity = getIntent().getParcelableExtra(IntentKeys.PROVIDER_ALBUM_ENTITY.getKey());

        // The presenter is built last, after every view field it can reach through the AlbumView
        // calls has been assigned.
        presenter = new AlbumPresenterImpl(this, entity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter start and stop follow the framework calls, so its work is tied to the screen's
        // visible period.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
