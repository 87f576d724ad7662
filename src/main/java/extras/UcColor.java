package extras;

import android.graphics.Color;

/**
 * Parses the colour strings that server models carry. "#RRGGBB", "#AARRGGBB" and the same without
 * the leading '#' are read; a null, empty or unreadable string gives black.
 */
public final class UcColor {

    private UcColor() {
    }

    public static int parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            try {
                return Color.parseColor("#" + color);
            } catch (IllegalArgumentException again) {
                return Color.BLACK;
            }
        }
    }
}
