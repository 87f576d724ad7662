/*
 * Builds an intent that opens this app's details screen in system settings. It returns the intent
 * only when some activity can handle it, and adds the new-task flag when the context is not an
 * Activity.
 */
package com.welbevia.welbevia.compass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public class AppSettingsIntents {

    public static void addNewTaskFlag(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as an Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }


    /**
     * Gives access to android app settings for this application.
     * Returns null when no activity can handle the intent.
     */
    public static Intent createAppSettingsIntent(Context context) {
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        addNewTaskFlag(context, intent);
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the check to activities that accept the default category, as
        // startActivity would.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities != null && !activities.isEmpty()) {
            return intent;
        }
        return null;
    }

}
