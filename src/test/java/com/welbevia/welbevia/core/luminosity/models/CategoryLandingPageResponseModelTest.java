/*
 * Fetches the home feed and a category page from a StandInServer through the app's RequestManager,
 * receives the answer over the default EventBus, and reads its success.data object into the app's
 * response models with Gson. Each test instance is registered on the bus only for the length of
 * one test. data() clears the last result, posts the request and polls the main looper until the
 * PROMOTION answer arrives. The checks compare template types and item counts across the feed and
 * the page, and read an unknown body type.
 */
package com.welbevia.welbevia.core.luminosity.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backendstub.StandInServer;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.welbevia.welbevia.core.homescreen.postoffice.response.DiscoveryItemsBodyTemplateTypes;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenResponseModel;
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenTemplate;
import com.welbevia.welbevia.ucshared.EnvConstants;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.RequestType;

import engine.RequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home feed and a category page from the backend stand-in, fetched through the app's
 * RequestManager, read into the app's response models: the feed's categories and template
 * header, a category page's list of packages; a body type the app doesn't know reads as null.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryLandingPageResponseModelTest {
    /**
     * The last PROMOTION result, set by onEvent and reset to null by data() before each request.
     */
    private RequestResult result;

    static {
        // Runs once when the class loads, before any test, and starts a server only if no
        // welbevia.backend property has been set yet.
        if (System.getProperty("welbevia.backend") == null) {
            try {
                StandInServer server = new StandInServer();
                // Port 0 asks for any free port; baseUrl() then gives the address that is
                // published in the property.
                server.start(0);
                System.setProperty("welbevia.backend", server.baseUrl());
            } catch (java.io.IOException e) {
                // A server that fails to start becomes an unchecked exception, which makes the
                // class fail to load.
                throw new IllegalStateException(e);
            }
        }
    }

    @Subscribe
    public void onEvent(RequestResult requestResult) {
        // the bus is the process's: a call an earlier test left (e.g. a push's NOTIFICATION_STATUS) may answer now
        if (requestResult.getType() == RequestType.PROMOTION) result = requestResult;
    }

    @Before
    public void register() {
        // Registering before each test and unregistering after it keeps only the current test
        // instance on the process-wide bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts body as JSON to API_BASE_URL plus path, tagged PROMOTION so that onEvent keeps its
     * answer, waits up to 60 seconds, and returns the success.data object as a JSON string.
     */
    private String data(String path, JSONObject body) throws Exception {
        result = null;
        RequestManager manager = RequestManager.getInstance();
        manager.addRequest(manager.createJsonRequest(Request.Method.POST, EnvConstants.API_BASE_URL + path,
                body, RequestType.PROMOTION));
        long end = System.currentTimeMillis() + 60_000;
        // Idling runs the main looper's posted tasks, and the sleep gives the request's network
        // thread time between rounds.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The answer must not be a failed result before its JSON is read.
        assertFalse(result.isFailed());
        return result.getJson().getJSONObject("success").getJSONObject("data").toString();
    }

    @Test
    public void homeFeedAndCategoryPageReadIntoTheirTemplates() throws Exception {
        Gson gson = new Gson();
        HomeScreenResponseModel home = gson.fromJson(
                data("/v2/growth/homescreen/getHomescreen", new JSONObject()), HomeScreenResponseModel.class);
        // The feed's first template is the category grid, with one grid item per entry in the
        // categories list and a header whose title is not empty.
        HomeScreenTemplate grid = home.getHomeScreenTemplates().get(0);
        assertEquals(DiscoveryItemsBodyTemplateTypes.GRID, grid.getHomeScreenItemBody().getTemplateType());
        assertEquals(home.getCategoriesList().size(),
                grid.getHomeScreenItemBody().getBodyData().getBodyDataItems().size());
        assertFalse(grid.getHeader().getData().getTitle().isEmpty());

        // Asks for the page of the feed's first category, using its key name.
        String key = home.getCategoriesList().get(0).getKeyname();
        CategoryLandingPageResponseModel page = gson.fromJson(
                data("/v2/growth/homescreen/getLuminosity", new JSONObject().put("category_key", key)),
                CategoryLandingPageResponseModel.class);
        // The page resolves to the key that was asked for, and its first template is a package
        // list with at least one item.
        assertEquals(key, page.getResolvedCategoryKey());
        HomeScreenTemplate packages = page.getTemplates().get(0);
        assertEquals(DiscoveryItemsBodyTemplateTypes.LIST_DETAILS, packages.getHomeScreenItemBody().getTemplateType());
        assertFalse(packages.getHomeScreenItemBody().getBodyData().getBodyDataItems().isEmpty());

        // Gson sets an enum field to null when the JSON value matches none of its constants, so an
        // unknown template_type such as "hologram" reads as null instead of failing the parse.
        HomeScreenTemplate unknown = gson.fromJson(
                "{\"id\":\"x\",\"body\":{\"template_type\":\"hologram\",\"data\":{\"items\":[]}}}", HomeScreenTemplate.class);
        assertNull(unknown.getHomeScreenItemBody().getTemplateType());
    }
}
