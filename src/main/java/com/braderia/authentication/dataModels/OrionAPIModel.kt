package com.braderia.authentication.dataModels

/**
 * Pairs a base URL with a path for one endpoint.
 */
data class OrionAPIModel(val path : String,
                     val baseUrl : String)
