/*
 * Enum of core payment option kinds, each tied to a string key.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

enum class PaymentOptionsCoreTemplateTypes(val key: String)
{
  UPI("upi"),
  NETBANKING("net_banking"),
  COD("cod"),
  CARD("card"),
  WALLET("wallet"),
  EMI("emi"),
  PAY_WITH_APP("payWithApp")

}
