/*
 * Resolves lowercase section keys to Type constants. Each constant stores its own key, which
 * toString returns. The static map is filled from those keys, so findType and hasType accept
 * exactly the seven keys declared here.
 */
package com.welbevia.welbevia.core.provider_profile.screens;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class SectionType {
  public enum Type {
    OVERVIEW("overview"),
    ALBUM("album"),
    VIDEO("video"),
    ABOUT("about"),
    REVIEWS("reviews"),
    REFERENCES("references"),
    /**
     * The key differs from the constant name: PHOTOS is found under "work_photos", not "photos".
     */
    PHOTOS("work_photos");

    private String type;

    Type(String type) {
      this.type = type;
    }

    @Override
    public String toString() {
      return type;
    }
  }

  public static HashMap<String, Type> typesByName =
      new HashMap<String, Type>() {
        {
          put(Type.OVERVIEW.toString(), Type.OVERVIEW);
          put(Type.ALBUM.toString(), Type.ALBUM);
          put(Type.VIDEO.toString(), Type.VIDEO);
          put(Type.ABOUT.toString(), Type.ABOUT);
          put(Type.REVIEWS.toString(), Type.REVIEWS);
          put(Type.REFERENCES.toString(), Type.REFERENCES);
          put(Type.PHOTOS.toString(), Type.PHOTOS);
        }
      };

  /**
   * Returns null for a key that is not in the map, e.g. findType("photos") gives null while
   * findType("work_photos") gives PHOTOS.
   */
  public static Type findType(@NonNull String type) {
    return typesByName.get(type);
  }

  public static boolean hasType(@NonNull String type) {
    return typesByName.containsKey(type);
  }
}
