/*
 * Creates an Android 8+ notification channel from settings held in static fields. Callers set the
 * id, name, description and sound through the static setters. They then build a helper around a
 * Context and call createChannel, which reads those fields, configures the channel and registers
 * it through the lazily fetched NotificationManager. Because the settings are static, every
 * instance shares them and they stay set after the call.
 */
package tinkle;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.welbevia.welbevia.core.AppUrls;

public class NotificationChannelHelper extends ContextWrapper {

    /**
     * Static, so each value stays in effect for every later createChannel call until a setter
     * replaces it.
     */
    public static String channelDescription;
    public static String  channelName;
    public static String channelId;
    public static Integer channelSound;

    public static void setChannelDescription(String channelDescription) {
        NotificationChannelHelper.channelDescription = channelDescription;
    }

    public static void setChannelName(String channelName) {
        NotificationChannelHelper.channelName = channelName;
    }

    public static void setChannelId(String channelId) {
        NotificationChannelHelper.channelId = channelId;
    }

    public static void setChannelSound(Integer channelSound) {
        NotificationChannelHelper.channelSound = channelSound;
    }

    public NotificationChannelHelper(Context base) {
        super(base);
    }

    public NotificationManager notificationManager;

    /**
     * Fetches the system service on the first call and caches it in the field for later calls.
     */
    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(channelDescription);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableVibration(true);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Sound and audio attributes are applied only when a sound id other than
        // AppUrls.NO_SELECTION was set. Otherwise the channel keeps the system default sound.
        if (channelSound != AppUrls.NO_SELECTION) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            notificationChannel.setSound(NotificationUtils.getSoundUri(channelSound), audioAttributes);
        }
        // Android accepts a repeat registration with an existing id but then only updates the name
        // and description, so a change of sound or importance needs a new channel id.
        getNotificationManager().createNotificationChannel(notificationChannel);
    }
}
