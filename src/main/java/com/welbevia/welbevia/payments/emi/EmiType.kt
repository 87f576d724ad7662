/*
 * Plan kinds; only NO_COST gets its own label in the card rows.
 */
package com.welbevia.welbevia.payments.emi

enum class EmiType {
  NO_COST,
  STANDARD
}
