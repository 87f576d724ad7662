/*
 * Groups six strings for a signup screen's text into one immutable value.
 */
package com.braderia.authentication.dataModels

data class SignupUIConfig(
    val title: String,
    val subTitle: String,
    val emailPlaceholderText: String,
    val namePlaceholderText: String,
    val promotionText: String,
    val buttonTitle: String
)
