/*
 * Drives the provider profile details screen. The constructor turns the entity's section names
 * into tabs, onStart shows the title and tabs and opens the entity's own section, and
 * onTabSelected maps a tab name to its index and hands the type to showSection. The selected field
 * keeps the open tab's index between calls. showSection reads the entity's data store and picks
 * one of the view's page calls.
 */
package shared.core.modules.main.profile.screens.details;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.provider_profile.entity.About;
import com.welbevia.welbevia.core.provider_profile.entity.Album;
import com.welbevia.welbevia.core.provider_profile.entity.DataStore;
import com.welbevia.welbevia.core.provider_profile.entity.PreviewAlbum;
import com.welbevia.welbevia.core.provider_profile.entity.References;
import com.welbevia.welbevia.core.provider_profile.screens.SectionType;
import com.welbevia.welbevia.core.provider_profile.screens.detail.ProviderProfileDetailsActivityEntity;
import com.welbevia.welbevia.core.provider_profile.screens.detail.about.entity.DetailsAboutViewEntity;
import com.welbevia.welbevia.core.provider_profile.screens.detail.album.entity.DetailsAlbumViewEntity;
import com.welbevia.welbevia.core.provider_profile.screens.detail.reference.entity.DetailsReferenceViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab per section name the entity lists (names SectionType does not know are skipped); the
 * entity's section is shown first. A section the profile has no data for shows the empty page.
 * Moving to a tab to the right slides forward, to the left backward.
 */
public class ProviderProfileDetailsPresenterImpl implements ProviderProfileDetailsPresenter {
    public final ProviderProfileDetailsView view;
    public final ProviderProfileDetailsActivityEntity entity;
    /**
     * Tabs in the entity's order, each pairing the resolved section type with the name that is
     * shown and matched in onTabSelected.
     */
    public final List<Pair<SectionType.Type, String>> tabs = new ArrayList<>();
    /**
     * Index into tabs of the open tab; it stays -1 until the first page is shown, which gives that
     * page direction 0.
     */
    public int selected = -1;

    public ProviderProfileDetailsPresenterImpl(@NonNull ProviderProfileDetailsView view, ProviderProfileDetailsActivityEntity entity) {
        this.view = view;
        this.entity = entity;
        for (String name : entity.getSectionNames()) {
            if (SectionType.hasType(name)) tabs.add(new Pair<>(SectionType.findType(name), name));
        }
    }

    @Override
    public void onStart() {
        view.showTitle(entity.getName());
        view.showTabs(tabs);
        // Starts from the default tab name. The loop replaces it with the last tab whose type
        // equals the entity's section type. If neither names a tab, onTabSelected finds no index
        // and no page is shown.
        String first = entity.getDefaultTab();
        for (Pair<SectionType.Type, String> tab : tabs) {
            if (tab.first == entity.getSectionType()) first = tab.second;
        }
        view.selectTab(first);
        onTabSelected(first);
    }

    @Override
    public void onTabSelected(@NonNull String tabName) {
        int index = -1;
        for (int i = 0; i < tabs.size(); i++) {
            // There is no break, so if two tabs share a name the later index wins.
            if (tabs.get(i).second.equals(tabName)) index = i;
        }
        if (index == -1 || index == selected) return;
        // Direction is 0 on the first show and otherwise the sign of the move: from index 1 to 3
        // gives 1, from 3 to 0 gives -1. An unknown name or the already open tab has returned
        // above, so nothing is redrawn.
        int direction = selected == -1 ? 0 : (index > selected ? 1 : -1);
        selected = index;
        showSection(tabs.get(index).first, direction);
    }

    public final void showSection(SectionType.Type type, int direction) {
        DataStore data = entity.getDataStore();
        About about = data.getAbout();
        Album album = data.getAlbum();
        References references = data.getReferences();
        if (type == SectionType.Type.ABOUT && about != null) {
            view.showAbout(new DetailsAboutViewEntity(entity.getId(), about.getTitle(), entity.getSubtitle(),
                    entity.getName(), about), direction);
        } else if (type == SectionType.Type.ALBUM && album != null && album.getAlbums() != null && !album.getAlbums().isEmpty()) {
            // Only the first album is shown; when it has no photo, the entity's image stands in.
            PreviewAlbum first = album.getAlbums().get(0);
            view.showAlbum(new DetailsAlbumViewEntity(first.getUuid(), first.getName(),
                    first.getPhoto() == null ? entity.getImageUrl() : first.getPhoto().getMediumUrl(), first.getCategoryName()), direction);
        } else if (type == SectionType.Type.REFERENCES && references != null && references.getReferences() != null) {
            // References need only a non-null list, so an empty list still gets the references
            // page rather than the empty one.
            view.showReference(new DetailsReferenceViewEntity(entity.getId(), references.getTitle(), entity.getImageUrl(),
                    entity.getName(), entity.getSubtitle(), entity.getTag(), references.getReferences()), direction);
        } else {
            view.showEmptySection(direction);
        }
    }

    @Override
    public void onBackClicked() {
        view.goBack();
    }
}
