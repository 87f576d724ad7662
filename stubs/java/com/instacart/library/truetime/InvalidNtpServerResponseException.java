// Stand-in for Instacart's TrueTime (NTP time) library, which the registry does not serve.
package com.instacart.library.truetime;

import java.io.IOException;

public class InvalidNtpServerResponseException extends IOException {
    public InvalidNtpServerResponseException(String message) {
        super(message);
    }
}
