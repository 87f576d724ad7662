/*
 * A popup dialog fragment whose callback and texts are stored in fields by newInstance.
 * setPopupDetails must be called before the dialog is created, because onCreateDialog reads
 * popupDetails for the message and both button labels. Each button reports to the callback once
 * tapped; the primary action always gets a null stackId, and the secondary action gets the title
 * followed by the url.
 */
package app.common.core.main.profile.popup;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welbevia.welbevia.core.provider_profile.models.ProfilePopupDetails;

/**
 * The provider profile's popup: its title and details, a positive and a negative button. The
 * positive one hands the popup's url to the callback as the mode, the negative one its title.
 */
public class ProfilePopupDialog extends DialogFragment {

    public interface Callback {
        void onPopupPrimaryAction(String mode, String stackId);

        void onPopupSecondaryAction(String name, String mode);
    }

    public Callback callback;
    public String url;
    public String imageUrl;
    public String mainTitle;
    public ProfilePopupDetails popupDetails;

    public static ProfilePopupDialog newInstance(@NonNull Callback callback, @NonNull String url, @NonNull String imageUrl,
                                                 @NonNull String mainTitle) {
        ProfilePopupDialog dialog = new ProfilePopupDialog();
        dialog.callback = callback;
        dialog.url = url;
        dialog.imageUrl = imageUrl;
        dialog.mainTitle = mainTitle;
        return dialog;
    }

    public void setPopupDetails(@NonNull ProfilePopupDetails popupDetails) {
        this.popupDetails = popupDetails;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // popupDetails is dereferenced here with no null check, so showing the dialog without
        // setPopupDetails throws.
        return new AlertDialog.Builder(requireContext())
                .setTitle(mainTitle)
                .setMessage(popupDetails.getHeaderText())
                .setPositiveButton(popupDetails.getPositiveCtaText(), (d, w) -> callback.onPopupPrimaryAction(url, null))
                .setNegativeButton(popupDetails.getNegativeCtaText(), (d, w) -> callback.onPopupSecondaryAction(mainTitle, url))
                .create();
    }
}
