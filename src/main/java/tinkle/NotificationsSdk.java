/*
 * Process-wide holder for the SDK singleton and the application context. init must run first: it
 * creates the instance once and stores the context. The receiver and the processor cast that
 * context to NotificationListener, and configureChannel passes it to the channel helper.
 */
package tinkle;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class NotificationsSdk {

    public static NotificationsSdk instance;
    public static Context context;

    /**
     * Throws until init has been called.
     */
    public static NotificationsSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("NotificationSdk init must be called first");
        }
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        if (context != null) {
            // Stores the application context, not the given one, so a passed Activity is not
            // retained. A null argument leaves the previous context in place.
            NotificationsSdk.context = context.getApplicationContext();
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls only
     * replace the stored context.
     */
    public static synchronized void init(Context context) {

        if (instance == null) {
            instance = new NotificationsSdk();
        }
        getInstance().setContext(context);
    }

    //notification channels
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void configureChannel(String channelId, String channelName, String channelDesc, Integer channelSoundId) {

        // The channel settings are written to the helper's static fields first, because
        // createChannel reads them from there.
        NotificationChannelHelper.setChannelId(channelId);
        NotificationChannelHelper.setChannelName(channelName);
        NotificationChannelHelper.setChannelDescription(channelDesc);
        NotificationChannelHelper.setChannelSound(channelSoundId);

        NotificationChannelHelper channelHelper = new NotificationChannelHelper(context);
        channelHelper.createChannel();
    }
}
