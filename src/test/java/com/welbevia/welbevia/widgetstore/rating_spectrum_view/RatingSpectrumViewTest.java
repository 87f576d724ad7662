/*
 * Fills a RatingSpectrumView through its builder and checks the rating text, description, bar
 * value and fifth-row label. It also checks that tapping a row background reports that row's
 * number. A second test checks that the builder rejects bad arguments.
 */
package com.welbevia.welbevia.widgetstore.rating_spectrum_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.robolectric.RuntimeEnvironment;

import com.welbevia.welbevia.widgetstore.WidgetStoreIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RatingSpectrumViewTest {

    @Test
    public void rendersTheRatingAndRowCountsAndReportsTheTappedRow() {
        RatingSpectrumView view = new RatingSpectrumView(RuntimeEnvironment.getApplication());
        List<Integer> taps = new ArrayList<>();
        // The fifth count, 8, is the one label5 shows as Excellent (8), so the array runs from row
        // 1 up to row 5.
        view.getBuilder().setRating(4.5f).setDescription("12 ratings").setCounts(new int[]{1, 0, 1, 2, 8})
                .setClickListener(taps::add).apply();
        view.updateViews(); // the builder posts this on the view, which runs once the view is attached

        assertEquals("4.5", view.ratingText.getText().toString());
        assertEquals("12 ratings", view.descText.getText().toString());
        assertEquals(4.5f, view.ratingBar.getRating(), 0f);
        assertEquals("Excellent (8)", view.label5.getText().toString());
        // Tapping the background for row 4 passes 4 to the listener, which taps::add collects.
        view.findViewById(WidgetStoreIds.v_widgetRatingSpectrum_background_4).performClick();
        assertEquals(List.of(4), taps);
    }

    @Test
    public void builderRefusesMoreThanFiveRowsAndUnknownBasePolicies() {
        RatingSpectrumView view = new RatingSpectrumView(RuntimeEnvironment.getApplication());
        // Six counts are one more than the five rows, and a base policy of 2 is not accepted; each
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> view.getBuilder().setCounts(new int[6]));
        assertThrows(IllegalStateException.class, () -> view.getBuilder().setBasePolicy(2));
    }
}
