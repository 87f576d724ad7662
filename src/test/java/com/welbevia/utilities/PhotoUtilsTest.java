/*
 * Checks how PhotoUtils picks an image variant from the active network, each step replacing the
 * shadowed ConnectivityManager's active network info. The URL is the base, then the variant with
 * ",f_webp", then the path; FULL reads the second variant set, the default size the first.
 */
package com.welbevia.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import models.upload.PhotoCdnModel;
import models.upload.PhotoResUrlsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PhotoUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PhotoCdnModel photo = new PhotoCdnModel("https://cdn/", "/a.png",
            new PhotoResUrlsModel("t_l", "t_m", "t_h"), new PhotoResUrlsModel("m_l", "m_m", "m_h"), null);

    /**
     * Installs a connected network of this type and subtype as the active one.
     */
    private void network(int type, int subtype) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void theResolutionFollowsTheNetworkUnlessLowResIsAskedFor() {
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(NetworkType2.WIFI, NetworkUtils.getNetworkType(context));
        assertEquals("https://cdn/m_h,f_webp/a.png", PhotoUtils.getPhotoUrl(context, photo, PhotoUtils.PictureSize.FULL));

        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        // A UMTS mobile connection picks the middle variant, t_m.
        assertEquals("https://cdn/t_m,f_webp/a.png", PhotoUtils.getPhotoUrl(context, photo));

        // commit writes synchronously, so the next lookup sees the flag; with it set, even Wi-Fi
        // gets the lowest variant, t_l.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("low_res_images", true).commit();
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("https://cdn/t_l,f_webp/a.png", PhotoUtils.getPhotoUrl(context, photo));
    }

    @Test
    public void noNetworkAndAnUnknownMobileGenerationAreTold() {
        // An NR subtype reports UNKNOWN; with no active network the type is NONE.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
        assertEquals(NetworkType2.UNKNOWN, NetworkUtils.getNetworkType(context));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(NetworkType2.NONE, NetworkUtils.getNetworkType(context));
    }
}
