package app.common.core.main.profile.screens.overview.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A row of the provider profile list: the section's title and its text. */
public class ProfileSectionEntity {
    @NonNull
    public final String title;
    @Nullable
    public final String text;

    public ProfileSectionEntity(@NonNull String title, @Nullable String text) {
        this.title = title;
        this.text = text;
    }
}
