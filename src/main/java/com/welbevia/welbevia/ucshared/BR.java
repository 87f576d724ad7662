package com.welbevia.welbevia.ucshared;

public class BR {
    /**
     * Values are set in the static block, and each id equals the number in its name.
     */
    public static final int bindingId3;
    public static final int bindingId4;
    public static final int bindingId5;
    public static final int bindingId7;

    static  {
        bindingId3 = 3;
        bindingId4 = 4;
        bindingId5 = 5;
        bindingId7 = 7;
    }
}
