/*
 * The calls the profile screen sends its presenter: lifecycle, back and tap events, the selected
 * section and the popup button results, plus the header format string it reads back.
 */
package app.common.core.main.profile.screens.overview;

import com.welbevia.welbevia.core.provider_profile.screens.SectionType;

/** What the provider profile screen asks of its presenter. */
public interface ProviderProfilePresenter {
    void onStart();

    void onStop();

    void onBackPressed();

    void onBackButtonClicked();

    void onBannerClicked();

    void onActionClicked();

    void onSectionSelected(SectionType.Type type);

    String getHeaderFormat();

    void handlePopupPrimaryAction(String mode, String stackId);

    void handlePopupSecondaryAction(String name, String mode);
}
