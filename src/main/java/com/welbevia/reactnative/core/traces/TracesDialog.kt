/*
 * Dialog that starts a trace by saving an entered id to the "x-trace-id" preference, or ends it by
 * saving an empty string there. The stored id is read once, when the dialog object is created, and
 * sets the initial state: with an id, the field shows it read-only and only End Trace is active;
 * without one, the field is editable and Start Trace becomes active once text is typed. Click
 * listeners are cleared when a button is disabled and replaced when it is activated, so enabling a
 * button must go through setButtonStateActive.
 */
package com.welbevia.reactnative.core.traces

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.reactnative.ColorResources
import com.welbevia.reactnative.DrawableResources
import com.welbevia.reactnative.LayoutIds
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.core.UcReactApplication

class TracesDialog : DialogFragment(){

    private var pointToDevText: TextView? = null
    private var traceId = ""
    private var traceInputField : EditText? = null
    private var startTraceButton: ViewGroup? = null
    private var endTraceButton: ViewGroup? = null
    private val preferencePlugin: PreferencePlugin = UcReactApplication.getInstance().preferencePlugin
    /**
     * Read at construction only, so later writes are not seen here; each button tap dismisses this
     * dialog, and the next dialog reads the new value.
     */
    private var traceIdStoredInSharedPref = preferencePlugin.getString2("x-trace-id", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(LayoutIds.traces_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewReferences(view)
        initWidgets()
    }

    private fun setUpViewReferences(view: View) {
        startTraceButton = view.findViewById(ResourceIds.start_trace_button)
        endTraceButton = view.findViewById(ResourceIds.end_trace_button)
        traceInputField = view
            .findViewById<ViewGroup>(ResourceIds.trace_id_input_field_box)
            .findViewById(ResourceIds.trace_input_field_edit_text)
        pointToDevText = view.findViewById(ResourceIds.pointToDevText)
    }

    private fun initWidgets() {
        if(!TraceSettings.isAvailable()) { disableTraceDialog() }
        else {
            // The order matters: the init methods attach listeners and disable both buttons, then
            // handleWidgetsState enables what the stored id allows.
            initStartTraceButton()
            initEndTraceButton()
            initTraceIdInputField()
            handleWidgetsState()
        }
    }

    private fun disableTraceDialog() {
        pointToDevText?.setVisibility(View.VISIBLE)
        startTraceButton?.let { setButtonStateDisabled(it) }
        endTraceButton?.let { setButtonStateDisabled(it) }
        traceInputField?.isEnabled = false
    }

    private fun handleWidgetsState() {
        pointToDevText?.visibility = View.GONE
        startTraceButton?.let { setButtonStateDisabled(it) }
        if (traceIdStoredInSharedPref.isNotEmpty()) {
            endTraceButton?.let { setButtonStateActive(it) }
            // setText fires the watcher added earlier, which copies the stored id into traceId but
            // leaves Start disabled because the stored id is not empty.
            traceInputField?.setText(traceIdStoredInSharedPref)
            traceInputField?.isEnabled = false
        }
        else {
            endTraceButton?.let { setButtonStateDisabled(it) }
            traceInputField?.isEnabled = true
        }
    }

    private fun initStartTraceButton() {
        startTraceButton?.let {
            it.findViewById<TextView>(ResourceIds.trace_dialog_button)?.text = "Start Trace"
            it.setOnClickListener {
                startTraceRecording(traceId)
                dismiss()
            }
            // Disabling also removes the click listener set just above; setButtonStateActive
            // attaches a new one.
            setButtonStateDisabled(it)
        }
    }

    private fun initTraceIdInputField() {
        traceInputField?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: typing "a" then "ab" sets traceId to "a" then "ab" and activates
                    // Start only when no id is stored; an emptied field disables Start.
                    if(s != null && s.isNotEmpty()) {
                        setTraceId(s.toString())
                        if(traceIdStoredInSharedPref.isEmpty()) startTraceButton?.let { setButtonStateActive(it) }
                    }
                    else startTraceButton?.let { setButtonStateDisabled(it) }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
    }

    private fun setTraceId(enteredTraceId: String) {
        traceId = enteredTraceId
    }

    private fun startTraceRecording(traceID: String) {
        // Saved under the key this dialog reads on creation, so the next dialog opens with End
        // Trace active.
        preferencePlugin.putString("x-trace-id", traceID)
        Toast.makeText(activity, "Trace recording started", Toast.LENGTH_SHORT).show()
    }

    private fun initEndTraceButton() {
        endTraceButton?.let {
            it.findViewById<TextView>(ResourceIds.trace_dialog_button)?.text = "End Trace"
            it.setOnClickListener {
                endTraceRecording()
                dismiss()
            }
            setButtonStateDisabled(it)
        }
    }

    private fun endTraceRecording() {
        // An empty stored id means no trace, so the next dialog opens editable with Start disabled
        // until text is typed.
        preferencePlugin.putString("x-trace-id", "")
        Toast.makeText(activity, "Trace recording ended", Toast.LENGTH_SHORT).show()
    }

    private fun setButtonStateActive(button: ViewGroup) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.also { mainActivity ->
            button.background = ContextCompat.getDrawable(mainActivity, DrawableResources.active_button_with_border)
            val buttonText = button.findViewById<TextView>(ResourceIds.trace_dialog_button)
            buttonText.setTextColor(ContextCompat.getColor(mainActivity, ColorResources.white))
            button.setOnClickListener {
                // Start or end is chosen by the label text set in the init methods, which lets
                // both buttons share this method.
                if (buttonText.text == "Start Trace") startTraceRecording(traceId)
                else endTraceRecording()
                dismiss()
            }
        }
    }

    private fun setButtonStateDisabled(button: ViewGroup) {
        activity?.also { mainActivity ->
            button.background = ContextCompat.getDrawable(mainActivity, DrawableResources.disabled_button_with_border)
            button.findViewById<TextView?>(ResourceIds.trace_dialog_button)?.setTextColor(ContextCompat.getColor(mainActivity, ColorResources.ads_grey_50))
            // Clearing the listener is what makes a disabled button inert; the drawable only
            // changes its look.
            button.setOnClickListener(null)
        }
    }
}
