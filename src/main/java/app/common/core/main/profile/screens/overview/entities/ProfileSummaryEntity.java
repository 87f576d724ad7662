/*
 * Marks the summary section's row by its own type, while the title and optional text pass
 * unchanged to the shared section row.
 */
package app.common.core.main.profile.screens.overview.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The provider profile's summary section row. */
public class ProfileSummaryEntity extends ProfileSectionEntity {
    public ProfileSummaryEntity(@NonNull String title, @Nullable String text) {
        super(title, text);
    }
}
