/*
 * Groups device and storage helpers: static methods report build and hardware details, check
 * connectivity, delete files and directory trees, and resolve an Iface folder in the app's cache
 * directory. Instance methods use the constructor's Context to read and write the
 * SharedPreferences file named by SharedPreferenceKeys and to keep a copy of the asset
 * libs/Faciallandmarkdetection.dat in that folder. getDlibPath returns the stored copy's path and,
 * when it is missing or gone, calls copyDlibModel, which streams the asset out and records the new
 * path under dlib_path.
 */
package org.elrilin.btbplibrary.Utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.elrilin.StorageUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.elrilin.btbplibrary.ColorRes;

public class DeviceHelper {

    /**
     * Every instance method dereferences it for assets, preferences or the cache folder.
     */
    public Context context;

    public DeviceHelper(Context context) {
        this.context = context;
    }

    /**
     * Deletes depth first, children before the directory itself, since File.delete fails on a
     * non-empty directory. Delete results are ignored, so entries that can't be removed stay
     * silently; a null from listFiles throws inside the try and is caught. A missing path or a
     * plain file does nothing.
     */
    public static void deleteDirectory(String sPath) {

        try {
            File fileDir = new File(sPath);
            if (fileDir.exists() && fileDir.isDirectory()) {
                File[] fileArray = fileDir.listFiles();

                for (File file : fileArray) {
                    if (file.isDirectory()) {
                        deleteDirectory(file.getAbsolutePath());
                    } else if (file.isFile()) {
                        File allFile = new File(file.getAbsolutePath());
                        deleteFile(allFile.getAbsolutePath());
                    }
                }
                fileDir.delete();
            } else {
                new StringBuilder().append("No Directory found in specified path :").append(sPath);
            }
        } catch (Exception e) {
            new StringBuilder().append("Exception at deleting the dir at ").append(sPath);
            e.printStackTrace();
        }
    }

