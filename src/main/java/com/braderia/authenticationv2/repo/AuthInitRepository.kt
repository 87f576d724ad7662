/*
 * Holds one AuthInitModel in memory for the module; it is null until setAuthInitData is first
 * called, and each later call replaces it.
 */
package com.braderia.authenticationv2.repo

import com.braderia.authenticationv2.model.AuthInitModel

internal object AuthInitRepository {
    private var authInitModel: AuthInitModel? = null

    fun getAuthInitData(): AuthInitModel? = authInitModel

    fun setAuthInitData(authInitData: AuthInitModel) {
        authInitModel = authInitData
    }
}
