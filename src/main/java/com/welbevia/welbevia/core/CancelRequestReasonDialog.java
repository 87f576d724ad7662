/*
 * Shows a dialog that asks for a typed cancellation or reschedule reason and hands it to the host
 * activity. onCreateView reads the arguments, binds the views and sets the submit button's
 * starting colour, then a text watcher recolours the button as the user types. The colour is only
 * a hint: onClick repeats the same minLength and AppUtil.countUniqueChars checks before calling
 * SubmitListener.onCancelReasonConfirmed with the chosen option index and the trimmed text. The
 * host activity must implement SubmitListener, or the cast on submit throws a ClassCastException.
 */
package com.welbevia.welbevia.core;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class CancelRequestReasonDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Implemented by the host activity; it receives the selected_option_index argument unchanged
     * and the trimmed reason text.
     */
    public interface SubmitListener { void onCancelReasonConfirmed(int index, String reason); }

    public String title;
    /**
     * A minLength of 0 turns off every length and character check; selectedOptionIndex is only
     * passed back through SubmitListener.
     */
    public int minLength, selectedOptionIndex;
    public boolean isReschedule = false;

    public UCTextView titleText;
    public IconTextView crossIcon;
    public UCEditText editText;
    public UCTextView counterText;
    public FrameLayout submitLayout;

    /**
     * Changes only the background colour; the click listener stays attached, so a greyed button
     * still reaches onClick.
     */
    public final void showSubmitDisabled() {
        submitLayout.setBackgroundColor(getResources().getColor(ColorResources.grey_8c));
    }

    public final void showSubmitEnabled() {
        submitLayout.setBackgroundColor(getResources().getColor(ColorResources.black));
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which is why
        // this runs at the top of onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // setCancelable(false) below stops a back press from cancelling the dialog by itself,
            // so this listener is what lets back close it. It acts on key-up only, hides the
            // keyboard first, and returns true to consume the event.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        AppUtil.hideKeyboard(getContext(), editText);
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }

        View view = inflater.inflate(LayoutRes2.dialog_cancel_request_reason, container, false);
        titleText = view.findViewById(ViewIds.dialog_cancel_text);
        crossIcon = view.findViewById(ViewIds.dialog_cancel_cross);
        editText = view.findViewById(ViewIds.dialog_cancel_edit_text);
        counterText = view.findViewById(ViewIds.dialog_cancel_counter_text);
        submitLayout = view.findViewById(ViewIds.dialog_cancel_submit);

        // getArguments() must not be null here. A missing min_length or selected_option_index
        // reads as 0, a missing is_reschedule reads as false, and a missing title falls back to
        // the cancellation_reason string.
        Bundle extras = getArguments();
        title = extras.getString("title", getString(StringResources.cancellation_reason));
        minLength = extras.getInt("min_length");
        selectedOptionIndex = extras.getInt("selected_option_index");
        isReschedule = extras.getBoolean("is_reschedule");

        setCancelable(false);
        titleText.setText(title);
        crossIcon.setOnClickListener(this);

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        AppUtil.toggleKeyboard(getContext());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trims first, so leading and trailing spaces never count toward minLength; with
                // minLength 20, "  short reason  " is 12 characters after trimming and keeps the
                // button grey.
                String str = editable.toString().trim();
                // With minLength 0 the watcher changes nothing, leaving the enabled colour set
                // below.
                if (minLength != 0) {
                    if (str.length() >= minLength && AppUtil.countUniqueChars(str) > 5) {
                        showSubmitEnabled();
                    } else {
                        showSubmitDisabled();
                    }
                }
            }
        });

        // Sets the starting state once the watcher is attached. With no rule, the counter is
        // hidden and the button starts enabled; otherwise the counter shows the minimum and the
        // button starts grey.
        if (minLength == 0) {
            counterText.setVisibility(View.GONE);
            showSubmitEnabled();
        } else {
            counterText.setText(getString(StringResources.minimum_n_characters, minLength));
            showSubmitDisabled();
        }

        submitLayout.setOnClickListener(this);

        if (isReschedule) {
            editText.setHint(StringResources.please_tell_reschedule_reason);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // retrieve display dimensions
        Window window = getDialog().getWindow();
        Point size = new Point();

        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;

            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The two ids are tested in separate ifs; a view matches at most one of them.
        if (id == ViewIds.dialog_cancel_cross) {
            AppUtil.hideKeyboard(getContext(), editText);
            dismiss();
        }
        if (id == ViewIds.dialog_cancel_submit) {
            String str = editText.getText().toString().trim();
            // The checks run in order. Empty text gets a reschedule- or cancellation-specific
            // prompt, text shorter than minLength gets a more-words prompt, and text failing the
            // countUniqueChars test gets an invalid-reason prompt. With minLength 0, any non-empty
            // text, even a single character, goes straight to the listener.
            if (str.isEmpty()) {
                if (isReschedule) {

                  Toast.makeText(getContext(), StringResources.specify_reschedule_reason,
                          Toast.LENGTH_SHORT).show();
                } else {
                  Toast.makeText(getContext(), StringResources.specify_cancellation_reason,
                          Toast.LENGTH_SHORT).show();
                }
            } else if (minLength == 0 || str.length() >= minLength) {
                if (minLength == 0 || AppUtil.countUniqueChars(str) > 5) {
                    ((SubmitListener) getActivity()).onCancelReasonConfirmed(selectedOptionIndex, str);
                    // The listener is called before dismiss(), while the dialog is still attached
                    // to the activity.
                    dismiss();
                } else {
                    Toast.makeText(getContext(), StringResources.please_enter_valid_reason, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), StringResources.specify_reason_in_more_words, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
