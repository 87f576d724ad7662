/*
 * Groups the endpoint configs for generating OTPs, verifying OTPs and logging out.
 */
package com.braderia.authentication.dataModels

data class LoginFlowURLConfig(
    val generateOTPUrlConfig: OrionAPIModel,
    val verifyOTPUrlConfig: OrionAPIModel,
    val logoutUrlConfig: OrionAPIModel
)
