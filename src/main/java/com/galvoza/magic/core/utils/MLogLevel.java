/*
 * Ordered log thresholds; a higher value lets fewer Logger messages through.
 */
package com.galvoza.magic.core.utils;

public interface MLogLevel {
    int DEBUG = 1;
    int INFO = 2;
    int WARN = 3;
    int ERROR = 4;
    int NONE = 99;
}
