/*
 * Checks PreferenceRowUtils: chunkIntoRows splits catalogue items into rows of a given width, sets
 * each item's flat index and highlights a lone selected item, and clearSelections clears the
 * selected flag.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection.viewholders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welbevia.welbevia.service_selection.fragments.new_package.models.CatalogueItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PreferenceRowUtilsTest {

    /**
     * Builds count items named "style i" with key "si", all with the same selected flag.
     */
    private static List<CatalogueItem> items(int count, boolean selected) {
        List<CatalogueItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new CatalogueItem(new ArrayList<>(), "style " + i, "s" + i, "image", selected));
        }
        return list;
    }

    @Test
    public void catalogueStylesAreLaidOutInRowsOfN() {
        List<CatalogueItem> list = items(7, false);
        // Seven items in rows of three give rows of 3, 3 and 1. The second item of the second row
        // sits at flat index 3 + 1 = 4, and unselected items stay unhighlighted.
        ArrayList<List<CatalogueItem>> rows = PreferenceRowUtils.INSTANCE.chunkIntoRows(list, 3);
        assertEquals(3, rows.size());
        assertEquals(1, rows.get(2).size());
        assertEquals(4, rows.get(1).get(1).getIndex());
        assertFalse(list.get(0).getHighlighted());
    }

    @Test
    public void aLoneSelectedStyleIsHighlightedAndClearingDeselectsIt() {
        List<CatalogueItem> list = items(1, true);
        // A single selected item becomes highlighted when chunked; clearSelections then leaves it
        // unselected.
        PreferenceRowUtils.INSTANCE.chunkIntoRows(list, 3);
        assertTrue(list.get(0).getHighlighted());
        PreferenceRowUtils.INSTANCE.clearSelections(list);
        assertFalse(list.get(0).isSelected());
    }
}
