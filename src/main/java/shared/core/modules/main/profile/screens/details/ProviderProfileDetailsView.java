/*
 * The presenter drives the screen only through these calls. Every page call carries the slide
 * direction worked out in onTabSelected.
 */
package shared.core.modules.main.profile.screens.details;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.provider_profile.screens.SectionType;
import com.welbevia.welbevia.core.provider_profile.screens.detail.about.entity.DetailsAboutViewEntity;
import com.welbevia.welbevia.core.provider_profile.screens.detail.album.entity.DetailsAlbumViewEntity;
import com.welbevia.welbevia.core.provider_profile.screens.detail.reference.entity.DetailsReferenceViewEntity;

import java.util.List;

/** The provider profile details screen as its presenter sees it (written from ProviderProfileDetailsActivity). */
public interface ProviderProfileDetailsView {
    void goBack();

    @NonNull
    Context getViewContext();

    void showTitle(@NonNull String title);

    void showTabs(@NonNull List<Pair<SectionType.Type, String>> tabs);

    /**
     * direction is 0 for the first page shown, 1 when moving to a tab on the right and -1 when
     * moving to the left.
     */
    void showEmptySection(int direction);

    /**
     * The presenter passes a tab name here, then opens the same tab through onTabSelected.
     */
    void selectTab(@NonNull String message);

    void showAlbum(@NonNull DetailsAlbumViewEntity album, int direction);

    void showAbout(@NonNull DetailsAboutViewEntity about, int direction);

    void showReference(@NonNull DetailsReferenceViewEntity reference, int direction);
}
