/*
 * Marks the reviews section's row by its own type, while the title and optional text pass
 * unchanged to the shared section row.
 */
package app.common.core.main.profile.screens.overview.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The provider profile's reviews section row. */
public class ProfileReviewsEntity extends ProfileSectionEntity {
    public ProfileReviewsEntity(@NonNull String title, @Nullable String text) {
        super(title, text);
    }
}
