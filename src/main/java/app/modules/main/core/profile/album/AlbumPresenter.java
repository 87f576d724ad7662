package app.modules.main.core.profile.album;

import androidx.annotation.NonNull;

/** What the provider album screen asks of its presenter. */
public interface AlbumPresenter {
    void onStart();

    void onStop();

    void onActionClick();

    void handleMessage(@NonNull String message);

    void onRefresh();
}
