/*
 * Inflates the QnA pricing-cart binding with no parent and checks three things: the section list
 * is bound, the included bottom bar exposes its proceed view, and that bar's root is a direct
 * child of the cart's root.
 */
package com.welbevia.welbevia.service_selection.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicPricingCartInQnaBindingTest {

    @Test
    public void theQnaPricingCartBindsItsIncludedProceedBar() {
        DynamicPricingCartInQnaBinding b = DynamicPricingCartInQnaBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        assertNotNull(b.rvDynamicPricingSectionList);
        assertNotNull(b.bottomCta.proceed);
        assertSame(b.getRoot(), b.bottomCta.getRoot().getParent());
    }
}
