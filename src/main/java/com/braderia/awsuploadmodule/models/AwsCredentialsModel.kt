/*
 * Holds temporary AWS credentials: the key pair, the session token and an expiration string.
 */
package com.braderia.awsuploadmodule.models

data class AwsCredentialsModel (
    val accessKeyId : String,
    val secretAccessKey : String,
    val sessionToken: String,
    val expiration: String
)
