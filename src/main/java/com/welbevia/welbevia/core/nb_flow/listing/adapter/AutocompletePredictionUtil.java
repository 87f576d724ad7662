/*
 * Supplies null-tolerant accessors for AutocompletePredictionResponse: each returns null when the
 * prediction itself is null, and otherwise its description or the main or secondary text from its
 * structured formatting.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter;

public final class AutocompletePredictionUtil {
    public AutocompletePredictionUtil() {
        super();
    }

    public static String getSecondaryText(AutocompletePredictionResponse prediction) {
        return prediction == null ? null : prediction.structuredFormatedData.getSecondaryText();
    }

    public static String getDescription(AutocompletePredictionResponse prediction) {
        return prediction == null ? null : prediction.description;
    }

    public static String getMainText(AutocompletePredictionResponse prediction) {
        return prediction == null ? null : prediction.structuredFormatedData.getMainText();
    }
}