    /**
     * Removes only an existing regular file; directories and missing paths are left alone and a
     * failed delete goes unreported.
     */
    public static void deleteFile(String sPath) {
        try {
            File file = new File(sPath);
            if (file.exists() && file.isFile()) {
                file.delete();
                new StringBuilder().append("deleted file successfully :").append(sPath);
            }
        } catch (Exception e) {
            new StringBuilder().append("Exception at deleting the file at ").append(sPath);
            e.printStackTrace();
        }
    }

    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    /**
     * Creates the folder when absent and returns its absolute path even if mkdirs fails; null
     * comes back only when an exception is thrown.
     */
    public static String getCacheDirectoryPath(Context context) {

        String sPath = null;
        try {
            String sub_folder = "Iface";
            sub_folder = sub_folder.replaceAll(" ", "");
            File sdCardDir = context.getCacheDir();
            File deviceCacheDir = new File(sdCardDir, sub_folder);
            if (!deviceCacheDir.exists()) {
                deviceCacheDir.mkdirs();
            }
            sPath = deviceCacheDir.getAbsolutePath();
        } catch (Exception e) {
        }
        return sPath;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static long getTotalMemoryMb() {
        try {
            Reader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fileReader);
            String load = reader.readLine();
            String[] totMemory = load.split("//s+");
            fileReader.close();
            reader.close();
            // Expects the first line of /proc/meminfo to give the total in kB, such as "MemTotal:
            // 3844232 kB": the text after the colon is trimmed, its first word parsed and
            // integer-divided by 1024, giving 3754. Any read or parse failure returns 0.
            return Long.parseLong(totMemory[0].split(":")[1].trim().split(" ")[0]) / 1024;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SharedPreferenceKeys.SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, so this is true only for
        // an existing, connected one.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * SRC_IN keeps the indeterminate drawable's shape and replaces its colour with
     * ColorRes.maroonRed. Any exception, such as a null bar before the dialog's views exist, is
     * printed and the tint stays unchanged.
     */
    public static void tintProgressDialog(Context context, ProgressDialog progressDialog) {
        try {
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar
                    .getIndeterminateDrawable()
                    .setColorFilter(
                            ContextCompat.getColor(context, ColorRes.maroonRed),
                            PorterDuff.Mode.SRC_IN);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean hasEnoughMemory() {

        float mem_available = StorageUtils.getAvailableStorageMb();

        // The threshold is 50 in whatever units StorageUtils.getAvailableStorageMb reports;
        // exactly 50 counts as enough.
        if (mem_available < 50) {
            return false;
        } else {
            new StringBuilder().append("Memory is available. ").append(mem_available);
            return true;
        }
    }

    /**
     * Returns null when the asset can't be opened; otherwise the caller owns the stream and must
     * close it.
     */
    public final InputStream openAsset(String assetPath) {

        AssetManager assets = context.getAssets();
        InputStream is = null;

        try {
            is = assets.open(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return is;
    }

    public String getDlibPath() {

        // getAppPreferences and getSharedPreferences open the same file, so a path committed by
        // copyDlibModel is read here at once; the result is null only when every copy attempt
        // fails.
        SharedPreferences preferences = getAppPreferences();

        if (preferences.contains("dlib_path")) {

            String dlib_path = preferences.getString("dlib_path", null);
            File dlib_file = new File(dlib_path);

            if (dlib_file.exists()) {
                return dlib_path;
            }
            boolean copy_result = copyDlibModel();
            if (copy_result) {
                return preferences.getString("dlib_path", null);
            }
        }

        // reached with no stored path, or after a failed copy, which is then tried once more
        boolean copy_result = copyDlibModel();
        if (copy_result) {
            return preferences.getString("dlib_path", null);
        }

        return null;
    }

    public SharedPreferences getAppPreferences() {
        return context.getSharedPreferences(SharedPreferenceKeys.SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getStringPreference(String key){
        SharedPreferences preferences = context.getSharedPreferences(SharedPreferenceKeys.SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
        // Returns "" for an absent key; a key stored with another type makes getString throw
        // ClassCastException.
        return preferences.contains(key) ? preferences.getString(key, "") : "";
    }

    /**
     * Copies the asset in 1 KB chunks into the Iface cache folder, overwriting any earlier copy,
     * and stores its path only after the whole copy succeeded. Returns false when the asset can't
     * be opened or any step throws, leaving the stored path unchanged.
     */
    public boolean copyDlibModel(){

        String asset_path = "libs/Faciallandmarkdetection.dat";
        InputStream is = openAsset(asset_path);
        File dlib_file = null;
        boolean copy_result = false;

        if(is != null){
            try{
                String cache_directory = getCacheDirectoryPath(context);
                dlib_file = new File(cache_directory, "Faciallandmarkdetection.dat");
                FileOutputStream fos = new FileOutputStream(dlib_file);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                byte[] buffer = new byte[1024];
                int byteRead;
                while ((byteRead = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, byteRead);
                }
                is.close();
                bos.close();
                fos.close();
                copy_result = true;
            }catch(Exception ex){
                ex.printStackTrace();
            }
            if(copy_result){
                SharedPreferences preferences = getSharedPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("dlib_path", dlib_file.getAbsolutePath());
                // commit writes synchronously, so getDlibPath sees the new path as soon as this
                // returns.
                editor.commit();
            }
        }

        return copy_result;
    }

    public void putIntPreference(String key, int value){
        SharedPreferences sp = context.getSharedPreferences( SharedPreferenceKeys.SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt(key, value);
        // commit blocks until the value is written; its success flag is discarded.
        spe.commit();
    }

    public void putStringPreference(String key, String value){
        SharedPreferences sp = context.getSharedPreferences( SharedPreferenceKeys.SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString(key, value);
        // Same synchronous commit as putIntPreference, for a string value.
        spe.commit();
    }
}
