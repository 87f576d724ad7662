/*
 * Gives typed access to one catalogue selection entry: a ConstraintLayout root with a header, an
 * icon, a radio button, a title, an edit label, a bullets container, a RecyclerView, a separator,
 * and an alternate title and subtitle block. inflate builds the tree and passes its root to bind.
 * bind resolves twelve children by id in a fixed order. It either returns a binding holding them
 * all or throws, naming the first id that is absent.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class LayoutCatalogueSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout alternateObjContainer;

    @NonNull
    public final UCTextView alternateObjSubtitle;

    @NonNull
    public final UCTextView alternateObjTitle;

    @NonNull
    public final LinearLayout bulletsContainer;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final CachedImageView icon;

    @NonNull
    public final RadioButton radioButton;

    /**
     * The lookup for this field uses ViewIds.recycler_view, the same id as the preference
     * selection screen's list. There is no clash because each search covers only the views under
     * the root given to bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout separatorContainer;

    @NonNull
    public final UCTextView edit;

    @NonNull
    public final UCTextView separator;

    @NonNull
    public final UCTextView title;

    /**
     * The constructor only stores its arguments; it does not check them. bind passes its arguments
     * in this exact order, and five of them are UCTextView, so a reordering there would still
     * compile and would put the wrong text into the wrong field.
     */
    public LayoutCatalogueSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout alternateObjContainer,
            @NonNull UCTextView alternateObjSubtitle, @NonNull UCTextView alternateObjTitle,
            @NonNull LinearLayout bulletsContainer, @NonNull LinearLayout header,
            @NonNull CachedImageView icon, @NonNull RadioButton radioButton,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout separatorContainer,
            @NonNull UCTextView edit, @NonNull UCTextView separator, @NonNull UCTextView title) {
        this.rootView = rootView;
        this.alternateObjContainer = alternateObjContainer;
        this.alternateObjSubtitle = alternateObjSubtitle;
        this.alternateObjTitle = alternateObjTitle;
        this.bulletsContainer = bulletsContainer;
        this.header = header;
        this.icon = icon;
        this.radioButton = radioButton;
        this.recyclerView = recyclerView;
        this.separatorContainer = separatorContainer;
        this.edit = edit;
        this.separator = separator;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCatalogueSelectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The twelve lookups run top to bottom and the first null jumps out. For example, if
            // the three alternate views and bullets_container are found but header is missing, id
            // equals ViewIds.header when the break happens, and the exception names header.
            id = ViewIds.alternate_obj_container;
            ConstraintLayout alternateObjContainer = ViewBindings.findChildViewById(rootView, id);
            if (alternateObjContainer == null) {
                break missingId;
            }

            id = ViewIds.alternate_obj_subtitle;
            UCTextView alternateObjSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (alternateObjSubtitle == null) {
                break missingId;
            }

            id = ViewIds.alternate_obj_title;
            UCTextView alternateObjTitle = ViewBindings.findChildViewById(rootView, id);
            if (alternateObjTitle == null) {
                break missingId;
            }

            id = ViewIds.bullets_container;
            LinearLayout bulletsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bulletsContainer == null) {
                break missingId;
            }

            id = ViewIds.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ViewIds.icon;
            CachedImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.separator_container;
            LinearLayout separatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (separatorContainer == null) {
                break missingId;
            }

            // The fields edit, separator and title come from the ids tv_edit, tv_separator and
            // tv_title; the prefix is dropped in the field names.
            id = ViewIds.tv_edit;
            UCTextView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = ViewIds.tv_separator;
            UCTextView separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            UCTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed; any other root type
            // fails with ClassCastException only after all twelve lookups have passed.
            return new LayoutCatalogueSelectionBinding((ConstraintLayout) rootView, alternateObjContainer,
                    alternateObjSubtitle, alternateObjTitle, bulletsContainer, header, icon,
                    radioButton, recyclerView, separatorContainer, edit, separator, title);
        }
        // id holds the id of the failed lookup, and getResourceName turns it into the resource's
        // full name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCatalogueSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params; attaching happens below, and only
        // when attachToParent is true.
        View root = inflater.inflate(ServiceSelectionLayouts.layout_catalogue_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
