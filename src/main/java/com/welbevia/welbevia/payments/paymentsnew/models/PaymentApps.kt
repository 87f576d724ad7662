/*
 * Enum of payment apps, each mapped to a fixed uppercase string value.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

enum  class PaymentApps(val value: String){
  cred("CRED")
}
