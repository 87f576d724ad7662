/*
 * Receives a dismissal broadcast, reads the notification type, transaction id and dismiss source
 * from its extras, and forwards them to the NotificationListener.
 */
package tinkle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String notificationType = intent.getStringExtra(NotificationExtras.NOTIFICATION_TYPE);
        String transactionId = intent.getStringExtra(NotificationExtras.TRANSACTION_ID);
        // The source travels as a serialized DismissSource enum. Missing extras arrive as null and
        // are passed on unchanged.
        NotificationConstants.DismissSource dismissSource = (NotificationConstants.DismissSource) intent.getSerializableExtra(NotificationExtras.NOTIFICATION_DISMISS_SOURCE);

        ((NotificationListener) NotificationsSdk.getContext()).onNotificationDismissed(notificationType, transactionId, dismissSource);

    }
}
