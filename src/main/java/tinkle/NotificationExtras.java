/*
 * Key names shared by intent extras and the incoming payload. META_DATA is visible only within
 * this package.
 */
package tinkle;

public final class NotificationExtras {

    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_DISMISS_SOURCE = "notification_dismiss_source";
    static final String META_DATA = "meta_data";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String GCM_ID = "gcm_id";

}
