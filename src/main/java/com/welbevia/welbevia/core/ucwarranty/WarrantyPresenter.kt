package com.welbevia.welbevia.core.ucwarranty

import com.welbevia.welbevia.ucshared.models.warranty.TermsAndConditionModel

/**
 * Loads the warranty of one request and answers what its CTA and terms row need.
 */
interface WarrantyPresenter {
    fun onStart()
    fun getCtaAction(): String?
    fun getTermsAndConditionModel(): TermsAndConditionModel?
}
