/*
 * Builds a catalogue of ready-made DevOverrides sets for the UC server channel and holds them as
 * public static fields; the class has no methods of its own. Each set except the first is made by
 * double-brace initialization: an anonymous subclass of DevOverrides whose instance initializer
 * calls put once per entry. Every field is built once, in textual order, when the class is first
 * initialized, and no set reads another, so fields can be moved or reordered without changing any
 * entries. The flat names follow a steady rule: event paths keep an event_ prefix, while context
 * and meta_qa_flow paths drop their group name, with the exceptions noted where they occur.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.ucserver_channel;

import com.welbevia.analytics_client_manager_android.DevOverrides;

/**
 * Sets of key mappings for the UC server channel. Each entry maps an event key path
 * (for example "context.request_id") to the flat name it is sent under.
 */
public class UCServerDevOverrides {
    /**
     * Built with the plain constructor and no instance initializer, so it is the only field here
     * that is a DevOverrides itself rather than an anonymous subclass, and this class adds no
     * entries to it; whatever it holds comes from DevOverrides alone.
     */
    public static final DevOverrides emptyOverrides = new DevOverrides();

    /**
     * The double braces declare an anonymous subclass and run put inside its instance initializer,
     * so the entry exists before the field is assigned; because the object's class is that
     * subclass, a getClass() equality test against DevOverrides would not match it, while
     * instanceof still would.
     */
    public static final DevOverrides requestIdOverrides = new DevOverrides() {{
        // Context paths lose their group name when flattened: context.request_id becomes
        // request_id, and every context path in this class follows the same rule, for customer,
        // provider, lead, category, locality and city alike.
        put("context.request_id", "request_id");
    }};

    /**
     * Single-entry set for the customer identifier: context.customer_id is flattened to
     * customer_id, and no other path an event carries gets a flat name from this set.
     */
    public static final DevOverrides customerIdOverrides = new DevOverrides() {{
        put("context.customer_id", "customer_id");
    }};

    /**
     * Combines three context identifiers with two event fields; unlike context paths, event paths
     * keep their group as a prefix, so event.section flattens to event_section and event.value to
     * event_value, not to section and value.
     */
    public static final DevOverrides providerRequestLeadSectionValueOverrides = new DevOverrides() {{
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("event.section", "event_section");
        put("event.value","event_value");
    }};

    /**
     * The one-entry subset of sectionCityOverrides below, mapping only event.section to
     * event_section.
     */
    public static final DevOverrides sectionOverrides = new DevOverrides() {{
        put("event.section","event_section");
    }};

    /**
     * Single entry: context.city_key flattens to city_key; no other path is mapped.
     */
    public static final DevOverrides cityKeyOverrides = new DevOverrides() {{
        put("context.city_key","city_key");
    }};

    /**
     * Holds the union of sectionOverrides and cityKeyOverrides, but the entries are written out
     * here rather than copied from those sets, so editing either of them leaves this set
     * unchanged; the same holds for every overlapping set in this class.
     */
    public static final DevOverrides sectionCityOverrides = new DevOverrides() {{
        put("event.section","event_section");
        put("context.city_key","city_key");
    }};

    /**
     * Locality and city keys together, both losing their context prefix, so context.locality_key
     * becomes locality_key.
     */
    public static final DevOverrides localityCityOverrides = new DevOverrides() {{
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
    }};

