/*
 * AddCard parcels these constants by name and reads them back with valueOf, so renaming one breaks
 * that.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

enum class PaymentOptionsTemplateTypes{
  COLLECT_UPI,
  UPI_APPS,
  NETBANKING,
  COD,
  STORED_CARD,
  ADD_CARD,
  ADD_UPI,
  MORE_UPI,
  MORE_BANKS,
  WALLET,
  EMI,
  SEPERATOR,
  HEADER,
  SAFETY_INFO,
  PAY_WITH_APP
}
