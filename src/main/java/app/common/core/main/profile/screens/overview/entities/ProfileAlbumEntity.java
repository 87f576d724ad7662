/*
 * Marks the album section's row by its own type, while the title and optional text pass unchanged
 * to the shared section row.
 */
package app.common.core.main.profile.screens.overview.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The provider profile's album section row. */
public class ProfileAlbumEntity extends ProfileSectionEntity {
    public ProfileAlbumEntity(@NonNull String title, @Nullable String text) {
        super(title, text);
    }
}
