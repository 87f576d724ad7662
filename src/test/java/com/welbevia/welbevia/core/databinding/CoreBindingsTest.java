/*
 * Robolectric tests that inflate real layouts, wrap them in generated binding classes and check
 * what the views show once the bindings run. The bind helper prepares a category tile: it inflates
 * the layout, parses the given JSON into a BodyDataItem, wraps it with fixed positions and
 * padding, and flushes the bindings before returning. The click test swaps in a dynamic proxy for
 * HomeScreenItemListener that records the arguments of each onCategoryCollectionItemClick call.
 * The other tests check the included parts of the location detection and web view layouts.
 */
package com.welbevia.welbevia.core.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryCollectionItem;
import com.welbevia.welbevia.ucshared.models.Padding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreBindingsTest {

    /**
     * Inflates without a parent so the binding owns a detached root, then parses the JSON so each
     * test only varies the body text fields.
     */
    private static CategoryCollectionItemBindingImpl bind(String json) {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(LayoutRes2.homescreen_category_collection_template_item, null, false);
        CategoryCollectionItemBindingImpl binding = new CategoryCollectionItemBindingImpl(null, root);
        BodyDataItem body = new Gson().fromJson(json, BodyDataItem.class);
        // The assertions read back values given here: the bottom padding 5 is the fourth Padding
        // argument, and the click's third and fourth arguments are 4 and 2.
        binding.setItem(new CategoryCollectionItem(body, "t1", 4, 2, new Padding(1, 2, 3, 5), 7));
        // Bindings are normally deferred to the next frame; running them now lets the caller
        // assert on the views at once.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void categoryTileBindsItsTextsPaddingAndSendsClicksWithTheItemsPositions() {
        CategoryCollectionItemBindingImpl binding = bind("{\"title\":\"Salon\",\"subtitle\":\"At home\"}");
        List<Object[]> calls = new ArrayList<>();
        // A dynamic proxy stands in for the listener interface, so no concrete listener class is
        // needed.
        binding.setListener((HomeScreenItemListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HomeScreenItemListener.class}, (p, m, a) -> {
                    // Only the category click is recorded; every listener call returns null from
                    // the proxy.
                    if (m.getName().equals("onCategoryCollectionItemClick")) calls.add(a);
                    return null;
                }));
        assertEquals("Salon", binding.titleText.getText().toString());
        assertEquals("At home", binding.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
        assertEquals(5, binding.getRoot().getPaddingBottom());

        binding.getRoot().performClick();
        assertEquals(1, calls.size());
        // Argument 1 is the tile's BodyDataItem, checked through its title; arguments 2 and 3 are
        // the positions 4 and 2 passed in bind.
        assertEquals("Salon", ((BodyDataItem) calls.get(0)[1]).getTitle());
        assertEquals(4, calls.get(0)[2]);
        assertEquals(2, calls.get(0)[3]);
    }

    @Test
    public void tileWithoutTitleHidesTheTitleAndDropsClicksWithoutListener() {
        // With no title in the JSON, the title view is expected to be GONE rather than empty.
        CategoryCollectionItemBindingImpl binding = bind("{\"subtitle\":\"Only\"}");
        assertEquals(View.GONE, binding.titleText.getVisibility());
        // No listener was set, so the click passes only if it throws nothing.
        binding.getRoot().performClick();
    }

    @Test
    public void locationDetectionBindsItsFetchedAndFetchingParts() {
        LocationDetectionBinding binding = LocationDetectionBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        // Writing to the address text reaches the fetched part through its nested binding; only
        // the fetching part's visibility is asserted.
        binding.fetchedBinding.addressText.setText("12 Park Street");
        assertEquals(View.VISIBLE, binding.fetchingBinding.fetchingLocationAnimation.getVisibility());
    }

    @Test
    public void webViewFragmentBindingInflatesItsWebView() {
        WebviewFragmentBinding binding = WebviewFragmentBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        // The web view is the layout's root, so the binding's root and its webView field are the
        // same view.
        assertEquals(binding.getRoot(), binding.webView);
    }
}
