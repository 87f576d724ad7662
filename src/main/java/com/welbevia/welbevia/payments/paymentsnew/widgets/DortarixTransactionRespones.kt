package com.welbevia.welbevia.payments.paymentsnew.widgets

/**
 * Raw status strings from Dortarix responses, compared case-insensitively against the response
 * status.
 */
enum class DortarixTransactionRespones(val status: String) {
  NEW("NEW"),
  PENDING_VBV("PENDING_VBV"),
  CHARGED("CHARGED"),
  AUTHENTICATION_FAILED("AUTHENTICATION_FAILED"),
  AUTHORIZATION_FAILED("AUTHORIZATION_FAILED"),
  DORTARIX_DECLINED("DORTARIX_DECLINED"),
  AUTHORIZING("AUTHORIZING")

}
