/*
 * Checks that resource ids held in ViewIds, StringResources and AnimResources resolve in the app's
 * Resources to the expected type and entry names. It also checks that the anim and attr types keep
 * the type ids the code holds, so that fade_in loads as an AlphaAnimation.
 */
package com.welbevia.welbevia.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    @Test
    public void pinnedIdsResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Names are looked up from the numeric id, so a wrong id yields a different name or throws
        // Resources.NotFoundException.
        assertEquals("centerCrop", res.getResourceEntryName(ViewIds.centerCrop));
        assertEquals("id", res.getResourceTypeName(ViewIds.zoom));
        assertEquals("auto_capture_mode", res.getResourceEntryName(StringResources.auto_capture_mode));
        assertEquals("Auto capture mode", res.getString(StringResources.auto_capture_mode));
    }

    // aapt 1 puts attr first; the build swaps attr and anim back to the type ids the code holds.
    @Test
    public void animAndAttrKeepTheirPinnedTypes() {
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // Type and entry names are joined as type/entry, so one assertion covers both parts of the
        // id.
        assertEquals("anim/fade_in", res.getResourceTypeName(AnimResources.fade_in) + "/"
                + res.getResourceEntryName(AnimResources.fade_in));
        assertEquals("attr/cardCornerRadius", res.getResourceTypeName(androidx.cardview.R.attr.cardCornerRadius)
                + "/" + res.getResourceEntryName(androidx.cardview.R.attr.cardCornerRadius));
        // Loading the animation proves the id reaches a real anim resource that parses to an alpha
        // animation, beyond its name matching.
        assertEquals(AlphaAnimation.class, AnimationUtils.loadAnimation(app, AnimResources.fade_in).getClass());
    }
}
