/*
 * Shows a centered pop-up dialog that lists info widgets (images, package details, bullet lists)
 * taken from a list passed in through the fragment arguments. newInstance stores the list under
 * the key "data". onViewCreated reads it back with loadArguments before setupViews hands it to
 * ViewDetailsInfoPopUpWidgetsItemAdapter, so that order must hold. onCreateView drops the dialog
 * title, onResume sizes the window from the screen width, and setupViews sizes the card from the
 * screen height. The close icon dismisses the dialog through onClick, and the fragment supplies
 * its activity as the Context the adapter needs.
 */
package com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.DimenResources;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up.helpers.ViewDetailsInfoPopUpWidgetsItemAdapter;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;
import com.welbevia.welbevia.widgetstore.IconTextView;

import java.util.ArrayList;

public class ViewDetailsInfoPopUpDialogFragment extends DialogFragment implements
        View.OnClickListener,
        ViewDetailsInfoPopUpWidgetsItemAdapter.ContextProvider {
    public ArrayList<ViewDetailsInfoPopUpWidgetItemModel> items;

    /**
     * Passing the list through the arguments bundle keeps it when the framework recreates the
     * fragment. The key "data" must match the one read in loadArguments.
     */
    public static ViewDetailsInfoPopUpDialogFragment newInstance(ArrayList<ViewDetailsInfoPopUpWidgetItemModel> items) {
        ViewDetailsInfoPopUpDialogFragment viewDetailsInfoPopUpDialogFragment = new ViewDetailsInfoPopUpDialogFragment();

        Bundle data = new Bundle();
        data.putParcelableArrayList("data", items);
        viewDetailsInfoPopUpDialogFragment.setArguments(data);

        return viewDetailsInfoPopUpDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before any content is added to the window, which is why it is
        // done here and not in onResume.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(ServiceSelectionLayouts.view_detail_info_pop_up_dialog,
                container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // getSize fills the Point with the display size in pixels. For example, a
            // 1080-pixel-wide screen gives a width of 1080 minus the margin_30 offset.
            Point size = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(size);

            // Dialog width is the screen width minus a side margin
            int width = size.x - getResources().getDimensionPixelOffset(DimenResources.margin_30);
            getResources().getDimensionPixelOffset(DimenResources.margin_180);

            // The width is fixed while the height wraps the content, and the window is centered on
            // the screen.
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
        setupViews(view);

    }

    /**
     * Expects items to be loaded already, because the adapter built below reads it directly.
     */
    public final void setupViews(View view) {
        CardView container = view.findViewById(ViewIds.fl_widgets_container);

        // card height is the screen height minus a vertical margin
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            Point size = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(size);

            // The cast requires the card's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            // For example, a 1920-pixel-tall display minus a 240-pixel margin_120 offset gives a
            // 1680-pixel card.
            params.height = size.y - getResources().getDimensionPixelOffset(DimenResources.margin_120);
            container.setLayoutParams(params);

        }

        // setting recycler views


        RecyclerView rvWidgets = view.findViewById(ViewIds.rv_widgets_container);
        rvWidgets.setNestedScrollingEnabled(false);
        rvWidgets.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment passes itself as the ContextProvider, and the adapter later uses it to
        // build layout managers for nested bullet lists.
        rvWidgets.setAdapter(new ViewDetailsInfoPopUpWidgetsItemAdapter(this, items));

        ((IconTextView) view.findViewById(ViewIds.itv_close_button)).setOnClickListener(
                this);

    }

    public final void loadArguments() {
        items = (getArguments().getParcelableArrayList("data"));
    }

    @Override
    public void onClick(View v) {
        // The close icon is the only view given this listener in setupViews.
        int id = v.getId();
        if (id == ViewIds.itv_close_button) {
            dismiss();
        }
    }


    @Override
    public Context provideContext() {
        // getActivity returns null while the fragment is not attached, so the context is only
        // usable during the attached lifecycle.
        return getActivity();
    }
}
