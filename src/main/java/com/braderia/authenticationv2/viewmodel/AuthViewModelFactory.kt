/*
 * Builds the AuthViewModel with the page type, source, login helper data, repository and plugins
 * passed in by its creator. ViewModelProvider calls create only when no AuthViewModel is stored
 * yet for its owner, so these arguments reach the model once per owner.
 */
package com.braderia.authenticationv2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.plugins.type.UserInfoPlugin
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.repo.AuthNetworkRepository

class AuthViewModelFactory(
    private val pageType: PresentationStyle?,
    private val source: String?,
    private val loginHelperModel: LoginHelperModel?,
    private val authRepository: AuthNetworkRepository,
    private val deviceInfoPlugin: DeviceInfoPlugin,
    private val userInfoPlugin: UserInfoPlugin,
    private val preferencePlugin: PreferencePlugin,
    private val analyticsPlugin: AnalyticsPlugin,
    private val isRecreating: Boolean?
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked. Every call builds a new AuthViewModel and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AuthViewModel(
            pageType,
            source,
            loginHelperModel,
            authRepository,
            deviceInfoPlugin,
            userInfoPlugin,
            preferencePlugin,
            analyticsPlugin,
            isRecreating
        ) as T
    }
}
