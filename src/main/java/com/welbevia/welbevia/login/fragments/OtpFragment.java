/*
 * Runs a four-digit code entry screen. A hidden edit text takes the input, and onTextChanged
 * copies each character into one of four box views, moving the highlight through currentIndex.
 * When the text is exactly four characters long, the proceed button becomes active, and the code
 * goes to the listener's onOtpComplete either by itself on the fourth character or when proceed is
 * tapped. A 30-second countdown shows the time left and then swaps in the elapsed layout; the
 * resend and call actions restart it. The listener comes from the host context in onAttach or from
 * setListener, and onDetach clears it and cancels the timer.
 */
package com.welbevia.welbevia.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.login.DrawableResources;
import com.welbevia.welbevia.login.LoginLayouts;
import com.welbevia.welbevia.login.LoginSignUpEventHandler;
import com.welbevia.welbevia.login.LoginStrings;
import com.welbevia.welbevia.login.ViewIds;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.base.UcBaseFragment;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;
import com.welbevia.utilities.NetworkUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OtpFragment extends UcBaseFragment implements View.OnClickListener,
    TextWatcher {
  public OtpFragmentListener listener;
  public CountDownTimer countDownTimer;
  public UCTextView timerText;
  public LinearLayout elapsedLayout;
  public LinearLayout proceedButtonLayout;
  public UCTextView loginButtonText;
  public UCEditText otpEditText;
  public String loginType;
  /**
   * The boxes are kept in display order, so list index 0 to 3 matches character positions 0 to 3
   * of the entered code; currentIndex is the box that takes the next typed character and stays
   * within 0 to 3.
   */
  public ArrayList<TextView> otpBoxes = new ArrayList<>();
  public int currentIndex = 0;


  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // If the host does not implement the interface, the cast fails, the exception is reported,
      // and listener keeps whatever value it already had, which may be null.
      listener = (OtpFragmentListener) context;
    } catch (ClassCastException e) {
      UcSharedLogger.reportException(e);
      e.printStackTrace();
    }
  }

  /**
   * Autofill goes through the edit text, so the same onTextChanged path fills the boxes and
   * reports completion.
   */
  public void autoFillOtp(String otp) {
    setOtpText(otp);
  }

  public void setListener(OtpFragmentListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View view) {
    int id = view.getId();
    if (id == ViewIds.resend_otp) {
      // The first tracking event fires even when offline; only with a network is the listener
      // called and the timer restarted.
      boolean networkAvailable =
          NetworkUtils.isAnyNetworkConnected(getActivity());
      LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.EnterOtpSelectedResendOtpClicked);
      if (networkAvailable) {
        listener.onResendOtp();
        LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.OtpPageResendOtpClicked);
        // The running timer is cancelled before a new one starts; otherwise the old timer keeps
        // ticking into timerText and its onFinish would show the elapsed layout during the new
        // countdown.
        if (countDownTimer != null) {
          countDownTimer.cancel();
          startCountdown();
        } else {
          startCountdown();
        }
      } else {
        Toast.makeText(getActivity(),
            LoginStrings.no_internet_connection,
            Toast.LENGTH_LONG).show();
      }
    } else if (id == ViewIds.otp_by_call) {
      if (NetworkUtils.isAnyNetworkConnected(getActivity())) {
        listener.onOtpByCall();
        if (countDownTimer != null) {
          countDownTimer.cancel();
          startCountdown();
        } else {
          startCountdown();
        }
      } else {
        Toast.makeText(getActivity(),
            LoginStrings.no_internet_connection,
            Toast.LENGTH_LONG).show();
      }
    } else if (id == ViewIds.login_frags_back_icon) {
      if (!loginType.equals("edit_profile")) {
        getActivity().onBackPressed();
      }
    } else if (id == ViewIds.otp_button_layout) {
      LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.EnterOtpSelectedProceedLoginAuto);
      listener.onOtpComplete(otpEditText.getText().toString());
    }
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    View view;

    // The arguments are expected to hold login_type_key, phone_key and phone_isd_key; the reads
    // further down use them without a null check.
    if (getArguments() != null &&
        getArguments().getString("login_type_key").equals("edit_profile")) {
      view = inflater.inflate(LoginLayouts.otp_layout,
          container,
          false);
    } else {
      view = inflater.inflate(LoginLayouts.fragment_otp, container, false);
    }
    timerText = view.findViewById(ViewIds.textView_timer);
    timerText.setVisibility(View.VISIBLE);
    elapsedLayout = view.findViewById(ViewIds.fragment_otp_time_elapsed_layout);
    elapsedLayout.setVisibility(View.GONE);

    view.findViewById(ViewIds.login_otp_item_1).setTag("login_otp_item_1");
    view.findViewById(ViewIds.login_otp_item_2).setTag("login_otp_item_2");
    view.findViewById(ViewIds.login_otp_item_3).setTag("login_otp_item_3");
    view.findViewById(ViewIds.login_otp_item_4).setTag("login_otp_item_4");

    otpBoxes.add((TextView) view.findViewById(ViewIds.login_otp_item_1));
    otpBoxes.add((TextView) view.findViewById(ViewIds.login_otp_item_2));
    otpBoxes.add((TextView) view.findViewById(ViewIds.login_otp_item_3));
    otpBoxes.add((TextView) view.findViewById(ViewIds.login_otp_item_4));

    // highlightBox sets currentIndex from the box's list position, here 0, and marks only that
    // box.
    highlightBox(otpBoxes.get(currentIndex));

    otpEditText = view.findViewById(ViewIds.otp_editText);
    proceedButtonLayout = view.findViewById(ViewIds.otp_button_layout);
    // Proceed starts grey with no click listener until four characters arrive.
    proceedButtonLayout.setBackground(getResources().getDrawable(DrawableResources.round_corner_grey_d4_4));
    proceedButtonLayout.setOnClickListener(null);
    loginButtonText = view.findViewById(ViewIds.login_button_text);
    loginButtonText.setText(getString(LoginStrings.login));
    UCTextView phoneNumberText = view.findViewById(ViewIds.login_otp_phone_number);
    otpEditText.addTextChangedListener(this);
    view.findViewById(ViewIds.resend_otp).setOnClickListener(this);
    view.findViewById(ViewIds.otp_by_call).setOnClickListener(this);
    loginType = getArguments().getString("login_type_key");


    String number = getArguments().getString("phone_key");
    phoneNumberText.setText(getArguments().getString("phone_isd_key")
        + " " + number);
    startCountdown();
    // The back key on the root view always goes to the activity's back handling, while the back
    // icon does nothing in the edit_profile flow.
    view.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          getActivity().onBackPressed();
          return true;
        }
        return false;
      }
    });
    LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.OtpPageLoaded);
    LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.EnterOtpViewedEnterOtpViewed);
    bindBoxClicks();
    return view;
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Focus and the keyboard are requested once the view exists, so typing goes straight into the
    // hidden edit text.
    showOtpKeyboard();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clearing the listener and cancelling the timer stops callbacks from reaching a detached
    // host; the timer callbacks also check isAdded.
    listener = null;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = null;
  }

  @Override public void onResume() {
    super.onResume();

    UserExperiorAnalytics.INSTANCE.trackScreen("otp");

    UserExperiorAnalytics.INSTANCE.onOrientationChanged(180000);
  }


  @Override public void beforeTextChanged(CharSequence s,
      int start,
      int count,
      int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Only a length of exactly four enables proceed; any other length, longer ones included,
    // disables it again.
    if (s != null && s.length() == 4) {
      proceedButtonLayout.setBackground(getResources().getDrawable(DrawableResources.round_corner_purple_4));
      proceedButtonLayout.setOnClickListener(this);
    } else {
      proceedButtonLayout.setBackground(getResources().getDrawable(DrawableResources.round_corner_grey_d4_4));
      proceedButtonLayout.setOnClickListener(null);
    }

    // The watcher reports that count characters replaced before characters. A net gain of one is
    // taken as one typed character at currentIndex, not at start, so edits are assumed to happen
    // at the end. For example, typing a third digit after "12" gives before 0 and count 1; box 2
    // gets s[2] and currentIndex becomes 3.
    if (count >= before) {
      if ((count - before) == 1) {
        otpBoxes.get(currentIndex).setText(s.subSequence(currentIndex, currentIndex + 1));
        // At index 3 the fourth box was just filled, so the index stays at 3 and completion fires
        // if the text is four characters long.
        if (currentIndex < 3) {
          currentIndex++;
          highlightBox(otpBoxes.get(currentIndex));
          // resetBoxBorders greys every box but the new current one, because highlightBox only
          // marks the box it is given.
          resetBoxBorders(otpBoxes.get(currentIndex));
        } else {
          if (s.length() == 4) {
            LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.EnterOtpSelectedProceedLoginAuto);
            listener.onOtpComplete(s.toString());
          }
        }
      } else if (count == 4) {
        // the whole code arrived at once, e.g. pasted or autofilled
        currentIndex = 0;
        // Each box takes the character at its own position while currentIndex walks from 0 to 4;
        // the decrement then leaves it at 3, the last box. Unlike the single-character path,
        // onOtpComplete is called below without a length check.
        for (TextView box : otpBoxes) {
          box.setText(s.subSequence(currentIndex, currentIndex + 1));
          currentIndex++;
        }
        currentIndex--;

        highlightBox(otpBoxes.get(currentIndex));
        resetBoxBorders(otpBoxes.get(currentIndex));
        LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.EnterOtpSelectedProceedLoginAuto);
        listener.onOtpComplete(s.toString());
      }
    } else {
      // Removing four characters at once, such as clearing a full code, also tells the listener
      // through onBackspace.
      if (before == 4) {
        listener.onBackspace();
      }

      // Only one box is cleared per deletion. If the current box holds a digit, it is cleared in
      // place; if not, the index steps back one. After four digits the index stays at 3 with box 3
      // filled, so backspace clears box 3 without moving. After two digits the index is 2 with box
      // 2 empty, so backspace moves to box 1 and clears it.
      if (!TextUtils.isEmpty(otpBoxes.get(currentIndex).getText())) {
        otpBoxes.get(currentIndex).setText("");
      } else if (currentIndex > 0) {
        currentIndex--;
        otpBoxes.get(currentIndex).setText("");
        highlightBox(otpBoxes.get(currentIndex));
        resetBoxBorders(otpBoxes.get(currentIndex));
      }
    }
  }


  @Override public void afterTextChanged(Editable s) {

  }

  /**
   * The countDownTimer field is replaced without cancelling the old timer, so callers that may
   * already have one running cancel it first.
   */
  public void startCountdown() {
    timerText.setVisibility(View.VISIBLE);
    elapsedLayout.setVisibility(View.GONE);
    countDownTimer = new CountDownTimer(30000, 1000) {

      public void onTick(long millisUntilFinished) {


        // Ticks can arrive after the fragment leaves its activity, and getString needs an attached
        // fragment.
        if (OtpFragment.this.isAdded()) {
          UCTextView timeText = OtpFragment.this.timerText;
          // The format gets whole minutes and leftover seconds, both truncated. 25,400 ms left
          // gives 0 minutes and 25 seconds; 29,999 ms gives 0 and 29. With a 30-second timer the
          // minutes are always 0.
          String timeLeft = OtpFragment.this.getString(LoginStrings.login_otp_timer_text,
              TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
              TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                  - TimeUnit.MINUTES.toSeconds(
                  TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
          timeText.setText(timeLeft);
        }
      }

      public void onFinish() {
        if (OtpFragment.this.isAdded()) {
          // On finish the visibility is the reverse of what startCountdown sets: the timer hides
          // and the elapsed layout shows.
          OtpFragment.this.timerText.setVisibility(View.GONE);
          LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.EnterOtpExpiredOtpTimerAuto);
          OtpFragment.this.elapsedLayout.setVisibility(View.VISIBLE);
          LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.OtpPageTimerExpired);
        }
      }
    }.start();
  }

  /**
   * The resend and call callbacks fire only with a network; onOtpComplete gets the full entered
   * text, and onBackspace fires when four characters are removed at once.
   */
  public interface OtpFragmentListener {
    void onResendOtp();

    void onOtpByCall();

    void onOtpComplete(String otpCode);

    void onBackspace();
  }


  /**
   * Boxes are compared by reference, and all but the given one get the light grey border.
   */
  private void resetBoxBorders(View exceptView) {
    for (View box : otpBoxes) {
      if (box != exceptView) {
        box.setBackgroundResource(DrawableResources.border_grey_light);
      }
    }
  }

  /**
   * Empty text and text shorter than four characters are ignored, as is text set before
   * onCreateView fills the boxes. Text longer than four reaches onTextChanged with a count other
   * than 1 or 4, so no box is filled and proceed stays disabled.
   */
  private void setOtpText(String autofillText) {
    if (!TextUtils.isEmpty(autofillText)) {
      if (autofillText.length() > 3) {
        if (otpBoxes != null && otpBoxes.size() > 0) {
          otpEditText.setText(autofillText);
        }
      }
    }
  }

  /**
   * Both view creation and every box tap use this, so a tap returns focus to the hidden edit text
   * rather than to the box.
   */
  private void showOtpKeyboard() {
    otpEditText.requestFocus();
    otpEditText.setFocusableInTouchMode(true);
    CodeUtil.showSoftKeyboard(otpEditText,
        getActivity());
  }

  private void bindBoxClicks() {
    View.OnClickListener onBoxClick = new View.OnClickListener() {
      @Override
      public void onClick(View levelView) {
        LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.EnterOtpSelectedProceedLoginClicked);
        showOtpKeyboard();
      }
    };

    for (TextView levelView : otpBoxes) {
      levelView.setOnClickListener(onBoxClick);
    }
  }

  /**
   * Because currentIndex is derived from the box's position, calls that pass
   * otpBoxes.get(currentIndex) leave it unchanged; other borders are not cleared here.
   */
  private void highlightBox(View currentBox) {
    currentIndex = otpBoxes.indexOf(currentBox);
    currentBox.setBackgroundResource(DrawableResources.border_blue_bold_4);
  }
}
