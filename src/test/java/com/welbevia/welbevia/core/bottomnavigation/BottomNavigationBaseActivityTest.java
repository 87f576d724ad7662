package com.welbevia.welbevia.core.bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welbevia.welbevia.core.UCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationBaseActivityTest {

    @Test
    public void theShortcutOpensTheHomeOnItsHomeTab() {
        Intent intent = BottomNavigationBaseActivity.createShortcutIntent(RuntimeEnvironment.getApplication());
        BottomNavigationBaseActivity home =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class, intent).setup().get();
        assertEquals(0, home.getCurrentTab());
        assertEquals(home, UCApplication.getActivity());
    }

    @Test
    public void backFromAnotherTabGoesHomeAndBackFromHomeLeaves() {
        BottomNavigationBaseActivity home =
                Robolectric.buildActivity(BottomNavigationBaseActivity.class).setup().get();
        home.openNavigationFragment(3);
        home.handleBackPress2();
        assertEquals(0, home.getCurrentTab());
        assertFalse(home.isFinishing());
        home.handleBackPress2();
        assertTrue(home.isFinishing());
    }
}
