package com.welbevia.welbevia.core.nb_flow.listing.adapter;

public class LocationSearchItemHelper {

    public static final int ITEM_TYPE_FIRST = 0;
    public static final int ITEM_TYPE_MIDDLE = 1;
    public static final int ITEM_TYPE_LAST = 2;
    public static final int ITEM_TYPE_SINGLE = 3;

    /**
     * Classifies a row by its place in a list: a count of 1 is always SINGLE; otherwise position 0
     * is FIRST, count - 1 is LAST, and the rest are MIDDLE. With count 3, positions 0, 1 and 2
     * give FIRST, MIDDLE and LAST.
     */
    public static int getPositionType(int position, int count) {
        if (count == 1) return ITEM_TYPE_SINGLE;
        else if (position == 0) return ITEM_TYPE_FIRST;
        else if (position == count - 1) return ITEM_TYPE_LAST;
        else return ITEM_TYPE_MIDDLE;
    }

}
