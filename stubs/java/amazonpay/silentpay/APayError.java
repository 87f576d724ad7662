// Stand-in for the Amazon Pay silent-pay SDK's error (amazonpay.silentpay.APayError), which the registry does not serve.
package amazonpay.silentpay;

public class APayError extends Exception {
    public APayError(String message) {
        super(message);
    }
}
