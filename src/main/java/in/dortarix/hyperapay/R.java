package in.dortarix.hyperapay;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int hyper_apay_build_version = 2131952162;
        public static final int hyper_apay_version = 2131952163;

        private string() {
        }
    }
}
