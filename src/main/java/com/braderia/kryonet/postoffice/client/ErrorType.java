/*
 * Maps error-type strings to enum constants: the single constant SLOT_EXPIRY_ERROR_TYPE holds the
 * string slot_expiry_error, and the companion's fromType scans values() for a constant whose
 * getType equals the given string.
 */
package com.braderia.kryonet.postoffice.client;

import i2.a0.d.DefaultConstructorMarker;
import i2.a0.d.Intrinsics;

public enum ErrorType {
    SLOT_EXPIRY_ERROR_TYPE("slot_expiry_error");

    public final static ErrorType.ErrorTypeCompanion Companion = new ErrorType.ErrorTypeCompanion(null);
    private final String type;

    public static final class ErrorTypeCompanion {
        public ErrorTypeCompanion() {
        }

        public ErrorTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final ErrorType fromType(String type) {
            Intrinsics.g(type, "type");
            ErrorType[] values;
            int length = (values = ErrorType.values()).length;

            for (int i = 0; i < length; ++i) {
                ErrorType errorType = values[i];
                if (Intrinsics.areEqual(errorType.getType(), type)) {
                    return errorType;
                }
            }
            // When no constant matches, for example with "slot_expired", the loop ends and the
            // caller receives null, so it must check for null.
            return null;
        }
    }

    private ErrorType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
