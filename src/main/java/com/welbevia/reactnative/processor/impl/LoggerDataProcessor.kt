/*
 * Declares a processor class with no members, so it parses nothing itself.
 */
package com.welbevia.reactnative.processor.impl

class LoggerDataProcessor {

}
