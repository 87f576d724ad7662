/*
 * Wraps one fixed AWSCredentials object as a provider. getCredentials returns it unchanged and
 * refresh does nothing, so the keys never change.
 */
package com.galvoza.magic.core.communication.mqtt;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;

final class CredentialsProviderAdapter implements AWSCredentialsProvider
{
	final AWSCredentials credentials;

	public CredentialsProviderAdapter(AWSCredentials credentials)
	{
		this.credentials = credentials;
	}

	public final void refresh() {}

	public final AWSCredentials getCredentials()
	{
		return credentials;
	}
}
