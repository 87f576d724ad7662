package shared.core.modules.main.profile.screens.details.empty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import shared.core.modules.main.Layouts;

/** The details screen's page for a section the profile has nothing in: the section page left blank. */
public class EmptySectionFragment extends Fragment {

    public static EmptySectionFragment newInstance() {
        return new EmptySectionFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Layouts.fragment_profile_section, container, false);
    }
}
