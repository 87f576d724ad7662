package com.elrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import License.LicenseInfo;
import License.LicenseRequest;
import License.SystemDetails;

import org.elrilin.btbplibrary.LicenseErrorInfo;
import org.elrilin.licenceserver.LicenceServerStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    private LicenceServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = LicenceServerStandIn.start(0);
        System.setProperty("elrilin.licence.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("elrilin.licence.url");
    }

    @Test
    public void theLicenceServerRefusesAndNoLicenceIsKept() throws Exception {
        LicenseManager manager = new LicenseManager(RuntimeEnvironment.getApplication());
        LicenseRequest request = new LicenseRequest();
        request.setRequestId("any-key");
        request.setSystemDetails(new SystemDetails());
        List<Object> outcomes = new ArrayList<>();

        manager.checkLicense(request, new LicenseCallback() {
            public void onLicenseValid(LicenseInfo license) { outcomes.add("valid"); }
            public void onLicenseExpiring(LicenseInfo license) { outcomes.add("expiring"); }
            public void onLicenseError(LicenseErrorInfo errorInfo) { outcomes.add(errorInfo); }
        });
        for (int i = 0; i < 200 && outcomes.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, outcomes.size());
        assertEquals("LICENSE_REFUSED", ((LicenseErrorInfo) outcomes.get(0)).getErrorCode());
        assertTrue(server.requests().get(0).contains("any-key"));
        assertTrue(manager.dbHelper.queryLicensesByKey("any-key").isEmpty());
    }

    @Test
    public void aRefusalWithoutDetailsStillCarriesNoLicence() {
        LicenseInfo info = LicenseManager.parseLicense("{\"Status\":false}");
        assertNotNull(info.getResult());
        assertTrue(!new LicenseManager(RuntimeEnvironment.getApplication()).isLicenseValid(info));
    }
}
