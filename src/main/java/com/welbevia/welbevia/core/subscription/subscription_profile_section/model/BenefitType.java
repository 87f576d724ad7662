/*
 * Gson reads the JSON string "third_party_membership" as the only constant,
 * THIRD_PARTY_MEMBERSHIP.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section.model;

import com.google.gson.annotations.SerializedName;

public enum BenefitType {
	@SerializedName("third_party_membership")
	THIRD_PARTY_MEMBERSHIP
}
