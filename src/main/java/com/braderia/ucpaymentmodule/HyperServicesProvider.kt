/*
 * Lets callers supply their own HyperServices instance to initiatePaymentSDK instead of the
 * default one.
 */
package com.braderia.ucpaymentmodule

import `in`.dortarix.services.HyperServices

interface HyperServicesProvider {
    fun init(): HyperServices?
}
