/*
 * Holds the dismissal source enum and the drawable id used as the notification icon.
 */
package tinkle;

import com.welbevia.welbevia.core.DrawableIds;

public class NotificationConstants {

    public enum DismissSource {
        USER,
        APP
    }

    public static final int notificationIcon = DrawableIds.icon_notify;

}
