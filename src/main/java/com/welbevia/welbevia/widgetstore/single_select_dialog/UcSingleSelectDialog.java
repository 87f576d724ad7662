/*
 * Shows a dialog that asks the user to pick one option from a list of strings passed in the
 * fragment arguments. Listeners can be set directly, and onAttach fills any that are still null
 * from the host activity. A tap marks only the chosen option, reports its index, and either
 * submits at once or waits for the submit button, which sends the dialog's tag and the chosen
 * index. The showPrimary flag tracks which of two lists is in front. While the secondary list
 * shows, back or dismiss slides it away and brings the primary list back instead of closing.
 */
package com.welbevia.welbevia.widgetstore.single_select_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.widgetstore.AnimRes;
import com.welbevia.welbevia.widgetstore.Dimens;
import com.welbevia.welbevia.widgetstore.LayoutRes2;
import com.welbevia.welbevia.widgetstore.StringResourceIds;
import com.welbevia.welbevia.widgetstore.WidgetStoreIds;
import com.welbevia.welbevia.widgetstore.single_select_dialog.adapters.SingleSelectAdapter;
import com.welbevia.welbevia.widgetstore.single_select_dialog.helpers.LifecycleListener;
import com.welbevia.welbevia.widgetstore.single_select_dialog.helpers.SelectionCallback;
import com.welbevia.welbevia.widgetstore.single_select_dialog.helpers.SelectionListener;
import com.welbevia.welbevia.widgetstore.single_select_dialog.helpers.SubmitListener;
import com.welbevia.welbevia.widgetstore.single_select_dialog.models.OptionItem;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class UcSingleSelectDialog extends DialogFragment
        implements View.OnClickListener, SelectionListener {

    /**
     * When false, updateButtons hides the dismiss button. Read from the "is_dismissible" argument.
     */
    public boolean isDismissible;

    /**
     * Marks the first option selected at creation. It is also the only case in which the submit
     * button can appear.
     */
    public boolean isFirstPreSelected;

    /**
     * When true, any valid tap submits and closes at once, and the submit button stays hidden.
     */
    public boolean isDirectSubmit;

    public SingleSelectAdapter adapter;

    public SingleSelectAdapter secondaryAdapter;

    /**
     * Public so callers can assign them. onAttach only fills the ones still null.
     */
    public SelectionListener selectionListener;
    public SubmitListener submitListener;
    public SelectionCallback dismissListener;
    public LifecycleListener lifecycleListener;
    public LinearLayout rootView;
    public UCTextView dismissButton;
    public UCTextView submitButton;
    public UCTextView titleView;
    public UCTextView descriptionView;
    public RecyclerView optionsRecycler;
    public RecyclerView secondaryRecycler;

    public String title;
    public String description;
    public String positiveText;
    public String negativeText;
    /**
     * Index last picked in whichever list is in front, and the value submitAndDismiss reports. It
     * stays 0 until a tap, so a pre-selected first option submits as index 0.
     */
    public int selectedIndex;
    /**
     * True while the primary list is in front. It decides which list onOptionSelected and
     * clearSelections work on, and whether back and dismiss close the dialog or return to the
     * primary list.
     */
    public boolean showPrimary;

    public ArrayList<OptionItem> options;
    public ArrayList<OptionItem> secondaryOptions;

    /**
     * The framework recreates fragments through a public no-argument constructor, so all
     * configuration comes from the arguments bundle.
     */
    public UcSingleSelectDialog() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (lifecycleListener != null) {
            lifecycleListener.onDialogReady();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (selectionListener == null && context instanceof SelectionListener) {
            selectionListener = (SelectionListener) context;
        }

        if (submitListener == null && context instanceof SubmitListener) {
            submitListener = (SubmitListener) context;
        }

        if (dismissListener == null && context instanceof SelectionCallback) {
            dismissListener = (SelectionCallback) context;
        }

        if (lifecycleListener == null && context instanceof LifecycleListener) {
            lifecycleListener = (LifecycleListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == WidgetStoreIds.tv_dismiss_button) {
            if (showPrimary) {
                dismiss();
            } else {
                if (dismissListener != null) {
                    dismissListener.onSelectionMade();
                }
                animateSecondaryOut();
            }
        } else if (id == WidgetStoreIds.tv_submit_button) {
            submitAndDismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why the window is
        // adjusted here.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setOnKeyListener(
                    new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(
                                DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Acting only on key release handles one press once. Returning true
                            // consumes it, so the dialog's own back handling does not also close
                            // it.
                            if (keyCode == KeyEvent.KEYCODE_BACK
                                    && event.getAction() == KeyEvent.ACTION_UP) {
                                if (!showPrimary) {
                                    if (dismissListener != null) {
                                        dismissListener.onSelectionMade();
                                    }
                                    animateSecondaryOut();
                                } else {
                                    dismiss();
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
        }
        return inflater.inflate(LayoutRes2.uc_single_select_dialog_layout, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume. The width is the full screen width, minus margin_30 on
        // screens of 400 dpi or more. For example, a 1080 px screen at 420 dpi gets 1080 minus
        // that margin in pixels, while at 320 dpi it gets all 1080.
        Window window = getDialog().getWindow();
        Point point = new Point();
        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getSize(point);
            int dpi = getResources().getDisplayMetrics().densityDpi;
            int resultWidth;
            if (dpi >= 400) {
                resultWidth =
                        point.x - getResources().getDimensionPixelOffset(Dimens.margin_30);
            } else {
                resultWidth = point.x;
            }
            window.setLayout(resultWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing string keys come back null, which the update methods treat as empty, hiding the
        // view or using default button text.
        Bundle bundle = getArguments();

        title = bundle.getString("title");
        description = bundle.getString("description");
        positiveText = bundle.getString("positive_text");
        negativeText = bundle.getString("negative_text");
        isFirstPreSelected =
                bundle.getBoolean("is_first_pre_selected");
        // Built after isFirstPreSelected is read, because createOptions uses it to mark the first
        // item.
        options =
                createOptions(
                        bundle.getStringArrayList("options"),
                        isFirstPreSelected);
        isDirectSubmit = bundle.getBoolean("is_direct_submit");
        isDismissible = bundle.getBoolean("is_dismissible");

        // Views must be found before the update calls below, which all write to them.
        initComponent(view);

        updateTitle();
        updateDescription();
        setupRecyclerView();
        updateButtons();

        showPrimary = true;
    }

    private void initComponent(View view) {
        rootView = view.findViewById(WidgetStoreIds.root_view);
        titleView = view.findViewById(WidgetStoreIds.tv_title);
        descriptionView = view.findViewById(WidgetStoreIds.tv_description);
        dismissButton = view.findViewById(WidgetStoreIds.tv_dismiss_button);
        submitButton = view.findViewById(WidgetStoreIds.tv_submit_button);
        optionsRecycler = view.findViewById(WidgetStoreIds.rv_options);
        secondaryRecycler = view.findViewById(WidgetStoreIds.rv_options_secondary);
    }

    @Override
    public void onOptionSelected(int index) {
        // Negative indexes, and indexes past the end of the list in front, are ignored. Otherwise
        // the index is forwarded, recorded and marked as the only selection. For example, tapping
        // index 2 of 4 primary options leaves only item 2 selected and selectedIndex at 2, and
        // with direct submit the dialog then submits and closes.
        if (index > -1) {
            if (showPrimary && options != null && index < options.size()) {
                if (selectionListener != null) {
                    selectionListener.onOptionSelected(index);
                }
                selectedIndex = index;
                clearSelections();
                options.get(index).setSelected(true);
                adapter.notifyDataSetChanged();
                if (isDirectSubmit) {
                    submitAndDismiss();
                }
            } else if (!showPrimary && secondaryOptions != null && index < secondaryOptions.size()) {
                if (selectionListener != null) {
                    selectionListener.onOptionSelected(index);
                }
                selectedIndex = index;
                clearSelections();
                secondaryOptions.get(index).setSelected(true);
                secondaryAdapter.notifyDataSetChanged();
                if (isDirectSubmit) {
                    submitAndDismiss();
                }
            }
        }
    }

    /**
     * Slides the secondary list out to the right over 300 ms. Its listener then hides the list and
     * brings the primary one back.
     */
    public final void animateSecondaryOut() {
        Animation exitRight =
                AnimationUtils.loadAnimation(requireContext(), AnimRes.exit_to_right);
        exitRight.setDuration(300);
        exitRight.setAnimationListener(createExitAnimationListener());
        secondaryRecycler.startAnimation(exitRight);
    }

    /**
     * Wraps each string in an OptionItem, keeping order. Null or empty input returns an empty
     * list, so selectFirst then marks nothing.
     */
    public final ArrayList<OptionItem> createOptions(ArrayList<String> items, boolean selectFirst) {
        ArrayList<OptionItem> optionItems = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (String item : items) {
                optionItems.add(new OptionItem(item));
            }
            if (selectFirst) {
                optionItems.get(0).setSelected(true);
            }
        }
        return optionItems;
    }

    /**
     * Sends the dialog's tag with selectedIndex, so the host can tell which dialog answered, then
     * closes. submitListener must be set before this runs.
     */
    public final void submitAndDismiss() {
        submitListener.onSubmit(getTag(), selectedIndex);
        dismiss();
    }

    public final void updateButtons() {
        // Checking if dismiss button should be visible or not
        if (isDismissible) {
            // The click listener is attached only when the button is shown, so a hidden dismiss
            // button never reaches onClick.
            dismissButton.setOnClickListener(this);
            if (!TextUtils.isEmpty(negativeText)) {
                dismissButton.setText(negativeText);
            } else {
                dismissButton.setText(StringResourceIds.dismiss_text);
            }
        } else {
            dismissButton.setVisibility(View.GONE);
        }

        // Checking if submit button should be visible or not
        if (isDirectSubmit || !isFirstPreSelected) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setOnClickListener(this);
            if (!TextUtils.isEmpty(positiveText)) {
                submitButton.setText(positiveText);
            } else {
                submitButton.setText(StringResourceIds.submit);
            }
        }
    }

    public final void updateDescription() {
        // TextUtils.isEmpty treats null as empty, so a missing description hides the view.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }

    public final void setupRecyclerView() {
        // Passes the options and this dialog as the adapter's selection listener, and the list's
        // layout manager lays items out vertically.
        adapter = new SingleSelectAdapter(getContext(), options, this);
        optionsRecycler.setAdapter(adapter);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public final void updateTitle() {
        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Unmarks every item in the list in front. It then empties and refills that same list object
     * with its own items in the same order before refreshing, so the list keeps both its identity
     * and its order.
     */
    public final void clearSelections() {
        if (showPrimary) {
            for (OptionItem item : options) {
                item.setSelected(false);
            }
            ArrayList<OptionItem> items = new ArrayList<>();
            items.addAll(options);
            options.clear();
            options.addAll(items);
            adapter.notifyDataSetChanged();
        } else {
            for (OptionItem item : secondaryOptions) {
                item.setSelected(false);
            }
            ArrayList<OptionItem> items = new ArrayList<>();
            items.addAll(secondaryOptions);
            secondaryOptions.clear();
            secondaryOptions.addAll(items);
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    public final Animation.AnimationListener createExitAnimationListener() {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                secondaryRecycler.setVisibility(View.GONE);
                Animation enterLeft =
                        AnimationUtils.loadAnimation(requireContext(), AnimRes.enter_from_left);
                enterLeft.setDuration(300);
                enterLeft.setAnimationListener(
                        new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // These steps run as the slide starts, so taps during the
                                // animation already reach the primary list. showPrimary must
                                // become true before clearSelections so that the primary list, not
                                // the secondary one, is cleared.
                                optionsRecycler.setVisibility(View.VISIBLE);
                                showPrimary = true;
                                updateButtons();
                                clearSelections();
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // do nothing
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                // do nothing
                            }
                        });
                optionsRecycler.startAnimation(enterLeft);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do nothing
            }
        };
    }
}