    /**
     * Two event fields plus the category key; adding a city_key entry would give the same four
     * entries as positionValueCategoryCityOverrides further down.
     */
    public static final DevOverrides positionValueCategoryOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.category_key","category_key");
    }};

    /**
     * positionValueCategoryOverrides with the section entry added, four entries in all.
     */
    public static final DevOverrides sectionPositionValueCategoryOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value","event_value");
        put("context.category_key","category_key");
    }};

    /**
     * Includes event.page, which flattens to event_page under the same event-prefix rule as value
     * and section.
     */
    public static final DevOverrides valueRequestCategoryPageOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.request_id", "request_id");
        put("context.category_key","category_key");
        put("event.page", "event_page");
    }};

    /**
     * valueRequestCategoryPageOverrides with event.section added as a fifth entry.
     */
    public static final DevOverrides valueRequestCategoryPageSectionOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.request_id", "request_id");
        put("context.category_key","category_key");
        put("event.page", "event_page");
        put("event.section", "event_section");
    }};

    /**
     * sectionPositionValueCategoryOverrides extended with the city key, five entries.
     */
    public static final DevOverrides sectionPositionValueCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.category_key","category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Same five entries as sectionPositionValueCategoryCityOverrides plus the trigger source.
     */
    public static final DevOverrides sectionPositionValueCategoryCityTriggerOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.category_key","category_key");
        put("context.city_key", "city_key");
        // event.trigger_source is the one event path sent in camel case, as triggerSource, with
        // neither the event_ prefix nor an underscore; every set in this class that maps it uses
        // this same spelling, so a consumer keyed on trigger_source or event_trigger_source would
        // find nothing.
        put("event.trigger_source", "triggerSource");
    }};

    /**
     * Category and city keys only, a pair that recurs in many of the larger sets below.
     */
    public static final DevOverrides categoryCityOverrides = new DevOverrides() {{
        put("context.category_key","category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Holds the same five entries as valueCategoryRequestLocalityCityOverrides below, with the put
     * calls in a different order.
     */
    public static final DevOverrides requestLocalityCityCategoryValueOverrides = new DevOverrides() {{
        put("context.request_id","request_id");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("context.category_key","category_key");
        put("event.value","event_value");
    }};

    /**
     * Entry for entry the same mapping as requestLocalityCityCategoryValueOverrides; the two sets
     * differ only in the order in which put is called.
     */
    public static final DevOverrides valueCategoryRequestLocalityCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.category_key","category_key");
        put("context.request_id","request_id");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
    }};

    /**
     * requestCategoryCityOverrides plus the value entry; valueRequestCategoryCityOverrides further
     * down holds the same four entries in another order.
     */
    public static final DevOverrides requestCategoryCityValueOverrides = new DevOverrides() {{
        put("context.request_id", "request_id");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
        put("event.value", "event_value");
    }};

    /**
     * Request, category and city; requestIdCategoryCity later holds the same three entries,
     * declared category first.
     */
    public static final DevOverrides requestCategoryCityOverrides = new DevOverrides() {{
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * requestCategoryCityOverrides with event.position added, flattened to event_position.
     */
    public static final DevOverrides positionRequestCategoryCityOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * positionRequestCategoryCityOverrides plus the value entry, five entries.
     */
    public static final DevOverrides positionValueRequestCategoryCityOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Adds the lead identifier to requestCategoryCityOverrides; context.lead_id flattens to
     * lead_id once the context prefix is dropped.
     */
    public static final DevOverrides requestLeadCategoryCityOverrides = new DevOverrides() {{
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * requestLeadCategoryCityOverrides with the provider identifier added first, five entries.
     */
    public static final DevOverrides providerRequestLeadCategoryCityOverrides = new DevOverrides() {{
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * providerRequestLeadCategoryCityOverrides plus event.value, six entries.
     */
    public static final DevOverrides valueProviderRequestLeadCategoryCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * providerRequestLeadCategoryCityOverrides plus event.section, six entries.
     */
    public static final DevOverrides sectionProviderRequestLeadCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Six entries, with position from the event group and customer, provider, category, locality
     * and city from context; it maps no request or lead path, so those identifiers get no flat
     * name from this set.
     */
    public static final DevOverrides positionCustomerProviderCategoryLocalityCityOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("context.customer_id", "customer_id");
        put("context.provider_id", "provider_id");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
    }};

    /**
     * requestCategoryCityOverrides with the customer identifier added, four entries.
     */
    public static final DevOverrides customerRequestCategoryCityOverrides = new DevOverrides() {{
        put("context.customer_id", "customer_id");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Only the trigger source, under its camel-case flat name triggerSource.
     */
    public static final DevOverrides triggerSourceOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
    }};

    /**
     * triggerSourceOverrides plus event.value; a path carrying both yields event_value and
     * triggerSource.
     */
    public static final DevOverrides valueTriggerSourceOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
    }};

    /**
     * valueTriggerSourceOverrides extended with request, category and city;
     * valueRequestCategoryCityTriggerOverrides later holds the same five entries.
     */
    public static final DevOverrides valueTriggerSourceRequestCategoryCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Section and trigger source only, giving event_section and triggerSource.
     */
    public static final DevOverrides sectionTriggerSourceOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.trigger_source", "triggerSource");
    }};

    /**
     * Trigger source, category, city and value; valueTriggerCategoryCityOverrides later holds the
     * same four entries.
     */
    public static final DevOverrides triggerSourceCategoryCityValueOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("event.value", "event_value");
    }};

    /**
     * triggerSourceCategoryCityValueOverrides plus a path from the meta_qa_flow group, five
     * entries.
     */
    public static final DevOverrides triggerCategoryCityValueQuestionsOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("event.value", "event_value");
        // meta_qa_flow paths drop their group name the same way context paths do, so
        // meta_qa_flow.category_questions_id is flattened to category_questions_id.
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * triggerCategoryCityValueQuestionsOverrides without the value entry, four entries.
     */
    public static final DevOverrides triggerCategoryCityQuestionsOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * triggerCategoryCityValueQuestionsOverrides with section added, six entries.
     */
    public static final DevOverrides sectionValueTriggerCategoryCityQuestionsOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.trigger_source", "triggerSource");
        put("event.value", "event_value");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Trigger source and request identifier only.
     */
    public static final DevOverrides triggerRequestOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.request_id", "request_id");
    }};

    /**
     * sectionProviderRequestLeadCategoryCityOverrides without the city key, five entries.
     */
    public static final DevOverrides sectionProviderRequestLeadCategoryOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
    }};

    /**
     * sectionProviderRequestLeadCategoryOverrides plus value;
     * valueProviderRequestLeadSectionCategoryOverrides later holds the same six entries.
     */
    public static final DevOverrides sectionValueProviderRequestLeadCategoryOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
    }};

    /**
     * Eight entries: section, position and value from the event group, plus provider, request,
     * lead, category and city from context.
     */
    public static final DevOverrides sectionPositionValueProviderRequestLeadCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * sectionProviderRequestLeadCategoryOverrides with the trigger source added, declared with the
     * trigger first; six entries.
     */
    public static final DevOverrides triggerProviderRequestLeadSectionCategoryOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("event.section", "event_section");
        put("context.category_key", "category_key");
    }};

    /**
     * Seven entries: section, position, value and trigger from the event group, and customer,
     * category and city from context.
     */
    public static final DevOverrides sectionPositionValueTriggerCustomerCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Only event.value, flattened to event_value.
     */
    public static final DevOverrides valueOverrides = new DevOverrides() {{
        put("event.value", "event_value");
    }};

    /**
     * Position and category only, giving event_position and category_key.
     */
    public static final DevOverrides positionCategoryOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("context.category_key","category_key");
    }};

    /**
     * Maps five paths, section, position, value, city and trigger source, and gives category,
     * customer, request and every meta_qa_flow path no flat name.
     */
    public static final DevOverrides allTrackingOverrides = new DevOverrides() {{
        put("event.section","event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.city_key","city_key");
        put("event.trigger_source", "triggerSource");
    }};

    /**
     * positionValueCategoryOverrides plus the city key, four entries.
     */
    public static final DevOverrides positionValueCategoryCityOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
    }};

    /**
     * Value, category and city; the base that valueCategoryCityQuestionsOverrides extends.
     */
    public static final DevOverrides valueCategoryCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
    }};

    /**
     * valueCategoryCityOverrides plus category_questions_id from the meta_qa_flow group.
     */
    public static final DevOverrides valueCategoryCityQuestionsOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Same four entries as requestCategoryCityValueOverrides, declared value first.
     */
    public static final DevOverrides valueRequestCategoryCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.request_id","request_id");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
    }};

    /**
     * valueRequestCategoryCityOverrides with section appended, five entries.
     */
    public static final DevOverrides valueRequestCategoryCitySectionOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.request_id","request_id");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
        put("event.section","event_section");
    }};

    /**
     * valueProviderRequestLeadSectionCategoryOverrides with position added;
     * valuePositionProviderRequestLeadSectionCategoryOverrides below holds the same seven entries
     * in another order.
     */
    public static final DevOverrides valueProviderRequestLeadSectionPositionCategoryOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("context.category_key", "category_key");
    }};

    /**
     * Same six entries as sectionValueProviderRequestLeadCategoryOverrides, declared value first.
     */
    public static final DevOverrides valueProviderRequestLeadSectionCategoryOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("event.section", "event_section");
        put("context.category_key", "category_key");
    }};

    public static final DevOverrides valuePositionProviderRequestLeadSectionCategoryOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.position", "event_position");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("event.section", "event_section");
        put("context.category_key", "category_key");
    }};

    /**
     * customerRequestCategoryCityOverrides plus event.value, five entries.
     */
    public static final DevOverrides valueCustomerRequestCategoryCity = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.request_id", "request_id");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
    }};

    /**
     * valueCustomerRequestCategoryCity with the provider identifier added, six entries.
     */
    public static final DevOverrides valueCustomerProviderRequestCategoryCity = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
    }};

    /**
     * Six entries: besides section, category and city it also maps locality and two meta_qa_flow
     * paths, question_tag and category_questions_id.
     */
    public static final DevOverrides sectionCategoryCity = new DevOverrides() {{
        put("event.section", "event_section");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};
    /**
     * sectionCategoryCity with the trigger source in place of section; the other five entries
     * match.
     */
    public static final DevOverrides triggerCategoryCity = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};
    /**
     * Same locality and question paths as sectionCategoryCity, with value in place of section;
     * valueCategoryCityQuestion later holds the same six entries.
     */
    public static final DevOverrides categoryCityValue = new DevOverrides() {{
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
        put("event.value", "event_value");
    }};
    /**
     * categoryCityValue plus meta_qa_flow.answer_tag, flattened to answer_tag, seven entries.
     */
    public static final DevOverrides valueQuestionCategoryCity = new DevOverrides() {{
        put("event.value","event_value");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};
    /**
     * valueQuestionCategoryCity plus section, eight entries.
     */
    public static final DevOverrides sectionValueQuestionCategoryCity = new DevOverrides() {{
        put("event.section","event_section");
        put("event.value","event_value");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};
    /**
     * sectionValueQuestionCategoryCity plus position and trigger source, ten entries covering
     * three groups.
     */
    public static final DevOverrides sectionValueQuestionCategoryCityTrigger = new DevOverrides() {{
        put("event.section","event_section");
        put("event.position", "event_position");
        put("event.value","event_value");
        put("event.trigger_source", "triggerSource");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};
    /**
     * Same six entries as categoryCityValue, declared value first.
     */
    public static final DevOverrides valueCategoryCityQuestion = new DevOverrides() {{
        put("event.value","event_value");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};
    /**
     * The first field declared without final; from here on final and non-final fields are mixed,
     * and since these are public, any code can assign a different DevOverrides to a non-final
     * field, which every later reader of that field then sees, while final fixes only the
     * reference.
     */
    public static DevOverrides requestIdProviderIdOverride  = new DevOverrides() {{
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
    }};

    /**
     * Maps provider and request identifiers plus lead, value and category, five entries.
     */
    public static DevOverrides requestIdProviderIdValueCategoryOverride  = new DevOverrides() {{
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id","lead_id");
        put("event.value", "event_value");
        put("context.category_key", "category_key");
    }};

    /**
     * Value and request identifier only.
     */
    public static DevOverrides valueRequestIdOverride  = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.request_id", "request_id");
    }};

    /**
     * valueRequestIdOverride plus the trigger source and provider identifier, four entries.
     */
    public static DevOverrides valueRequestIdTriggerProviderIdOverride  = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
    }};

    /**
     * Value and the context city key, giving event_value and city_key.
     */
    public static DevOverrides valueCityIdOverride = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.city_key", "city_key");
    }};

    public static DevOverrides valueLatencyOverride = new DevOverrides() {{
        put("event.value", "event_value");
        // event.latency_ms is flattened to latence_ms, keeping neither the event_ prefix nor the
        // path's spelling; every set in this class that maps latency uses latence_ms.
        put("event.latency_ms", "latence_ms");
    }};

    /**
     * Category and city with all three meta_qa_flow tags: question_tag, answer_tag and
     * category_questions_id; customerCategoryCityQaOverrides at the end adds the customer
     * identifier to these five.
     */
    public static DevOverrides categoryCityQAOverrides = new DevOverrides() {{
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Maps value, provider_id and request_id; no context.customer_id entry is present, so it
     * amounts to valueRequestIdOverride plus the provider identifier.
     */
    public static DevOverrides valueRequestIdCustomerIdOverride  = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
    }};

    /**
     * Section and value only.
     */
    public static DevOverrides valueSectionOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.value", "event_value");
    }};

    /**
     * valueSectionOverrides plus the category key.
     */
    public static DevOverrides sectionValueCground = new DevOverrides() {{
        put("event.section","event_section");
        put("event.value","event_value");
        put("context.category_key","category_key");
    }};

    /**
     * sectionValueCground plus the city key; no locality path is among its four entries.
     */
    public static DevOverrides sectionValueCgroundCityLocality = new DevOverrides() {{
        put("event.section","event_section");
        put("event.value","event_value");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
    }};

    /**
     * Position, value and customer identifier.
     */
    public static DevOverrides positionCustomer = new DevOverrides() {{
        put("event.position","event_position");
        put("event.value","event_value");
        put("context.customer_id","customer_id");
    }};

    /**
     * Position, customer and city; event.value is not among its entries.
     */
    public static DevOverrides valuePositionCity = new DevOverrides() {{
        put("event.position","event_position");
        put("context.customer_id","customer_id");
        put("context.city_key","city_key");
    }};

    /**
     * positionCustomer plus the city key; it maps no trigger_source path.
     */
    public static DevOverrides positionSourceCity = new DevOverrides() {{
        put("event.position","event_position");
        put("event.value","event_value");
        put("context.customer_id","customer_id");
        put("context.city_key","city_key");
    }};

    /**
     * positionSourceCity plus the category key, five entries.
     */
    public static DevOverrides positionCategoryCity = new DevOverrides() {{
        put("event.position","event_position");
        put("event.value","event_value");
        put("context.customer_id","customer_id");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
    }};

    /**
     * Value and customer identifier.
     */
    public static DevOverrides valueCustomerOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
    }};

    /**
     * valueCustomerOverrides plus section.
     */
    public static DevOverrides valueCustomerSectionOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("event.section", "event_section");
    }};

    /**
     * Position, value and trigger source, all from the event group.
     */
    public static DevOverrides positionValueTriggerOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
    }};

    /**
     * positionValueTriggerOverrides plus the customer identifier.
     */
    public static DevOverrides positionValueTriggerCustomerOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
    }};

    /**
     * positionValueTriggerOverrides plus the lead identifier.
     */
    public static DevOverrides positionValueTriggerLeadOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.lead_id", "lead_id");
    }};

    /**
     * positionValueTriggerLeadOverrides plus the city key.
     */
    public static DevOverrides positionValueTriggerLeadCityOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.lead_id", "lead_id");
        put("context.city_key", "city_key");
    }};

    /**
     * valueCustomerOverrides plus the city key.
     */
    public static DevOverrides valueCustomerCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * valueCustomerCityOverrides plus the category key; valueCategoryCustomerCityOverrides later
     * holds the same four entries.
     */
    public static DevOverrides valueCustomerCategoryCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Maps four paths, section, value, provider and request, so event.section is flattened to
     * event_section here as well.
     */
    public static DevOverrides valueProviderIdRequestId = new DevOverrides() {{
        put("event.section","event_section");
        put("event.value","event_value");
        put("context.provider_id","provider_id");
        put("context.request_id","request_id");
    }};

    /**
     * Eight entries with no value path: section, position, trigger, category, locality, city,
     * question_tag and category_questions_id.
     */
    public static DevOverrides sectionPositionTriggerCategoryLocalityCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Seven entries, shaped like the set above but with value in place of position and trigger.
     */
    public static DevOverrides sectionValueCategoryLocalityCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Same five entries as valueTriggerSourceRequestCategoryCityOverrides, declared with the
     * trigger last.
     */
    public static final DevOverrides valueRequestCategoryCityTriggerOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("event.trigger_source", "triggerSource");
    }};

    /**
     * Same four entries as triggerSourceCategoryCityValueOverrides, declared value first.
     */
    public static DevOverrides valueTriggerCategoryCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * valueTriggerCategoryCityOverrides plus locality, question_tag and category_questions_id,
     * seven entries.
     */
    public static DevOverrides valueTriggerCategoryLocalityCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Section, category and city.
     */
    public static DevOverrides sectionCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Section and category only.
     */
    public static DevOverrides sectionCategoryOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("context.category_key", "category_key");
    }};

    /**
     * customerCategoryCityOverrides plus question_tag and category_questions_id, five entries.
     */
    public static DevOverrides customerCategoryCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * customerCategoryCityQuestionTagQuestionsIdOverrides plus value and trigger source, seven
     * entries.
     */
    public static DevOverrides valueTriggerCustomerCategoryCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Request identifier and section only.
     */
    public static DevOverrides requestSectionOverrides = new DevOverrides() {{
        put("context.request_id", "request_id");
        put("event.section", "event_section");
    }};

    /**
     * customerCategoryCityQuestionTagQuestionsIdOverrides plus value and locality, seven entries.
     */
    public static DevOverrides valueCustomerCategoryLocalityCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * valueCustomerCategoryLocalityCityQuestionTagQuestionsIdOverrides plus the trigger source,
     * eight entries.
     */
    public static DevOverrides valueTriggerCustomerCategoryLocalityCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * The set above without value, seven entries.
     */
    public static DevOverrides triggerCustomerCategoryLocalityCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Six entries including locality: section, value, customer, category, locality and city.
     */
    public static DevOverrides sectionValueCustomerCityCategory = new DevOverrides() {{
        put("event.section","event_section");
        put("event.value","event_value");
        put("context.customer_id","customer_id");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
    }};

    /**
     * sectionValueCustomerCityCategory plus question_tag and category_questions_id, eight entries.
     */
    public static DevOverrides sectionValueCustomerCategoryLocalityCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * pageValueTriggerCustomerCategoryCityQuestionTagOverrides with section added, eight entries;
     * it maps question_tag but not category_questions_id.
     */
    public static DevOverrides pageValueTriggerCustomerCategoryCityQuestionTagSectionOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("event.section", "event_section");
    }};

    /**
     * Seven entries: value, trigger, customer, request, lead, category and city.
     */
    public static DevOverrides valueTriggerCustomerRequestLeadCategoryCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Seven entries: category, city, customer, value, trigger, section and locality; it maps no
     * meta_qa_flow path.
     */
    public static DevOverrides categoryCityCustomerValueTriggerSectionLocalityOverrides = new DevOverrides() {{
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("context.customer_id", "customer_id");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("event.section", "event_section");
        put("context.locality_key", "locality_key");
    }};

    /**
     * categoryCityCustomerValueTriggerSectionLocalityOverrides with question_tag in place of
     * value.
     */
    public static DevOverrides categoryCityCustomerTriggerSectionLocalityQuestionTagOverrides = new DevOverrides() {{
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("context.customer_id", "customer_id");
        put("event.trigger_source", "triggerSource");
        put("event.section", "event_section");
        put("context.locality_key", "locality_key");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * categoryCityCustomerTriggerSectionLocalityQuestionTagOverrides plus category_questions_id;
     * event.value is not among its eight entries.
     */
    public static DevOverrides localityCategoryTriggerValueQuestion = new DevOverrides() {{
        put("context.category_key","category_key");
        put("context.city_key","city_key");
        put("context.customer_id","customer_id");
        put("event.trigger_source", "triggerSource");
        put("event.section","event_section");
        put("context.locality_key","locality_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Like categoryCityCustomerTriggerSectionLocalityQuestionTagOverrides but with position in
     * place of the trigger source.
     */
    public static DevOverrides positionLocalityQuestionCityCategoryCustomer = new DevOverrides() {{
        put("context.category_key","category_key");
        put("context.city_key","city_key");
        put("context.customer_id","customer_id");
        put("event.section","event_section");
        put("event.position", "event_position");
        put("context.locality_key","locality_key");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * Trigger, category, city, locality and question_tag.
     */
    public static DevOverrides triggerCategoryQuestionCity = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
        put("context.locality_key","locality_key");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * categoryCityCustomerTriggerSectionLocalityQuestionTagOverrides plus value, eight entries.
     */
    public static DevOverrides categoryCityCustomerSectionTriggerValueLocalityQuestionTagOverrides = new DevOverrides() {{
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("context.customer_id", "customer_id");
        put("event.section", "event_section");
        put("event.trigger_source", "triggerSource");
        put("event.value", "event_value");
        put("context.locality_key", "locality_key");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * The set above without the customer identifier, seven entries.
     */
    public static DevOverrides categoryCitySectionTriggerValueLocalityQuestionTagOverrides = new DevOverrides() {{
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("event.section", "event_section");
        put("event.trigger_source", "triggerSource");
        put("event.value", "event_value");
        put("context.locality_key", "locality_key");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * The set above plus category_questions_id, eight entries.
     */
    public static DevOverrides categoryCitySectionTriggerValueLocalityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("event.section", "event_section");
        put("event.trigger_source", "triggerSource");
        put("event.value", "event_value");
        put("context.locality_key", "locality_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * categoryCityCustomerSectionTriggerValueLocalityQuestionTagOverrides without section, seven
     * entries.
     */
    public static DevOverrides categoryCustomerCityTriggerValueLocalityQuestionTagOverrides = new DevOverrides() {{
        put("context.category_key", "category_key");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
        put("event.trigger_source", "triggerSource");
        put("event.value", "event_value");
        put("context.locality_key", "locality_key");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * Customer and city only.
     */
    public static DevOverrides customerCityOverrides = new DevOverrides() {{
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * customerCityOverrides plus trigger and value; valueTriggerCustomerCityOverrides later holds
     * the same four entries.
     */
    public static DevOverrides triggerCustomerCityValueOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
        put("event.value", "event_value");
    }};

    /**
     * triggerCustomerCityValueOverrides plus section, five entries.
     */
    public static DevOverrides sectionTriggerCustomerCityValueOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
        put("event.value", "event_value");
    }};

    /**
     * Seven entries: section, position, value, trigger, customer, locality and city.
     */
    public static DevOverrides sectionPositionValueTriggerCustomerLocalityCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Customer, locality and city; no category path appears in it.
     */
    public static DevOverrides categoryLocalityLocality = new DevOverrides() {{
        put("context.customer_id","customer_id");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
    }};

    /**
     * categoryLocalityLocality plus the category key, four entries.
     */
    public static DevOverrides categoryLocality = new DevOverrides() {{
        put("context.customer_id","customer_id");
        put("context.city_key","city_key");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
    }};

    /**
     * Same three entries as requestCategoryCityOverrides, declared category first.
     */
    public static DevOverrides requestIdCategoryCity = new DevOverrides() {{
        put("context.category_key","category_key");
        put("context.city_key","city_key");
        put("context.request_id","request_id");
    }};

    /**
     * Customer, city, section and value.
     */
    public static DevOverrides customerCitySectionValueOverrides = new DevOverrides() {{
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
        put("event.section", "event_section");
        put("event.value", "event_value");
    }};

    /**
     * Value and position only.
     */
    public static DevOverrides valuePositionOverride = new DevOverrides() {{
        put("event.value","event_value");
        put("event.position","event_position");
    }};

    /**
     * sectionValueCategoryLocalityCityQuestionTagQuestionsIdOverrides with position appended,
     * eight entries.
     */
    public static DevOverrides questionSectionCategoryCityCustomerPosition = new DevOverrides() {{
        put("event.section","event_section");
        put("event.value","event_value");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
        put("event.position","event_position");
    }};

    public static DevOverrides sectionPositionValueTriggerCustomerCityQuestionTypeTagOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
        // meta_qa_flow.qa_type is flattened to question_type, so the flat name does not reuse the
        // path's last segment; every set here that maps qa_type does the same.
        put("meta_qa_flow.qa_type", "question_type");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * The set above plus event.page, nine entries; context.category_key is not among them.
     */
    public static DevOverrides pageTriggerSourceAnswerCustomerCityCategoryQuestionType = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section","event_section");
        put("event.position","event_position");
        put("event.value","event_value");
        put("event.trigger_source","triggerSource");
        put("context.customer_id","customer_id");
        put("context.city_key","city_key");
        put("meta_qa_flow.qa_type", "question_type");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * pageTriggerSourceAnswerCustomerCityCategoryQuestionType plus the category key, ten entries.
     */
    public static DevOverrides pageSectionTriggerAnswerCustomerCityCategoryQuestionType = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section","event_section");
        put("event.position","event_position");
        put("event.value","event_value");
        put("event.trigger_source","triggerSource");
        put("context.customer_id","customer_id");
        put("context.category_key","category_key");
        put("context.city_key","city_key");
        put("meta_qa_flow.qa_type", "question_type");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * Six entries: section, position, value, trigger, customer and city; it has no category or
     * locality path.
     */
    public static DevOverrides categoryCityCustomerLocalityPosition = new DevOverrides() {{
        put("event.section","event_section");
        put("event.position","event_position");
        put("event.value","event_value");
        put("event.trigger_source","triggerSource");
        put("context.customer_id","customer_id");
        put("context.city_key","city_key");
    }};

    /**
     * Value, customer, category, locality and city; it maps no trigger source.
     */
    public static DevOverrides categorySourceLocalityCityCustomer = new DevOverrides() {{
        put("event.value","event_value");
        put("context.customer_id","customer_id");
        put("context.category_key","category_key");
        put("context.locality_key","locality_key");
        put("context.city_key","city_key");
    }};

    /**
     * Customer, category and city; the base that
     * customerCategoryCityQuestionTagQuestionsIdOverrides extends.
     */
    public static final DevOverrides customerCategoryCityOverrides = new DevOverrides() {{
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Same four entries as triggerCustomerCityValueOverrides, declared value first.
     */
    public static final DevOverrides valueTriggerCustomerCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * Trigger, category, locality and city.
     */
    public static final DevOverrides triggerCategoryLocalityCityOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Position, value, customer, section and city; sectionValuePositionCustomerCityOverrides later
     * holds the same five entries.
     */
    public static final DevOverrides positionValueCustomerSectionCityOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("event.section", "event_section");
        put("context.city_key", "city_key");
    }};

    /**
     * Page and latency only, giving event_page and latence_ms.
     */
    public static final DevOverrides pageLatencyOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.latency_ms", "latence_ms");
    }};

    /**
     * pageLatencyOverrides plus payload size and url.
     */
    public static final DevOverrides pageLatencyPayloadUrlOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.latency_ms", "latence_ms");
        // event.payload_size is flattened to payload and event.url to url, both without the event_
        // prefix that other event paths keep.
        put("event.payload_size", "payload");
        put("event.url", "url");
    }};

    /**
     * pageLatencyPayloadUrlOverrides plus section, five entries.
     */
    public static final DevOverrides pageLatencySectionPayloadUrlOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.latency_ms", "latence_ms");
        put("event.section", "event_section");
        put("event.payload_size", "payload");
        put("event.url", "url");
    }};

    /**
     * pageLatencyPayloadUrlOverrides plus value, five entries.
     */
    public static final DevOverrides pageLatencyPayloadUrlValueOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.latency_ms", "latence_ms");
        put("event.payload_size", "payload");
        put("event.url", "url");
        put("event.value", "event_value");
    }};

    /**
     * Page, section, customer and city.
     */
    public static DevOverrides pageSectionCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * pageSectionCustomerCityOverrides plus value.
     */
    public static DevOverrides pageSectionValueCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * pageSectionValueCustomerCityOverrides plus category and locality, seven entries.
     */
    public static DevOverrides pageSectionValueCustomerCategoryLocalityCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Section, customer and city.
     */
    public static final DevOverrides sectionCustomerCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * Section, value, customer, category and city.
     */
    public static DevOverrides sectionValueCustomerCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Seven entries: page, value, trigger, customer, category, city and question_tag.
     */
    public static DevOverrides pageValueTriggerCustomerCategoryCityQuestionTagOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
    }};

    /**
     * pageValueTriggerCustomerCategoryCityQuestionTagOverrides with request_id in place of
     * question_tag.
     */
    public static DevOverrides pageValueTriggerCustomerRequestCategoryCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Trigger source and category only.
     */
    public static DevOverrides triggerCategoryOverrides = new DevOverrides() {{
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
    }};

    /**
     * triggerCategoryOverrides plus value.
     */
    public static DevOverrides valueTriggerCategoryOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.category_key", "category_key");
    }};

    /**
     * Category key only, flattened to category_key.
     */
    public static DevOverrides categoryOverrides = new DevOverrides() {{
        put("context.category_key", "category_key");
    }};

    /**
     * Position, value, request and category.
     */
    public static final DevOverrides positionValueRequestCategoryOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
    }};

    /**
     * Request, category and section.
     */
    public static final DevOverrides requestCategorySectionOverrides = new DevOverrides() {{
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("event.section", "event_section");
    }};

    /**
     * positionValueRequestCategoryOverrides plus section, five entries.
     */
    public static final DevOverrides positionRequestValueCategorySectionOverrides = new DevOverrides() {{
        put("event.position", "event_position");
        put("context.request_id", "request_id");
        put("event.value", "event_value");
        put("context.category_key", "category_key");
        put("event.section", "event_section");
    }};

    /**
     * Twenty-eight entries spanning the event, context and meta_qa_flow groups; the from_ and to_
     * question title, type and number paths appear in no other set here, while the position and
     * value sub-paths of the key-value sets are absent.
     */
    public static DevOverrides completeOverrides = new DevOverrides() {{
        put("event.type", "event_type");
        put("event.name", "event_name");
        put("event.page", "event_page");
        // Here event.section is flattened to section, whereas every other set in this class that
        // maps it uses event_section, so moving an event between this set and another changes the
        // name its section arrives under.
        put("event.section", "section");
        put("event.action", "event_action");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.locality_key", "locality_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.from_question_title", "from_question_title");
        put("meta_qa_flow.to_question_title", "to_question_title");
        put("meta_qa_flow.from_question_type", "from_question_type");
        put("meta_qa_flow.to_question_type", "to_question_type");
        put("meta_qa_flow.from_question_number", "from_question_number");
        put("meta_qa_flow.to_question_number", "to_question_number");
        put("meta_qa_flow.qa_type", "question_type");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
        put("event.latency_ms", "latence_ms");
        put("event.payload_size", "payload");
        put("event.url", "url");
    }};

    /**
     * Twenty-five entries that map the sub-paths of position and value one level deeper instead of
     * the whole event.position or event.value, so up to two positions and three key/value pairs
     * each become a separate flat field.
     */
    public static DevOverrides keyValueOverrides = new DevOverrides() {{
        put("event.type", "event_type");
        put("event.name", "event_name");
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.action", "event_action");
        // Each position sub-path keeps the event_ prefix and drops the position segment:
        // event.position.template_position becomes event_template_position and item_position
        // becomes event_item_position.
        put("event.position.template_position", "event_template_position");
        put("event.position.item_position", "event_item_position");
        // Each keyN and valueN pair becomes event_key_N and event_value_N, for N from 1 to 3; no
        // path for a fourth pair is mapped, so one would get no flat name from this set.
        put("event.value.key1", "event_key_1");
        put("event.value.value1", "event_value_1");
        put("event.value.key2", "event_key_2");
        put("event.value.value2", "event_value_2");
        put("event.value.key3", "event_key_3");
        put("event.value.value3", "event_value_3");
        put("context.customer_id", "customer_id");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
        put("event.latency_ms", "latence_ms");
        put("event.payload_size", "payload");
        put("event.url", "url");
    }};

    /**
     * Eight entries: section, position, value, customer, provider, request, category and city.
     */
    public static DevOverrides sectionPositionValueCustomerProviderRequestCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Page, value, trigger, customer and category.
     */
    public static DevOverrides pageValueTriggerCustomerCategoryOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
    }};

    /**
     * Page, section and category.
     */
    public static DevOverrides pageSectionCategoryOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("context.category_key", "category_key");
    }};

    /**
     * pageSectionCategoryOverrides plus value.
     */
    public static DevOverrides pageSectionValueCategoryOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("context.category_key", "category_key");
    }};

    /**
     * Section and customer only.
     */
    public static DevOverrides sectionCustomerOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("context.customer_id", "customer_id");
    }};

    /**
     * Six entries: section, position, value, customer, category and city.
     */
    public static DevOverrides sectionPositionValueCustomerCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Customer and request identifiers only.
     */
    public static DevOverrides customerRequestOverrides = new DevOverrides() {{
        put("context.customer_id", "customer_id");
        put("context.request_id", "request_id");
    }};

    /**
     * customerRequestOverrides plus value.
     */
    public static DevOverrides valueCustomerRequestOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.request_id", "request_id");
    }};

    /**
     * valueCustomerCategoryCityOverrides plus question_tag and category_questions_id, six entries.
     */
    public static DevOverrides valueCustomerCategoryCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * The set above plus section, seven entries.
     */
    public static DevOverrides sectionValueCustomerCategoryCityQuestionTagQuestionsIdOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};

    /**
     * Eight entries: page, section, position, value, trigger, lead, customer and city.
     */
    public static DevOverrides pageSectionPositionValueTriggerLeadCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.lead_id", "lead_id");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * The set above without position and value, six entries.
     */
    public static DevOverrides pageSectionTriggerLeadCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.trigger_source", "triggerSource");
        put("context.lead_id", "lead_id");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * pageSectionPositionValueTriggerLeadCustomerCityOverrides without section and position, six
     * entries.
     */
    public static DevOverrides pageValueTriggerLeadCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.lead_id", "lead_id");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * pageSectionPositionValueTriggerLeadCustomerCityOverrides without position, seven entries.
     */
    public static DevOverrides pageSectionValueTriggerLeadCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.lead_id", "lead_id");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * Same five entries as positionValueCustomerSectionCityOverrides, declared section first.
     */
    public static DevOverrides sectionValuePositionCustomerCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.value", "event_value");
        put("event.position", "event_position");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * Same four entries as valueCustomerCategoryCityOverrides, declared category before customer.
     */
    public static DevOverrides valueCategoryCustomerCityOverrides = new DevOverrides() {{
        put("event.value", "event_value");
        put("context.category_key", "category_key");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * Ten entries: sectionPositionValueProviderRequestLeadCategoryCityOverrides with trigger
     * source and customer added.
     */
    public static DevOverrides sectionPositionValueTriggerProviderRequestLeadCustomerCategoryCityOverrides = new DevOverrides() {{
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Maps event.name to event_name alongside section, position, value, trigger, provider,
     * request, category, city and customer; lead is not among its ten entries.
     */
    public static DevOverrides nameSectionPositionValueTriggerProviderRequestCategoryCityCustomerOverrides = new DevOverrides() {{
        put("event.name", "event_name");
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("context.customer_id", "customer_id");
    }};

    /**
     * Page, value, customer and city.
     */
    public static DevOverrides pageValueCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.value", "event_value");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * Page, category and city.
     */
    public static DevOverrides pageCategoryCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Page, section, trigger, customer and city.
     */
    public static DevOverrides pageSectionTriggerCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * pageSectionTriggerCustomerCityOverrides plus position and value, seven entries.
     */
    public static DevOverrides pageSectionPositionValueTriggerCustomerCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.value", "event_value");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * Page, section, position, trigger, customer, category and city; it maps no value path.
     */
    public static DevOverrides pageSectionPositionTriggerCustomerCategoryCityOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.position", "event_position");
        put("event.trigger_source", "triggerSource");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
    }};

    /**
     * Holds the same twenty-five entries as keyValueOverrides in the same order, but as a separate
     * object, so a change made through one of the two fields does not reach the other.
     */
    public static DevOverrides genericKeyValueOverrides = new DevOverrides() {{
        put("event.type", "event_type");
        put("event.name", "event_name");
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.action", "event_action");
        put("event.position.template_position", "event_template_position");
        put("event.position.item_position", "event_item_position");
        put("event.value.key1", "event_key_1");
        put("event.value.value1", "event_value_1");
        put("event.value.key2", "event_key_2");
        put("event.value.value2", "event_value_2");
        put("event.value.key3", "event_key_3");
        put("event.value.value3", "event_value_3");
        put("context.customer_id", "customer_id");
        put("context.provider_id", "provider_id");
        put("context.request_id", "request_id");
        put("context.lead_id", "lead_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
        put("event.latency_ms", "latence_ms");
        put("event.payload_size", "payload");
        put("event.url", "url");
    }};

    /**
     * Twenty entries: keyValueOverrides without event.type, lead, latency, payload and url,
     * declared in a different order with the three keys grouped before the three values.
     */
    public static DevOverrides itemKeyValueOverrides = new DevOverrides() {{
        put("event.name", "event_name");
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("event.action", "event_action");
        put("event.position.template_position", "event_template_position");
        put("event.position.item_position", "event_item_position");
        put("context.request_id", "request_id");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("event.value.key1", "event_key_1");
        put("event.value.key2", "event_key_2");
        put("event.value.key3", "event_key_3");
        put("event.value.value1", "event_value_1");
        put("event.value.value2", "event_value_2");
        put("event.value.value3", "event_value_3");
        put("context.provider_id", "provider_id");
    }};

    /**
     * Thirteen entries: page, section, request, customer, category, city, the three key/value
     * pairs and url; it maps no position or latency path.
     */
    public static DevOverrides pageKeyValueUrlOverrides = new DevOverrides() {{
        put("event.page", "event_page");
        put("event.section", "event_section");
        put("context.request_id", "request_id");
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("event.value.key1", "event_key_1");
        put("event.value.key2", "event_key_2");
        put("event.value.key3", "event_key_3");
        put("event.value.value1", "event_value_1");
        put("event.value.value2", "event_value_2");
        put("event.value.value3", "event_value_3");
        put("event.url", "url");
    }};

    /**
     * Name, item position, customer and city; event.position.template_position is not mapped, so
     * only the item position gets a flat name.
     */
    public static DevOverrides nameItemPositionCustomerCityOverrides = new DevOverrides() {{
        put("event.name", "event_name");
        put("event.position.item_position", "event_item_position");
        put("context.customer_id", "customer_id");
        put("context.city_key", "city_key");
    }};

    /**
     * categoryCityQAOverrides plus the customer identifier, six entries.
     */
    public static DevOverrides customerCategoryCityQaOverrides = new DevOverrides() {{
        put("context.customer_id", "customer_id");
        put("context.category_key", "category_key");
        put("context.city_key", "city_key");
        put("meta_qa_flow.question_tag", "question_tag");
        put("meta_qa_flow.answer_tag", "answer_tag");
        put("meta_qa_flow.category_questions_id", "category_questions_id");
    }};
}
