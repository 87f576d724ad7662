package com.welbevia.welbevia.ucshared.models.postbox

// Base type for request bodies that are serialized to JSON with Gson.
open class RequestBodyModel
