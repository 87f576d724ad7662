/*
 * Builds a row of single-digit numeric cells for entering a code, and moves keyboard focus as the
 * user types and deletes. setOtpLengthAndInit replaces any existing cells with otpLength new ones.
 * Each new cell gets a text watcher that advances focus and reports through the completion
 * listener whether every cell is filled. setOtp fills the cells and so drives the same watchers.
 */
package com.braderia.uicomponents

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.braderia.uicomponents.utility.UiUtils

class UCOtpInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val otpCells = mutableListOf<UCEditText>()
    private var onOtpCompleteListener: ((Boolean) -> Unit)? = null
    /**
     * Default only: cells exist only after setOtpLengthAndInit runs, and init calls it only when
     * the setLength attribute is set, so a view created in code stays empty until then.
     */
    private var otpLength = 4

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setPadding(8, 8, 8, 8)

        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleable.OTPInput, 0, 0)
        try {
            val autoFocus = typedArray.getBoolean(Styleable.OTPInput_autoFocus, true)
            attrs?.let {
                val otpLength = typedArray.getString(Styleable.OTPInput_setLength)
                otpLength?.let {
                    setOtpLengthAndInit(otpLength.toInt(), autoFocus)
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setOnOtpCompleteListener(listener: (Boolean) -> Unit) {
        onOtpCompleteListener = listener
    }

    private fun checkOtpCompletion() {
        // True only when every cell holds exactly one character; with no cells, all() returns
        // true.
        val filledAll = otpCells.all { it.getText()?.length == 1 }
        // Runs on every edit, so the listener hears false again if a digit is removed.
        onOtpCompleteListener?.invoke(filledAll)
    }

    private fun createOtpCells() {
        // Example: a 411dp-wide screen gives 48dp cells, 380dp gives 44dp, and exactly 360dp falls
        // to 40dp because the comparisons are strict.
        val size = try {
            val displayMetrics = context.resources.displayMetrics
            val widthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()

            when {
                widthDp > 392 -> 48
                widthDp > 360 -> 44
                else -> 40
            }
        } catch (e: Exception) {
            e.printStackTrace()
            40
        }
        for (i in 0 until otpLength) {
            val otpCell = UCEditText(context)
            val params = LayoutParams(
                UiUtils.dpToPx(otpCell.context, size),
                UiUtils.dpToPx(otpCell.context, size),
                1.0f
            ).apply {
                // Only the first cell lacks a start margin, so neighbouring cells sit 8dp apart.
                marginStart = UiUtils.dpToPx(otpCell.context, if (i == 0) 0 else 4)
                marginEnd = UiUtils.dpToPx(otpCell.context, 4)
            }
            otpCell.layoutParams = params
            otpCell.background =
                ContextCompat.getDrawable(otpCell.context, DrawableIds.otp_input_drawable)
            otpCell.gravity = Gravity.CENTER
            otpCell.inputType = android.text.InputType.TYPE_CLASS_NUMBER
            otpCell.filters = arrayOf(InputFilter.LengthFilter(1))
            otpCell.id = View.generateViewId()

            otpCell.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    // A filled last cell is cleared in place first. Example with four filled
                    // cells: Delete on cell 3 empties it, and a second Delete focuses cell 2 and
                    // clears it.
                    if (i == otpLength - 1 && otpCells[i].text?.isNotEmpty() == true) {
                        otpCells[i].text?.clear()
                        return@setOnKeyListener true
                    }

                    // Elsewhere, Delete moves focus left and clears that previous cell; cell 0
                    // clears itself.
                    if (i > 0) {
                        moveFocusToPrevious(i)
                        otpCells[i - 1].text?.clear()
                    } else {
                        otpCells[i].text?.clear()
                    }
                    true
                } else {
                    false
                }
            }

            otpCell.setOnFocusChangeListener { _, _ ->
                otpCell.invalidate()
            }

            otpCells.add(otpCell)
            addView(otpCell)
        }

        setupFocusChange()
    }

    private fun moveFocusToNext(currentIndex: Int) {
        if (currentIndex < otpLength - 1) {
            otpCells[currentIndex + 1].requestFocus()
        }
    }

    private fun moveFocusToPrevious(currentIndex: Int) {
        if (currentIndex > 0) {
            otpCells[currentIndex - 1].requestFocus()
        }
    }

    fun getOtp(): String {
        return otpCells.joinToString("") { it.getText()?.toString() ?: "null" }
    }

    fun setOtpLengthAndInit(otpLength: Int, autoFocus: Boolean) {
        this.otpLength = otpLength

        // Both the list and the child views are cleared, so repeated calls rebuild the row rather
        // than append to it.
        otpCells.clear()
        removeAllViews()

        createOtpCells()
        if (autoFocus) {
            // Index -1 makes moveFocusToNext focus cell 0; with a length of 0 its bound check
            // skips the request.
            moveFocusToNext(-1)
        }
    }

    private fun setupFocusChange() {
        otpCells.forEachIndexed { index, otpCell ->
            otpCell.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Advances only when the cell now holds a character, so clearing a cell leaves
                    // focus where it is.
                    if (otpCell.getText()?.length == 1) {
                        moveFocusToNext(index)
                    }
                    checkOtpCompletion()
                }
            })
        }
    }

    // Allows setting OTP externally
    fun setOtp(otp: String) {
        // Strings of any other length are ignored, leaving the cells unchanged.
        if (otp.length != otpLength) return
        otp.forEachIndexed { index, char ->
            if (index < otpCells.size) {
                // Each setText fires that cell's watcher, which moves focus on and calls the
                // completion listener.
                otpCells[index].setText(char.toString())
            }
        }
        // Drops the focus that the watchers moved onto the last cell.
        otpCells.lastOrNull()?.clearFocus()
    }
}
