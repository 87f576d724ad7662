/*
 * Holds the login screen's title, input placeholder, button title and invalid-number error
 * message.
 */
package com.braderia.authentication.dataModels

data class LoginUIConfig(val titleLabel : String,
                         val textFieldPlaceholderText : String,
                         val loginButtonTitle : String,
                         val inValidNumberErrorMessage:String)
