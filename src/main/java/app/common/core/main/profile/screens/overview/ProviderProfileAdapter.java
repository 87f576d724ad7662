/*
 * Keeps the sections in the order they were added. addSection appends one section and notifies
 * only its position, so rows already bound are not bound again. Every row inflates the same
 * section layout and fills its title and text views from the section at its position.
 */
package app.common.core.main.profile.screens.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.core.main.Ids;
import app.common.core.main.Layouts;
import app.common.core.main.profile.screens.overview.entities.ProfileSectionEntity;
import app.common.core.main.profile.screens.overview.entities.ProfileTabsEntity;

/** The provider profile list over its sections, in the order the presenter shows them. */
public class ProviderProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ProviderProfilePresenterImpl presenter;
    public final List<ProfileSectionEntity> sections = new ArrayList<>();

    public ProviderProfileAdapter(@NonNull ProviderProfilePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void addSection(@NonNull ProfileSectionEntity section) {
        sections.add(section);
        notifyItemInserted(sections.size() - 1);
    }

    /** The position of the tabs row, or -1 while there is none. */
    public int getTabsPosition() {
        // A linear scan returns the first tabs section; for example, if the tabs are added third,
        // the result is 2.
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i) instanceof ProfileTabsEntity) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so viewType is always 0 and every row uses this one
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.fragment_profile_section, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; the text views are looked
        // up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProfileSectionEntity section = sections.get(position);
        ((TextView) holder.itemView.findViewById(Ids.section_title)).setText(section.title);
        ((TextView) holder.itemView.findViewById(Ids.section_text)).setText(section.text);
    }
}
