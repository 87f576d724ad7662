package com.auth0.android.provider

import java.util.Date

public class TokenVerificationOptions
/**
 * Creates token verification options.
 *
 * @param issuer    the issuer to validate against the token
 * @param audience  the audience to validate against the token
 * @param signatureVerifier verifier for the token signature, or null.
 */(
    public val issuer: String,
    public val audience: String,
    public val signatureVerifier: thirteenthUcServerOverrides?
) {
    // These optional settings are null until assigned after construction.
    public var nonce: String? = null
    public var organization: String? = null
    public var clockSkew: Int? = null
    public var maxAge: Int? = null
    public var now: Date? = null

}
