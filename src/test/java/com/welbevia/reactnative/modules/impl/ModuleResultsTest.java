package com.welbevia.reactnative.modules.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.welbevia.reactnative.modules.impl.uCrop.ucrop.UCrop;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Native modules' answers to JS. The JVM host has no React native library: the bridge's native
 * calls are left out (instrumented) and its maps are made as JavaOnlyMap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.react.bridge", shadows = ModuleResultsTest.JvmArguments.class)
public class ModuleResultsTest {

    @Implements(Arguments.class)
    public static class JvmArguments {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    private final List<Object> answers = new ArrayList<>();
    private final PromiseImpl promise = new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected"));

    /** JS's device properties carry the push token the app keeps, as the login calls send it. */
    @Test
    public void theDevicePropertiesCarryThePushToken() {
        PrefsUtil.putString("registration_id", "fcm-token-1");

        new DeviceInfoModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).getDeviceProperties(promise);

        assertEquals("fcm-token-1", ((ReadableMap) answers.get(0)).getString("gcm_id"));
    }

    /** A crop that ends with the crop's error result rejects JS's editMedia. */
    @Test
    public void aFailedCropRejectsTheEdit() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(screen);

        new FilePickerModule(context).editMedia("file:///photo.jpg", promise);
        context.onActivityResult(screen, UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, null);

        assertEquals(Collections.singletonList("rejected"), answers);
    }

    /** A stored value resolves JS's promise with no value (the bridge cannot send Kotlin's Unit and
     *  rejects), and is read back. */
    @Test
    public void aStoredValueResolvesAndReadsBack() throws Exception {
        StorageModule storage = new StorageModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        storage.setValueForKey("rn_key", "rn_value", promise);
        storage.getValueForKey("rn_key", new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));

        assertEquals(Arrays.asList(null, "rn_value"), answers);
    }

    /** A saved address (as the backend lists it) that JS makes the location keeps its id in the app's
     *  shared address, which the plugins' address copies through JSON, so JS's delete of it clears it. */
    @Test
    public void theLocationsAddressKeepsItsIdThroughTheSharedAddress() {
        LocationModule location = new LocationModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        location.updateUserLocation("address", JavaOnlyMap.of("_id", "addr_7", "coordinates", JavaOnlyArray.of(77.64, 12.97),
                "cityKey", "bangalore", "localityName", "Indiranagar"), promise);
        assertEquals("addr_7", LocationUtilImpl.INSTANCE.getUcAddress().get_id());
        assertEquals("Indiranagar", LocationUtilImpl.INSTANCE.getUcAddress().getLocality());

        location.deleteUserAddress("addr_7", promise);
        assertNull(LocationUtilImpl.INSTANCE.getUcAddress());
    }

    /** JS's isInternetAvailable gets its answer: the bridge hands back a method's return value only
     *  for a synchronous method. */
    @Test
    public void theInternetCheckAnswersJs() throws Exception {
        assertTrue(DeviceInfoModule.class.getMethod("isInternetAvailable")
                .getAnnotation(ReactMethod.class).isBlockingSynchronousMethod());
    }
}
