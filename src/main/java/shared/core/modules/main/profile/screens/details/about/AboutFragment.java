/*
 * Builds the about page from a DetailsAboutViewEntity carried in the fragment's arguments.
 * newInstance stores the entity, and onCreateView reads it back and fills the two text views of
 * the shared section layout.
 */
package shared.core.modules.main.profile.screens.details.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welbevia.welbevia.core.provider_profile.screens.detail.about.entity.DetailsAboutViewEntity;

import shared.core.modules.main.Ids;
import shared.core.modules.main.Layouts;

/** The details screen's about page: the section's title and the provider's description. */
public class AboutFragment extends Fragment {

    public static AboutFragment newInstance(@NonNull DetailsAboutViewEntity entity) {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        // The framework keeps arguments when it recreates the fragment, so the entity survives
        // where a field would not. This key must match the one read in onCreateView.
        args.putParcelable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.fragment_profile_section, container, false);
        // requireArguments throws if the fragment was built without newInstance.
        DetailsAboutViewEntity entity = requireArguments().getParcelable("entity");
        ((TextView) view.findViewById(Ids.section_title)).setText(entity.getTitle());
        ((TextView) view.findViewById(Ids.section_text)).setText(entity.getDescription());
        return view;
    }
}
