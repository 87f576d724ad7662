/*
 * Robolectric test that runs BTBP.requestLicense against a local licence server on a free port,
 * whose url reaches the library through the elrilin.licence.url system property. The callback
 * arrives later, so the test polls up to 2400 times at 25 ms each, about a minute, idling the main
 * looper until any outcome is recorded. It then expects a LICENSE_REFUSED error and licenseStatus
 * 0. It also expects the key in the server's first recorded request and no licence stored for that
 * key.
 */
package org.elrilin.btbplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import License.LicenseInfo;

import com.elrilin.LicenseDatabaseHelper;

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
public class BTBPTest {

    private LicenceServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and url() gives the address the property then
        // carries.
        server = LicenceServerStandIn.start(0);
        System.setProperty("elrilin.licence.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps later tests from picking up the address of a stopped server.
        System.clearProperty("elrilin.licence.url");
    }

    @Test
    public void theLicenceIsRefusedAndTheCameraStaysClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> outcomes = new ArrayList<>();

        // Each callback method appends to outcomes, so the first entry is whatever the library
        // reported first.
        BTBP.requestLicense(app, "any-key", "1.0", new BTBP.LicenseStatusCallback() {
            public void onLicenseStatus(int status) { outcomes.add(status); }
            public void onLicenseExpired(LicenseInfo licenseInfo) { outcomes.add("expired"); }
            public void onLicenseError(LicenseErrorInfo error) { outcomes.add(error); }
            public void onLicenseValidated(LicenseInfo licenseInfo) { outcomes.add("valid"); }
        });
        for (int i = 0; i < 2400 && outcomes.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The cast assumes the first outcome is the error object; any other callback would fail
        // here.
        assertEquals("LICENSE_REFUSED", ((LicenseErrorInfo) outcomes.get(0)).getErrorCode());
        assertEquals(0, BTBP.licenseStatus);
        assertTrue(server.requests().get(0).contains("any-key"));
        assertTrue(new LicenseDatabaseHelper(app).queryLicensesByKey("any-key").isEmpty());
    }
}
