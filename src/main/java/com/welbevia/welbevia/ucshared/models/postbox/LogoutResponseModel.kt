/*
 * Logout reply that adds nothing to the fields of ResponseBaseModel.
 */
package com.welbevia.welbevia.ucshared.models.postbox

import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class LogoutResponseModel : ResponseBaseModel()
