/*
 * Declares a model class with no fields or methods.
 */
package com.welbevia.analytics.models;

public class AnalyticsEvent {
}
