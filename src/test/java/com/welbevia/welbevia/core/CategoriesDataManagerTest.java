/*
 * Checks that CategoriesDataManager.saveCategories turns a list into the map held in the
 * companion's categoriesHashMap, keyed by each category's key, where a later entry with the same
 * key replaces the earlier one. The main looper is idled before the map is read, so anything the
 * save posted to it has run.
 */
package com.welbevia.welbevia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoriesDataManagerTest {

    @Test
    public void savedCategoriesAreKeyedByTheirKeyAndTheLaterOfTwoWins() {
        Category cleaning = new Category("Cleaning", "cleaning", null);
        Category salon = new Category("Salon", "salon", null);
        Category deepCleaning = new Category("Deep cleaning", "cleaning", null);
        CategoriesDataManager.saveCategories(Arrays.asList(cleaning, salon, deepCleaning));
        ShadowLooper.idleMainLooper();

        // Three categories share two keys ("cleaning" twice, "salon" once), so the map must hold 2
        // entries and "cleaning" must map to deepCleaning, the third in the list.
        assertEquals(2, CategoriesDataManager.Companion.getCategoriesHashMap().getValue().size());
        assertSame(deepCleaning, CategoriesDataManager.Companion.getCategoriesHashMap().getValue().get("cleaning"));
        assertSame(salon, CategoriesDataManager.Companion.getCategoriesHashMap().getValue().get("salon"));
    }
}
