// Stand-in for the payment gateway SDK (HyperSDK / godel safe browser), which the registry does not serve:
// the merchant's callback the legacy payment screen tells the outcome (fifthUcServerOverrides).
package in.dortarix.juspaysafe;

public final class DortarixSafeBrowser {
    public static BrowserCallback fifthUcServerOverrides;

    private DortarixSafeBrowser() {
    }
}
