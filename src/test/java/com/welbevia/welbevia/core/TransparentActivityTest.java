/*
 * Checks TransparentActivity built from an intent carrying EXTRA_SCREEN_TYPE. The calendar screen
 * type must add a fragment tagged "calender", a result the activity receives must become its own
 * result before it finishes, and an unknown screen type must make setup throw.
 */
package com.welbevia.welbevia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    /**
     * Builds the activity with the screen type as its only extra and runs it through setup, from
     * create to resume.
     */
    private static ActivityController<TransparentActivity> open(String screenType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransparentActivity.class)
                .putExtra("EXTRA_SCREEN_TYPE", screenType);
        return Robolectric.buildActivity(TransparentActivity.class, intent).setup();
    }

    @Test
    public void showsTheDialogOfTheScreenTypeItIsGiven() {
        TransparentActivity activity = open("NATIVE_CALENDER").get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("calender"));
    }

    @Test
    public void relaysThePickersResultAndCloses() {
        TransparentActivity activity = open("NATIVE_CALENDER").get();
        // Passes a cancelled result with no data; the shadow's result code shows what the activity
        // set before finishing.
        activity.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test(expected = Exception.class)
    public void anUnknownScreenTypeFails() {
        open("NO_SUCH_DIALOG");
    }
}
