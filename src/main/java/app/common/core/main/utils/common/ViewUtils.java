package app.common.core.main.utils.common;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** View helpers of the provider profile screen (written from its calls). */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setText(@Nullable String text, @NonNull TextView view) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The text placed into the format ("%s"); no format leaves the text as it is. */
    @NonNull
    public static String format(@NonNull String text, @Nullable String format) {
        return format == null ? text : String.format(format, text);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
