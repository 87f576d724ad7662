/*
 * Holds the profile list's tab row as a list of section type and label pairs, and stores the
 * selected label in the base row's title.
 */
package app.common.core.main.profile.screens.overview.entities;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.provider_profile.screens.SectionType;

import java.util.List;

/** The row of section tabs: each section with its label, and the label selected. */
public class ProfileTabsEntity extends ProfileSectionEntity {
    @NonNull
    public final List<Pair<SectionType.Type, String>> tabs;

    public ProfileTabsEntity(@NonNull List<Pair<SectionType.Type, String>> tabs, @NonNull String selectedTab) {
        // The selected label becomes the inherited title with no text, and getSelectedTab reads
        // that same title back, so the two cannot drift apart.
        super(selectedTab, null);
        this.tabs = tabs;
    }

    @NonNull
    public List<Pair<SectionType.Type, String>> getTabs() {
        return tabs;
    }

    @NonNull
    public String getSelectedTab() {
        return title;
    }
}
