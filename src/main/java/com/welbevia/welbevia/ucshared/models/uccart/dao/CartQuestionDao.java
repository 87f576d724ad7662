/*
 * Exposes a QuestionDao subclass for the cart package that declares no required type converters.
 */
package com.welbevia.welbevia.ucshared.models.uccart.dao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartQuestionDao extends QuestionDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
