/*
 * Builds the album page from a DetailsAlbumViewEntity that newInstance stores in the fragment's
 * arguments. onCreateView reads it back and writes it into the shared section layout.
 */
package shared.core.modules.main.profile.screens.details.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welbevia.welbevia.core.provider_profile.screens.detail.album.entity.DetailsAlbumViewEntity;

import shared.core.modules.main.Ids;
import shared.core.modules.main.Layouts;

/** The details screen's album page: the album's name and description. */
public class AlbumFragment extends Fragment {

    public static AlbumFragment newInstance(@NonNull DetailsAlbumViewEntity entity) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putParcelable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(Layouts.fragment_profile_section, container, false);
        // The "entity" key pairs with newInstance. A fragment created any other way has no
        // arguments, and requireArguments throws.
        DetailsAlbumViewEntity entity = requireArguments().getParcelable("entity");
        ((TextView) view.findViewById(Ids.section_title)).setText(entity.getName());
        ((TextView) view.findViewById(Ids.section_text)).setText(entity.getDescription());
        return view;
    }
}
