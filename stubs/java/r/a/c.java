// Stand-in for the Amazon Pay silent-pay SDK's signed charge status request (obfuscated r.a.c), which the registry does not serve.
package r.a;

public class c {
    final String payload;
    final String key;
    final String iv;
    final boolean sandbox;

    public c(String payload, String key, String iv, boolean sandbox) {
        this.payload = payload;
        this.key = key;
        this.iv = iv;
        this.sandbox = sandbox;
    }
}
