/*
 * Checks that validateItem on a tag the cart already holds keeps the held item and bumps its
 * counter instead of storing the new one, and that isItemValid on that tag lowers the counter
 * again. Trace: 1 after increment, 2 after the second validate, 1 after isItemValid.
 */
package com.welbevia.checkoutcart.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DefaultCartTest {
    @Test
    public void sameTagBumpsHeldCounterAndDropsNewItem() {
        DefaultCart<QuantityCounter> cart = new DefaultCart<>();
        QuantityCounter first = new QuantityCounter();
        first.increment();
        cart.validateItem("wash", first);
        cart.validateItem("wash", new QuantityCounter());
        assertSame(first, cart.items.get("wash"));
        assertEquals(2, first.count);
        cart.isItemValid("wash");
        assertEquals(1, first.count);
    }
}
