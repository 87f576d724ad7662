/*
 * Shows a four-digit OTP entry sheet: a hidden edit text takes the input, and onTextChanged copies
 * each character into four box views, moves the highlighted box, and enables the proceed button
 * once four characters are present. initComponent runs from onViewCreated. It reads the phone
 * arguments set by newInstance, starts a 30-second resend countdown and wires up the clicks.
 * Results go out through a weakly held OtpCallbackListener, which comes from the host context in
 * onAttach or from setCallbackListener; onDetach clears it and the timer. currentIndex is the
 * shared cursor into textViews, moved by onTextChanged, highlightField and the delete path.
 */
package com.welbevia.welbevia.login.login_bottom_sheet

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.login.DrawableResources
import com.welbevia.welbevia.login.LoginLayouts
import com.welbevia.welbevia.login.LoginSignUpEventHandler
import com.welbevia.welbevia.login.LoginStrings
import com.welbevia.welbevia.login.LoginStyles
import com.welbevia.welbevia.login.ViewIds
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.NetworkUtils

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class OtpBottomSheet : BottomSheetDialogFragment(), View.OnClickListener, TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun afterTextChanged(editable: Editable?) {}

    /**
     * Four box views in display order, so box i shows character i of the edit text.
     */
    private val textViews = ArrayList<TextView>()
    private var otpEditText: UCEditText? = null
    private var timerText: UCTextView? = null
    private var timeElapsedLayout: LinearLayout? = null
    private var buttonLayout: LinearLayout? = null
    private var loginButtonText: UCTextView? = null
    /**
     * Index of the highlighted box; the typing and delete branches of onTextChanged keep it within
     * 0..3.
     */
    private var currentIndex = 0
    private var timer: CountDownTimer? = null
    private var otpAutoFilled = false
    /**
     * Held weakly so the sheet does not keep the listener alive; every call goes through get() and
     * is skipped once the listener is gone.
     */
    private var callbackListener: WeakReference<OtpCallbackListener>? = null
    private var loginType: String? = null
    private val createdAt = System.currentTimeMillis()

    companion object {
        // The sheet is not cancelable, so it closes through the back icon, the key listener set in
        // initComponent, or the host, not by an outside tap.
        fun newInstance(phoneWithoutIsd: String?, isd: String?): OtpBottomSheet {
            val fragment = OtpBottomSheet()
            fragment.isCancelable = false
            val bundle = Bundle()
            bundle.putString("login_type_key", "")
            bundle.putString("phone_key", phoneWithoutIsd)
            bundle.putString("phone_isd_key", isd)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initComponent(view: View) {
        timerText = view.findViewById(ViewIds.textView_timer)
        timerText?.visibility = View.VISIBLE

        timeElapsedLayout = view.findViewById(ViewIds.otp_time_elapsed_layout)
        timeElapsedLayout?.visibility = View.GONE

        buttonLayout = view.findViewById(ViewIds.otp_button_layout)
        // Starts grey with no click listener, so proceed stays disabled until onTextChanged sees
        // exactly four characters.
        buttonLayout?.background = resources.getDrawable(DrawableResources.round_corner_grey_d4_4, null)
        buttonLayout?.setOnClickListener(null)

        loginButtonText = view.findViewById(ViewIds.login_button_text)
        loginButtonText?.text = getString(LoginStrings.login)

        textViews.add(view.findViewById<View>(ViewIds.login_otp_item_1) as TextView)
        textViews.add(view.findViewById<View>(ViewIds.login_otp_item_2) as TextView)
        textViews.add(view.findViewById<View>(ViewIds.login_otp_item_3) as TextView)
        textViews.add(view.findViewById<View>(ViewIds.login_otp_item_4) as TextView)

        // currentIndex is still 0 here, so the first box starts highlighted.
        highlightField(textViews[currentIndex])
        otpEditText = view.findViewById(ViewIds.otp_editText)
        val phoneNumberText = view.findViewById<View>(ViewIds.login_phone_number) as UCTextView
        otpEditText?.addTextChangedListener(this)
        view.findViewById<UCTextView>(ViewIds.bs_resend_otp).setOnClickListener(this)
        view.findViewById<IconTextView>(ViewIds.login_frags_back_icon).setOnClickListener(this)

        // Throws if the fragment was built without arguments; newInstance always sets them. With
        // isd "+91" and phone "9876543210" the label reads "+91 9876543210".
        arguments!!.run {
            loginType = getString("login_type_key")
            val phone = getString("phone_key")
            val phoneIsd = getString("phone_isd_key") + " $phone"
            phoneNumberText.text = phoneIsd
        }
        startTimer()
        // Consumes the back key and routes it to the activity instead of leaving it to the dialog.
        view.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_BACK) {
                activity!!.onBackPressed()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.OtpPageLoaded)

        setupFieldClicks()
    }

    fun unhighlightOthers(theTv: View) {
        for (tv in textViews) {
            if (tv != theTv) {
                tv.setBackgroundResource(DrawableResources.border_grey_light)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbackListener = WeakReference(context as OtpCallbackListener)
        } catch (e: ClassCastException) {
            UcSharedLogger.reportException(e)
            e.printStackTrace()
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(LoginLayouts.otp_bottom_sheet, viewGroup, false)
    }

   /**
    * Sets the flag, then takes the same path as setOtpText.
    */
   fun autoFillOtp(otp: String) {
        otpAutoFilled = true
        setOtpText(otp)
    }

    /**
     * Null, empty or fewer than four characters are ignored; setting the edit text fires
     * onTextChanged, which fills the boxes and submits.
     */
    fun setOtpText(otp: String?) {
        if (!TextUtils.isEmpty(otp) && otp!!.length > 3) {
            if (textViews.size > 0) {
                otpEditText?.setText(otp)
            }
        }
    }

    /**
     * Focus and touch-mode focus must be on the hidden edit text before the soft keyboard is
     * shown, since the boxes themselves take no input.
     */
    fun showKeyboard() {
        otpEditText?.requestFocus()
        otpEditText?.isFocusableInTouchMode = true
        CodeUtil.showSoftKeyboard(otpEditText, activity)
    }

    fun setupFieldClicks() {
        val onClickListener = View.OnClickListener {
            showKeyboard()
        }
        for (i in textViews) {
            i.setOnClickListener(onClickListener)
        }
    }

    fun setCallbackListener(otpCallbackListener: OtpCallbackListener) {
        callbackListener = WeakReference(otpCallbackListener)
    }

    /**
     * The proceed button only has this listener while four characters are entered, so the
     * otp_button_layout case only runs with a full code.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.bs_resend_otp -> {
                if (NetworkUtils.isAnyNetworkConnected(activity)) {
                    callbackListener?.get()?.onResendOtp()
                    LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.OtpPageResendOtpClicked)
                    // The old countdown is cancelled first so two timers never update the label at
                    // once.
                    if (timer != null) {
                        timer!!.cancel()
                        startTimer()
                    } else {
                        startTimer()
                    }
                } else {
                    Toast.makeText(activity, getString(LoginStrings.no_internet_connection), Toast.LENGTH_LONG).show()
                }
            }
            ViewIds.login_frags_back_icon -> run {
                callbackListener?.get()?.onBackClicked()
                dismiss()
            }
            ViewIds.otp_button_layout -> {
                LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.EnterOtpSelectedProceedLoginAuto)
                callbackListener?.get()?.onOtpEntered(otpEditText!!.text.toString())
            }
            else -> {
            }
        }
    }

    fun startTimer() {
        timerText?.visibility = View.VISIBLE
        timeElapsedLayout?.visibility = View.GONE

        // Counts down 30 seconds and ticks each second. At l = 29000 the label gets 0 minutes and
        // 29 - 0 = 29 seconds.
        timer = object : CountDownTimer(30000L, 1000) {
            override fun onFinish() {
                // Guards against resource access after the fragment is removed, in case a tick is
                // already queued.
                if (isAdded) {
                    timerText?.visibility = View.GONE
                    timeElapsedLayout?.visibility = View.VISIBLE

                    LoginSignUpEventHandler.trackEvent(AnalyticsTrigger.OtpPageTimerExpired)
                }
            }

            override fun onTick(l: Long) {
                if (isAdded) {
                    timerText?.text = getString(LoginStrings.login_otp_timer_text, TimeUnit.MILLISECONDS.toMinutes(l), TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)))
                }
            }
        }
        timer!!.start()
    }

    fun highlightField(tv: View) {
        // indexOf gives -1 for a view not in textViews, so only the four box views should be
        // passed.
        currentIndex = textViews.indexOf(tv)
        tv.setBackgroundResource(DrawableResources.border_blue_bold_4)
    }

    override fun getTheme(): Int {
        return LoginStyles.BottomSheetDialogTheme
    }

    /**
     * Drops the listener and stops the countdown so no callback or label update happens after
     * detach.
     */
    override fun onDetach() {
        super.onDetach()
        callbackListener = null
        timer?.cancel()
        timer = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initComponent(view)
    }

    override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {
        // Button state is recomputed on every change, so deleting from four digits disables it
        // again.
        if (c.length == 4) {
            buttonLayout!!.background = resources.getDrawable(DrawableResources.round_corner_black_4)
            buttonLayout!!.setOnClickListener(this)
        } else {
            buttonLayout!!.background = resources.getDrawable(DrawableResources.round_corner_grey_d4_4)
            buttonLayout!!.setOnClickListener(null)
        }
        // Text grew or was replaced by text of equal or greater length.
        if (before <= count) {
            // A single typed digit goes into the current box, then focus moves on
            if (count - before == 1) {
                // Assumes the digit was appended at currentIndex. For example, typing the third
                // digit with c = "123" and currentIndex 2 puts "3" in box 2 and moves to box 3.
                textViews[currentIndex].text = c.subSequence(currentIndex, currentIndex + 1)
                if (currentIndex < 3) {
                    currentIndex++
                    highlightField(textViews[currentIndex])
                    unhighlightOthers(textViews[currentIndex])
                } else {
                    // On the last box, a complete code is submitted without waiting for the
                    // proceed click.
                    if (c.length == 4) {
                        callbackListener?.get()?.onOtpEntered(c.toString())
                    }
                }
            } else if (count == 4) {
                // The whole code was set at once, e.g. pasted or auto-filled
                currentIndex = 0
                // For c = "1234", each pass fills box currentIndex, then increments it. After the
                // loop the index is 4, so the next line brings it back to 3, the last box.
                for (tv in textViews) {
                    tv.text = c.subSequence(currentIndex, ++currentIndex)
                }
                currentIndex--
                highlightField(textViews[currentIndex])
                unhighlightOthers(textViews[currentIndex])
                // A pasted or auto-filled code is submitted immediately.
                callbackListener?.get()?.onOtpEntered(c.toString())
            }
        } else {
            // Characters were deleted
            if (before == 4) callbackListener?.get()?.onOtpCleared()

            // Clears the current box if it is filled; otherwise it steps back one box and clears
            // that. After four digits, with currentIndex 3, the first delete clears box 3 and the
            // second moves to box 2.
            if (!TextUtils.isEmpty(textViews[currentIndex].text)) {
                textViews[currentIndex].text = ""
            } else {
                if (currentIndex > 0) {
                    currentIndex -= 1
                    textViews[currentIndex].text = ""
                    highlightField(textViews[currentIndex])
                    unhighlightOthers(textViews[currentIndex])
                }
            }
        }
    }

    /**
     * Implemented by the host context or passed in with setCallbackListener. onOtpEntered receives
     * the full edit-text contents.
     */
    interface OtpCallbackListener {
        fun onOtpCleared()

        fun onResendOtp()

        fun onBackClicked()

        fun onOtpEntered(value: String)
    }

}
