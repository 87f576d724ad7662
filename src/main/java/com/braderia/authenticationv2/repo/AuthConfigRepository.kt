/*
 * Supplies fixed authentication defaults: the retry channels offered to the user and a fallback
 * consent model whose __policy1__ and __policy2__ placeholders match the ids "1" and "2" that
 * Utility.getPolicyFromRegex looks for.
 */
package com.braderia.authenticationv2.repo

import com.braderia.authenticationv2.model.Policy
import com.braderia.authenticationv2.model.PolicyResponseModel
import com.braderia.authenticationv2.model.RetryConfig

object AuthConfigRepository {

    /**
     * Each call builds a fresh mutable list, so a caller may change it without affecting later
     * calls.
     */
    fun getRetryConfigs() = ArrayList(
        mutableListOf(
            RetryConfig(id = "sms", "SMS"),
            RetryConfig(id = "whatsapp", "WhatsApp")
        )
    )

    fun getDefaultPolicyResponse() = PolicyResponseModel(
        ctaButtonText = "Continue",
        consentText = "By continuing, you agree to our __policy1__ and __policy2__ policy",
        policies = listOf(
            Policy(
                "1", "T&C", "https://www.homeservices.example/terms"
            ),
            Policy(
                "2", "Privacy", "https://www.homeservices.example/privacy-policy"
            )
        )
    )

}
