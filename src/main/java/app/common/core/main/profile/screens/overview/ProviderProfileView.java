/*
 * The calls a profile presenter makes to draw the screen. There is one show method per section
 * entity, plus header and count lines, the popup, two loading states, a banner, back navigation
 * and a Context.
 */
package app.common.core.main.profile.screens.overview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.core.main.profile.screens.overview.entities.ProfileAboutEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileAlbumEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileHeaderEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileHighlightsEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileQualificationsEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileReferencesEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileReviewsEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileSummaryEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileTabsEntity;

/** The provider profile screen as its presenter sees it (written from ProviderProfileActivity). */
public interface ProviderProfileView {
    void navigateBack();

    void showHeaderSection(@NonNull ProfileHeaderEntity entity);

    void showReviewsSection(@NonNull ProfileReviewsEntity entity);

    void showQualificationsSection(@NonNull ProfileQualificationsEntity entity);

    void showTabs(@NonNull ProfileTabsEntity entity);

    void showReferencesSection(@NonNull ProfileReferencesEntity entity);

    void showAboutSection(@NonNull ProfileAboutEntity entity);

    void showHighlightsSection(@NonNull ProfileHighlightsEntity entity);

    /**
     * ProviderProfilePresenterImpl calls this with true, its title, its date and false.
     */
    void showCoverImagesHeader(boolean isDefaultImage, @NonNull String subtitle, @NonNull String detail, boolean isActionVisible);

    /**
     * The count methods take their count already formatted as text, with a flag for the matching
     * action.
     */
    void showProfessionalImagesCount(@NonNull String albumCount, boolean isActionVisible);

    void showQualificationCount(@NonNull String qualificationCount, boolean isActionVisible);

    void showAlbumSection(@NonNull ProfileAlbumEntity entity);

    void showReferenceCount(@NonNull String referenceCount, boolean isActionVisible);

    void showProfilePopup(@NonNull String url, @NonNull String imageUrl, @NonNull String mainTitle, @NonNull String upperBullet,
                          @NonNull String lowerBullet, @NonNull String positiveCta, @NonNull String negativeCta);

    /**
     * Loading is split into a dialog and an in-screen view; ProviderProfilePresenterImpl turns the
     * view off with showLoadingView(false) on its first start.
     */
    void showLoadingDialog(boolean isLoading);

    void showLoadingView(boolean isLoading);

    void showSummarySection(@NonNull ProfileSummaryEntity entity);

    /**
     * message and tabName may be null; ProviderProfilePresenterImpl passes false, null, null when
     * the banner is tapped.
     */
    void showBanner(boolean isError, @Nullable String message, @Nullable String tabName);

    void hideContentView();

    /**
     * Used by presenters to start activities and to load data.
     */
    @NonNull
    Context getViewContext();
}
