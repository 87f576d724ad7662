package com.welbevia.checkoutcart.utils;

/**
 * Holds a quantity that can be increased or decreased.
 */
public class QuantityCounter<I> {

    /**
     * There are no bounds, so the count can go below zero or overflow.
     */
    public int count;

    public void increment() {
        incrementBy(1);
    }

    public void decrement() {
        decrementBy(1);
    }

    /**
     * A negative difference raises the count.
     */
    public void decrementBy(int differ) {
        count -= differ;
    }

    public void incrementBy(int differ) {
        count += differ;
    }
}
