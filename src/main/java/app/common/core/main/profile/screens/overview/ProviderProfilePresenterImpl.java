package app.common.core.main.profile.screens.overview;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.provider_profile.screens.SectionType;
import com.welbevia.welbevia.core.provider_profile.screens.overview.entities.ProviderProfileActivityEntity;

import java.util.ArrayList;
import java.util.List;

import app.common.core.main.profile.screens.overview.entities.ProfileAboutEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileHeaderEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileTabsEntity;

/**
 * Lays out the profile the entity carries: its title and date as the header, the overview and
 * about tabs, its description as the about section. The banner goes away when tapped; back leaves.
 */
public class ProviderProfilePresenterImpl implements ProviderProfilePresenter {
    public final ProviderProfileView view;
    public final ProviderProfileActivityEntity entity;
    public SectionType.Type selectedSection = SectionType.Type.OVERVIEW;
    public boolean shown;

    public ProviderProfilePresenterImpl(@NonNull ProviderProfileView view, ProviderProfileActivityEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onStart() {
        if (shown) return;
        shown = true;
        view.showLoadingView(false);
        view.showHeaderSection(new ProfileHeaderEntity(entity.getTitle(), entity.getDate()));
        List<Pair<SectionType.Type, String>> tabs = new ArrayList<>();
        tabs.add(new Pair<>(SectionType.Type.OVERVIEW, "Overview"));
        tabs.add(new Pair<>(SectionType.Type.ABOUT, "About"));
        view.showTabs(new ProfileTabsEntity(tabs, "Overview"));
        view.showAboutSection(new ProfileAboutEntity("About", entity.getDescription()));
        view.showCoverImagesHeader(true, entity.getTitle(), entity.getDate(), false);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onBackPressed() {
        view.navigateBack();
    }

    @Override
    public void onBackButtonClicked() {
        view.navigateBack();
    }

    @Override
    public void onBannerClicked() {
        view.showBanner(false, null, null);
    }

    /** The header's action is never shown for this profile (showCoverImagesHeader hides it). */
    @Override
    public void onActionClicked() {
    }

    @Override
    public void onSectionSelected(SectionType.Type type) {
        selectedSection = type;
    }

    @Override
    public String getHeaderFormat() {
        return "%s";
    }

    /** No popup is opened for this profile. */
    @Override
    public void handlePopupPrimaryAction(String mode, String stackId) {
    }

    @Override
    public void handlePopupSecondaryAction(String name, String mode) {
    }
}
