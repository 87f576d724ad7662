/*
 * Builds the login configuration for the authentication library: six endpoints on the same base
 * URL. They are passed positionally as initiate login, retry, validate login, validate next page,
 * logout and consent policies. Swapping two arguments would silently send a step to the wrong
 * path.
 */
package utility

import com.welbevia.welbevia.ucshared.EnvConstants
import com.braderia.authenticationv2.model.APIEndpoint
import com.braderia.authenticationv2.model.AuthURLConfigs

object AuthUrlProvider {

  fun createAuthConfigs():AuthURLConfigs{
    return AuthURLConfigs(
      APIEndpoint(baseUrl = EnvConstants.APP_BASE_URL_NEW,
        endpoint = "/v2/growth/android/initiateLogin"),
      APIEndpoint(baseUrl = EnvConstants.APP_BASE_URL_NEW,
        endpoint = "/v2/growth/android/retryInitiateLogin"),
      APIEndpoint(baseUrl = EnvConstants.APP_BASE_URL_NEW,
        endpoint = "/v2/growth/android/validateLogin"),
      APIEndpoint(baseUrl = EnvConstants.APP_BASE_URL_NEW,
        endpoint = "/v2/growth/android/validateNextPage"),
      APIEndpoint(baseUrl = EnvConstants.APP_BASE_URL_NEW,
          endpoint = "/v2/growth/android/logout"),
      APIEndpoint(baseUrl = EnvConstants.APP_BASE_URL_NEW,
          endpoint = "/v2/platform-gateway/consentManagement/getPoliciesForLogin")
    )
  }
}
