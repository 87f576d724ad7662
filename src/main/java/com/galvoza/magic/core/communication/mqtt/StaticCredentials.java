/*
 * Holds the access key id and secret key given at construction and returns them as AWS
 * credentials. IotMqttClient wraps it in CredentialsProviderAdapter for connecting.
 */
package com.galvoza.magic.core.communication.mqtt;

import com.amazonaws.auth.AWSCredentials;

final class StaticCredentials implements AWSCredentials
{
    final String accessKeyId;
    final String secretKey;
    public StaticCredentials(String accessKeyId, String secretKey)
    {
        this.accessKeyId = accessKeyId;
        this.secretKey = secretKey;
    }
    public final String getAWSAccessKeyId()
    {
        return this.accessKeyId;
    }
    public final String getAWSSecretKey()
    {
        return this.secretKey;
    }
}
