/*
 * Gates Android log output by one static threshold: a call writes only when the threshold is at or
 * below that call's level. The default NONE (99) therefore suppresses everything until setLevel
 * lowers it. error and warn prefix a fixed string to the tag; info and debug never write.
 */
package com.galvoza.magic.core.utils;

import android.util.Log;

import java.io.Serializable;

public abstract class Logger {

    private static int level = MLogLevel.NONE;

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void error(String cls, Object msg) {
        if (level <= MLogLevel.ERROR) {
            Log.e("[SETUP_KIT] " + cls, msg.toString());
        }
    }

    public static void info(String msg) {
        if (level <= MLogLevel.INFO) {
            // info messages are not written to the log
            msg.toString();
        }
    }

    public static void warn(String cls, Serializable e) {
        if (level <= MLogLevel.WARN) {
            Log.w("[SETUP_KIT] ".concat(cls), e.toString());
        }
    }

    public static void debug(String cls, Object msg) {
        if (level <= MLogLevel.DEBUG) {
            // debug messages are not written to the log
            msg.toString();
        }
    }
}
