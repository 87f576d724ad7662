package com.welbevia.welbevia.ucshared;

public class BR {
    /**
     * Values are set in the static block, and each id equals the number in its name.
     * (Named as the app's binding id lookup names ids 3, 4, 5 and 7: item, the item click handler,
     * itemPosition, parentPosition.)
     */
    public static final int item;
    public static final int baseItemClickHandler;
    public static final int itemPosition;
    public static final int parentPosition;

    static  {
        item = 3;
        baseItemClickHandler = 4;
        itemPosition = 5;
        parentPosition = 7;
    }
}
