/*
 * Parses a refusal that carries only a false Status field and checks that the result still gives
 * no valid licence.
 */
package com.elrilin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import License.LicenseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    @Test
    public void aRefusalWithoutDetailsStillCarriesNoLicence() {
        LicenseInfo info = LicenseManager.parseLicense("{\"Status\":false}");
        // parseLicense still fills in a result object even though the JSON has no fields besides
        // Status.
        assertNotNull(info.getResult());
        assertTrue(!new LicenseManager(RuntimeEnvironment.getApplication()).isLicenseValid(info));
    }
}
