/*
 * Declares an empty abstract base type for capability data processors, with no members.
 */
package com.welbevia.reactnative.processor

abstract class BasePluginCapabilityDataProcessor {
}
