package shared.core.modules.main.profile.screens.details;

import androidx.annotation.NonNull;

/** What the provider profile details screen asks of its presenter. */
public interface ProviderProfileDetailsPresenter {
    void onStart();

    void onTabSelected(@NonNull String tabName);

    void onBackClicked();
}
