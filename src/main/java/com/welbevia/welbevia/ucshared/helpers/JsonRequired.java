/*
 * Tags fields with a field name and a class name, kept at runtime so reflection can read them.
 */
package com.welbevia.welbevia.ucshared.helpers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonRequired {
    String fieldName();
    String className();
}
