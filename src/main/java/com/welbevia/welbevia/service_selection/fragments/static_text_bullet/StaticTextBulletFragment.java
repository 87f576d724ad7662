/*
 * Shows one bulleted static-text question page: a title, an optional coloured description and a
 * RecyclerView of bullet items inside a NestedScrollView. The model comes from the "data" argument
 * through intentHandler, which onViewCreated calls before initComponent builds the views. The host
 * activity, cast to BulletFragmentHost in onAttach, receives the important text when the page
 * appears and a single scroll notification. It can also be asked to show a subscription prompt.
 * The adapter calls showViewDetails on this fragment when a row's "view more" link is tapped, and
 * that opens a details dialog.
 */
package com.welbevia.welbevia.service_selection.fragments.static_text_bullet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.service_selection.fragments.static_text_bullet.StaticTextBulletAdapter.BulletDetailsListener;
import com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up.ViewDetailsInfoPopUpDialogFragment;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionStaticTextBulletModel;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

import java.util.ArrayList;

public class StaticTextBulletFragment extends QuestionBaseFragment implements BulletDetailsListener {

    /**
     * Assigned in onAttach from the host context.
     */
    public BulletFragmentHost listener;
    public QuestionStaticTextBulletModel model;
    /**
     * Becomes true on the first scroll change and is reset nowhere here, so the host is notified
     * at most once per fragment instance.
     */
    public boolean scrolled;

    /**
     * Stores the model under "data", the key intentHandler reads back.
     */
    public static StaticTextBulletFragment newInstance(@NonNull QuestionStaticTextBulletModel model) {
        StaticTextBulletFragment fragment = new StaticTextBulletFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", model);
        fragment.setArguments(args);
        return fragment;
    }

    public StaticTextBulletFragment() {}

    @Override
    public int getIdentifier() {
        // The model's order index becomes this page's identifier.
        return model.getOrderIndex();
    }

    @Override public void viewDidAppear() {
        listener.onImportantText(model.getImportantText());
        // The prompt is requested only when the host returns subscription details and those
        // details say a prompt should be shown.
        if(listener.getSubscriptionDetails() != null && listener.getSubscriptionDetails().shouldShowPrompt()) {
            listener.showSubscriptionPrompt();
        }
    }

    @Override public void viewDidDisappear() {

    }

    @Override public void showViewDetails(ArrayList<ViewDetailsInfoPopUpWidgetItemModel> items) {
        // getActivity is null while the fragment is detached, and then no dialog is shown.
        if (this.getActivity() != null) {
            // The dialog is shown on the activity's framework fragment manager under the tag
            // "view_details".
            ViewDetailsInfoPopUpDialogFragment.newInstance(items)
                    .show(this.getActivity().getFragmentManager(), "view_details");
        }
    }

    @Override
    public void initComponent(View view) {
        NestedScrollView nestedScrollView = view.findViewById(ViewIds.nsv_container);
        // Nested scrolling is turned off on the scroll container itself.
        nestedScrollView.setNestedScrollingEnabled(false);
        // The callback runs on any scroll change, whatever the position, and the first change
        // calls onScrolledToEnd.
        nestedScrollView.setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1,
                                               int i2, int i3) {
                        if (!scrolled) {
                            listener.onScrolledToEnd();
                            scrolled = true;
                        }
                    }
                });
        UCTextView question = view.findViewById(ViewIds.textView_question);
        question.setText(model.getTitle());
        UCTextView questionDescription = view.findViewById(ViewIds.tv_question_description);
        questionDescription.setTextColor(UcColor.parseColor(model.getDescriptionColor()));
        CodeUtil.setOrHideText(model.getDescription(), questionDescription);
        RecyclerView bulletItems = view.findViewById(ViewIds.rv_bullet_items);
        // The list does not scroll by itself, so the NestedScrollView scrolls the title,
        // description and bullets together.
        bulletItems.setNestedScrollingEnabled(false);
        bulletItems.setLayoutManager(new LinearLayoutManager(getContext()));
        // This fragment is passed to the adapter as its BulletDetailsListener.
        bulletItems.setAdapter(new StaticTextBulletAdapter(this, model.getTextItems()));
    }

    @Override
    public void intentHandler() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the model stays null.
            model = bundle.getParcelable("data");
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BulletFragmentHost, or this cast throws ClassCastException.
        listener = (BulletFragmentHost) context;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ServiceSelectionLayouts.statictextbullet_fragment, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model must be loaded before initComponent reads it.
        intentHandler();
        initComponent(view);
    }

    public interface BulletFragmentHost {
        void onImportantText(final ImportantTextModel model);
        void onScrolledToEnd();
        SubscriptionDetailsModel getSubscriptionDetails();
        void showSubscriptionPrompt();
    }
}
