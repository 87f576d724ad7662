/*
 * Checks the single-select option row binding in two ways. One test binds a selected item through
 * DataBindingViewHolder the way an adapter would, together with a real SingleSelectOptionActivity.
 * The other sets a bare unselected item on the binding and runs executePendingBindings by hand.
 * The row helper gives each test a fresh inflated row.
 */
package com.welbevia.welbevia.core.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.scheduled_bookings.DateInfo;
import com.welbevia.welbevia.core.scheduled_bookings.SingleSelectOptionActivity;
import com.welbevia.welbevia.core.scheduled_bookings.SingleSelectOptionItem;
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder;
import com.welbevia.welbevia.ucshared.models.TextModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SingleSelectOptionBindingTest {

    /**
     * Each call inflates a new row without a parent, so state never carries over between tests.
     */
    private static SingleSelectOptionBinding row() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(LayoutRes2.single_select_options_list_item, null, false);
        return new SingleSelectOptionBinding(null, root);
    }

    @Test
    public void aSelectedRowShowsItsDatesAndInfoAndTheAdapterHandsItTheScreen() {
        // The DateInfo texts become the start date and detail texts, and the list holds a single
        // template entry.
        SingleSelectOptionItem item = new SingleSelectOptionItem(new TextModel("Pause"), "For a while",
                new DateInfo("From 1 May", "To 9 May", 1L),
                new ArrayList<>(Collections.singletonList("Paused {{Start}} - {{End}}")), "cta", "pause");
        // Selection is set before binding, so the radio button and the date views show the
        // selected state on the first bind.
        item.setSelected(true);
        item.setSelectionLabel("1 May");
        item.setSelectionKey("9 May");
        SingleSelectOptionActivity screen = Robolectric.buildActivity(SingleSelectOptionActivity.class).get();
        SingleSelectOptionBinding binding = row();

        // Binding through the holder is expected to hand the activity to the row as well; the
        // assertion on mActivity checks that.
        new DataBindingViewHolder<SingleSelectOptionItem>(binding).bind(item, screen, -1, 0);

        assertSame(screen, binding.mActivity);
        assertEquals("Pause", binding.subtitleText.getText().toString());
        assertEquals("For a while", binding.titleText.getText().toString());
        assertTrue(binding.radioButton.isChecked());
        assertEquals("From 1 May", binding.startDateText.getText().toString());
        assertEquals("To 9 May", binding.detailText.getText().toString());
        assertEquals(View.VISIBLE, binding.startDateText2.getVisibility());
        // The test expects one child in this container; the item's list has one entry.
        assertEquals(1, binding.mboundView1.getChildCount());
    }

    @Test
    public void anUnselectedRowHidesItsDatesAndIgnoresTapsWithoutAScreen() {
        SingleSelectOptionBinding binding = row();
        // A null subtitle, an empty DateInfo and a null list exercise the row's empty paths; no
        // activity is set.
        binding.setItem(new SingleSelectOptionItem(new TextModel("Cancel"), null, new DateInfo(), null, "c", "cancel"));
        binding.executePendingBindings();

        assertEquals(View.GONE, binding.startDateText2.getVisibility());
        // An unselected item hides the row's root view and the second start date view.
        assertEquals(View.GONE, binding.root.getVisibility());
        // Without an activity the tap must be dropped; the test passes only if nothing throws.
        binding.container2.performClick();
    }
}
