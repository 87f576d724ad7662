/*
 * Holds fixed DevOverrides sets, each filled through put calls in the instance initializer of an
 * anonymous subclass, so every set is built once when the class loads. Each put pairs a name with
 * a target name; every pair is identical except page_section, paired with event_section, and
 * revenue, paired with category_revenue. allOverrides holds every pair, and each other set is a
 * subset of it, so a pair added to one set is not added to any other.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.clevertap;

import com.welbevia.analytics_client_manager_android.DevOverrides;

public class CleverTapDevOverrides {
	/**
	 * Holds no pairs and is a plain DevOverrides rather than an anonymous subclass.
	 */
	public static final DevOverrides emptyOverrides = new DevOverrides();

	/**
	 * The only set not declared final, so its reference can be replaced at run time; it is also
	 * the only set that pairs event_name.
	 */
	public static DevOverrides allOverrides = new DevOverrides() {{
		put("event_name", "event_name");
		put("page_section", "event_section");
		put("amount", "amount");
		put("request_id", "request_id");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("booking_time", "booking_time");
		put("revenue", "category_revenue");
		put("action_type", "action_type");
		put("device_type", "device_type");
		put("category_questions_id", "category_questions_id");
		put("code", "code");
		put("status", "status");
		put("provider_id", "provider_id");
		put("question_template_type", "question_template_type");
		put("country_key", "country_key");
		put("source", "source");
	}};

	/**
	 * The only nonempty set besides allOverrides without device_type.
	 */
	public static final DevOverrides codeOverrides = new DevOverrides() {{
		put("code", "code");
	}};

	/**
	 * Matches actionAmountOverrides plus code.
	 */
	public static final DevOverrides actionCodeAmountOverrides = new DevOverrides() {{
		put("action_type", "action_type");
		put("code", "code");
		put("amount", "amount");
		put("device_type", "device_type");
	}};

	public static final DevOverrides actionAmountOverrides = new DevOverrides() {{
		put("action_type", "action_type");
		put("amount", "amount");
		put("device_type", "device_type");
	}};

	/**
	 * Extending this with category_key and city_key gives amountRequestCategoryOverrides.
	 */
	public static final DevOverrides amountRequestOverrides = new DevOverrides() {{
		put("amount", "amount");
		put("request_id", "request_id");
		put("device_type", "device_type");
	}};

	/**
	 * Carries the revenue to category_revenue pair, together with the category question fields.
	 */
	public static final DevOverrides categoryRevenueOverrides = new DevOverrides() {{
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("revenue", "category_revenue");
		put("device_type", "device_type");
		put("category_questions_id", "category_questions_id");
		put("question_template_type", "question_template_type");
	}};

	/**
	 * Carries the page_section to event_section pair; pageSectionDeviceOverrides is this set
	 * without action_type.
	 */
	public static final DevOverrides pageSectionActionOverrides = new DevOverrides() {{
		put("page_section", "event_section");
		put("action_type", "action_type");
		put("device_type", "device_type");
	}};

	/**
	 * Matches requestCategoryCityOverrides plus provider_id.
	 */
	public static final DevOverrides providerRequestOverrides = new DevOverrides() {{
		put("provider_id", "provider_id");
		put("request_id", "request_id");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
	}};

	/**
	 * Matches amountRequestCategoryOverrides plus provider_id, and providerRequestOverrides plus
	 * amount.
	 */
	public static final DevOverrides amountProviderOverrides = new DevOverrides() {{
		put("amount", "amount");
		put("provider_id", "provider_id");
		put("request_id", "request_id");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
	}};

	/**
	 * The shared base that the amount, provider and question sets below extend.
	 */
	public static final DevOverrides requestCategoryCityOverrides = new DevOverrides() {{
		put("request_id", "request_id");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
	}};

	public static final DevOverrides pageSectionDeviceOverrides = new DevOverrides() {{
		put("page_section", "event_section");
		put("device_type", "device_type");
	}};

	/**
	 * Holds two pairs; categoryCityDeviceOverrides adds category_key to the same pair.
	 */
	public static final DevOverrides cityDeviceOverrides = new DevOverrides() {{
		put("city_key", "city_key");
		put("device_type", "device_type");
	}};

	public static final DevOverrides actionDeviceOverrides = new DevOverrides() {{
		put("action_type", "action_type");
		put("device_type", "device_type");
	}};

	public static final DevOverrides categoryCityDeviceOverrides = new DevOverrides() {{
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
	}};

	/**
	 * Matches categoryCityDeviceOverrides plus country_key and source.
	 */
	public static final DevOverrides countryCategoryOverrides = new DevOverrides() {{
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
		put("country_key", "country_key");
		put("source", "source");
	}};

	public static final DevOverrides requestDeviceOverrides = new DevOverrides() {{
		put("request_id", "request_id");
		put("device_type", "device_type");
	}};

	/**
	 * Combines the amount, request, category and city fields with booking_time and the revenue to
	 * category_revenue pair.
	 */
	public static final DevOverrides bookingRevenueOverrides = new DevOverrides() {{
		put("amount", "amount");
		put("request_id", "request_id");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("booking_time", "booking_time");
		put("revenue", "category_revenue");
		put("action_type", "action_type");
		put("device_type", "device_type");
	}};

	/**
	 * Also carries the page_section to event_section pair.
	 */
	public static final DevOverrides categoryQuestionsOverrides = new DevOverrides() {{
		put("page_section", "event_section");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
		put("category_questions_id", "category_questions_id");
	}};

	/**
	 * Matches categoryQuestionsOverrides plus question_template_type.
	 */
	public static final DevOverrides questionTemplateOverrides = new DevOverrides() {{
		put("page_section", "event_section");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
		put("category_questions_id", "category_questions_id");
		put("question_template_type", "question_template_type");
	}};

	/**
	 * Matches requestCategoryCityOverrides plus amount.
	 */
	public static final DevOverrides amountRequestCategoryOverrides = new DevOverrides() {{
		put("amount", "amount");
		put("request_id", "request_id");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
	}};

	public static final DevOverrides bookingTimeOverrides = new DevOverrides() {{
		put("booking_time", "booking_time");
		put("device_type", "device_type");
	}};

	/**
	 * Matches categoryQuestionsOverrides without page_section.
	 */
	public static final DevOverrides categoryQuestionsIdOverrides = new DevOverrides() {{
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("category_questions_id", "category_questions_id");
		put("device_type", "device_type");
	}};

	public static final DevOverrides codeDeviceOverrides = new DevOverrides() {{
		put("code", "code");
		put("device_type", "device_type");
	}};

	/**
	 * Holds only device_type, the name nearly every other set also carries.
	 */
	public static final DevOverrides deviceTypeOverrides = new DevOverrides() {{
		put("device_type", "device_type");
	}};

	/**
	 * Matches categoryQuestionsIdOverrides plus request_id.
	 */
	public static final DevOverrides requestCategoryQuestionsOverrides = new DevOverrides() {{
		put("request_id", "request_id");
		put("category_key", "category_key");
		put("city_key", "city_key");
		put("device_type", "device_type");
		put("category_questions_id", "category_questions_id");
	}};

	/**
	 * The only set besides allOverrides that pairs status.
	 */
	public static final DevOverrides statusCityOverrides = new DevOverrides() {{
		put("status", "status");
		put("city_key", "city_key");
		put("device_type", "device_type");
	}};
}
