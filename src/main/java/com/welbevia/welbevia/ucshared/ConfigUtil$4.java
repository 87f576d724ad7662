/*
 * Gson type token that captures Map<String, List<String>> for generic deserialization.
 */
package com.welbevia.welbevia.ucshared;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class ConfigUtil$4 extends TypeToken<Map<String, List<String>>> {
}
