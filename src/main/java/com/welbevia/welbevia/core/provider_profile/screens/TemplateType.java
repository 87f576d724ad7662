/*
 * Resolves template keys to Type constants through a static map. Unlike SectionType, the keys are
 * written out in the map and not stored on the constants, so each new constant needs its own put.
 */
package com.welbevia.welbevia.core.provider_profile.screens;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class TemplateType {
  public enum Type {
    HEADER,
    MAIN,
    TEMPERATURE_DETAILS
  }

  public static HashMap<String, Type> typesByName =
      new HashMap<String, Type>() {
        {
          put("header", Type.HEADER);
          put("main", Type.MAIN);
          put("temperature_details", Type.TEMPERATURE_DETAILS);
        }
      };

  /**
   * Returns null for an unknown key; for example, "Header" does not match, because lookup is
   * case-sensitive.
   */
  public static Type findType(@NonNull String type) {
    return typesByName.get(type);
  }

  public static boolean hasType(@NonNull String type) {
    return typesByName.containsKey(type);
  }
}
