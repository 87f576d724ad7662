/*
 * Parses two pages of reviews with Gson and checks that addReviews grows the first page's list in
 * place while keeping that page's next flag.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    /** A next page of reviews is appended into the list handed out earlier, and "next" says more may follow. */
    @Test
    public void nextPageAppendsIntoTheSameList() {
        Gson gson = new Gson();
        Reviews first = gson.fromJson("{\"reviews\":[{\"name\":\"A\",\"text\":\"good\"}],\"next\":true}", Reviews.class);
        Reviews page = gson.fromJson("{\"reviews\":[{\"name\":\"B\",\"text\":\"fine\"},{\"name\":\"C\",\"text\":\"ok\"}]}", Reviews.class);
        // Taken before the append, so assertSame shows that getReviews still returns this list,
        // and size 3 shows that the page's two reviews landed in it.
        List<Review> shown = first.getReviews();
        first.addReviews(page.getReviews());
        assertSame(shown, first.getReviews());
        assertEquals(3, shown.size());
        assertTrue(first.isNext());
    }
}
