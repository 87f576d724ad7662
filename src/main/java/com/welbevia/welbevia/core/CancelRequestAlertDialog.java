/*
 * Dialog fragment that asks the user for a reason from a single-choice list and reports the choice
 * to its host activity. Arguments set before showing choose between a hire-or-not list and a
 * cancellation list and carry the category, request and response ids that are passed back.
 * onAttach binds the host as listener, onCreateDialog reads the arguments and builds the dialog,
 * and the button listeners call onCancelConfirmed.
 */
package com.welbevia.welbevia.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

import com.welbevia.welbevia.ucshared.log.UcSharedLogger;

import java.util.HashMap;

import engine.RequestManager;

/**
 * Dialog asking the user to pick a cancellation or not-hiring reason.
 */
public class CancelRequestAlertDialog extends DialogFragment {

    /**
     * Copied from the arguments in onCreateDialog so the OK listener can send them back;
     * requestType is only set for hire_or_not.
     */
    public String category,requestId,requestType;
    public String type;
    public int responseId;
    public String categoryKey;
    /**
     * Stays true unless the arguments carry activateBack; only the hire_or_not list uses it.
     */
    public boolean activateBack = true;

    /**
     * Interface for the AlertDialog listener
     */
    public interface AlertPositiveListener {

        /**
         * Gets the checked index and request data on OK, or index -1 with null and zero values on
         * Back.
         */
        void onCancelConfirmed(int positionIndex,String category,String requestId,int responseId,String categoryKey);
    }

    public AlertPositiveListener listener;

    /**
     *  Method to set up the AlertDialog listener
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement AlertPositiveListener; otherwise the cast failure is
        // logged and rethrown with a message naming the context.
        try{
            listener = (AlertPositiveListener)context;
        }
        catch (ClassCastException e){
            UcSharedLogger.reportException(e);
            throw new ClassCastException(context.toString() + " must implement AlertPositiveListener");
        }
    }

    /**
     * Creates a AlertBuilder of the specific type for the dialog box
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        Bundle bundle = getArguments();
        // Bundle.getInt gives 0 for a missing key, so without a position the first item starts
        // checked; -1 checks none.
        int position = bundle.getInt("position");
        this.category = bundle.getString("category");
        this.requestId = bundle.getString("rid");
        this.responseId = bundle.getInt("resp");
        this.categoryKey = bundle.getString("category_key");
        if(bundle.containsKey("activateBack"))
            activateBack = bundle.getBoolean("activateBack");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        type = bundle.getString("type");
        // Only the exact type hire_or_not picks the hired-reason list; any other or missing type
        // falls through to the cancellation list.
        if(type != null && type.equals("hire_or_not")) {
            this.requestType = bundle.getString("request_type");
            builder.setTitle(bundle.getString("title"));
            builder.setSingleChoiceItems(AppUrls.HIRED_REASON_LABELS, position, null);
            if(activateBack) // show the 'back' button only when allowed.
                builder.setNegativeButton("Back", negativeClickListener);
        } else {
            builder.setTitle(getString(StringResources.cancellation_reason));
            builder.setSingleChoiceItems(AppUrls.CANCEL_REASON_LABELS, position, null);
            // A null listener means Cancel only closes the dialog without calling the host.
            builder.setNegativeButton("Cancel",null);
        }
        builder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Logs an analytics event with HIRED_REASON_KEYS at the selected index, so that
                // array must line up with HIRED_REASON_LABELS.
                if(type != null && type.equals("hire_or_not")) {
                    HashMap<String, String> properties = new HashMap<String, String>();
                    properties.put("Request id", requestId);
                    properties.put("Cancelletion Reason", AppUrls.HIRED_REASON_KEYS[i]);
                    RequestManager.getInstance().createAnalyticsTracker().trackEventWithParams("Cancelled Project from Project Burger Menu",
                            "Ongoing Projects", categoryKey, properties);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        builder.setPositiveButton("OK",positiveClickListener);
        return builder.create();
    }

    public DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // getCheckedItemPosition returns -1 when nothing is checked, and that value is passed
            // on as is.
            int index = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
            listener.onCancelConfirmed(index,category,requestId,responseId,categoryKey);
        }
    };

    public DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Sends -1 with empty data so the host can tell Back from a chosen reason.
            listener.onCancelConfirmed(-1,null,null,0,null);
        }
    };

    /**
     * Method to make the Alert Dialog Disappear
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface){
        super.dismiss();
    }
}
