/*
 * Represents an API outcome as either an error carrying a ResponseErrorModel or a success carrying
 * the parsed model.
 */
package com.welbevia.welbevia.ucshared.models.postbox

import com.welbevia.postoffice.client.ResponseErrorModel

sealed class ApiResult<out T>{

    class ErrorResult(val errorModel: ResponseErrorModel) : ApiResult<Nothing>()

    class SuccessResult<T>(val responseModel: T) : ApiResult<T>()
}
