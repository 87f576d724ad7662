/*
 * Names the single SharedPreferences file DeviceHelper reads and writes.
 */
package org.elrilin.btbplibrary.Utilities;

public class SharedPreferenceKeys {

    public static final String SHARED_PREFS_FILE_NAME = "btbplibrary_shared_file";
}
