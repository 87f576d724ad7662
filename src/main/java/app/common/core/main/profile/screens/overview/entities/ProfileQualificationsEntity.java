/*
 * Marks the qualifications section's row by its own type, while the title and optional text pass
 * unchanged to the shared section row.
 */
package app.common.core.main.profile.screens.overview.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The provider profile's qualifications section row. */
public class ProfileQualificationsEntity extends ProfileSectionEntity {
    public ProfileQualificationsEntity(@NonNull String title, @Nullable String text) {
        super(title, text);
    }
}
