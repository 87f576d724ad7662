package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int cardBackgroundColor = 0x7f0400c9;
        public static final int cardCornerRadius = 0x7f0400ca;
        public static final int cardElevation = 0x7f0400cb;
        public static final int cardMaxElevation = 0x7f0400cd;
        public static final int cardPreventCornerOverlap = 0x7f0400ce;
        public static final int cardUseCompatPadding = 0x7f0400cf;
        public static final int cardViewStyle = 0x7f0400d0;
        public static final int contentPadding = 0x7f040185;
        public static final int contentPaddingBottom = 0x7f040186;
        public static final int contentPaddingLeft = 0x7f040188;
        public static final int contentPaddingRight = 0x7f040189;
        public static final int contentPaddingTop = 0x7f04018b;
    }

    public static final class color {

        private color() {
        }

        public static final int cardview_dark_background = 0x7f060069;
        public static final int cardview_light_background = 0x7f06006a;
        public static final int cardview_shadow_end_color = 0x7f06006b;
        public static final int cardview_shadow_start_color = 0x7f06006c;
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 0x7f070069;
        public static final int cardview_default_elevation = 0x7f07006a;
        public static final int cardview_default_radius = 0x7f07006b;

        private dimen() {
        }
    }

    public static final class style {

        private style() {
        }

        public static final int Base_CardView = 0x7f14001a;
        public static final int CardView = 0x7f140135;
        public static final int CardView_Dark = 0x7f140136;
        public static final int CardView_Light = 0x7f140137;
    }

    public static final class styleable {

        public static final int[] CardView;

        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }

        static {
            CardView = new int[]{
                    0x0101013f, 0x01010140, 0x7f0400c9, 0x7f0400ca,    // 0, 1, 2, 3
                    0x7f0400cb, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf,    // 4, 5, 6, 7
                    0x7f040185, 0x7f040186, 0x7f040188, 0x7f040189,    // 8, 9, 10, 11
                    0x7f04018b                                          // 12
            };
        }

    }

}
