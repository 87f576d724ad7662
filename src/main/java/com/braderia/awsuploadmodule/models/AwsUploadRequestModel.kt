/*
 * Bundles the credentials with the region, ACL, bucket and object key for one upload.
 */
package com.braderia.awsuploadmodule.models

data class AwsUploadRequestModel (
    val credentials : AwsCredentialsModel,
    val region: String,
    val acl: String,
    val bucket: String,
    val key: String
)
