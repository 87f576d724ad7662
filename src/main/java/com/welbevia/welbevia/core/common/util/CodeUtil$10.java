/*
 * A Gson TypeToken that captures ArrayList<String>, so the parameterized type is kept at runtime.
 */
package com.welbevia.welbevia.core.common.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CodeUtil$10 extends TypeToken<ArrayList<String>> {
    public CodeUtil$10() {
    }
}
