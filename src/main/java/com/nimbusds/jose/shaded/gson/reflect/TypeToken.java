/*
 * Captures a generic type at runtime, either from an anonymous subclass's type argument through
 * the no-argument constructor or from a given Type, storing the canonical form, its raw class and
 * a cached hash. equals and toString delegate to the $Gson$Types helpers on the stored type, so
 * tokens compare by type rather than by identity.
 */
package com.nimbusds.jose.shaded.gson.reflect;

import com.nimbusds.jose.shaded.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
  public final Type type;

  public final Class<? super T> rawType;

  /**
   * Computed once in each constructor, so hashCode never recomputes it.
   */
  public final int hashCode;

  /**
   * Only works from a direct subclass such as new TypeToken<List<String>>() {}, since the type
   * argument is read from the generic superclass.
   */
  public TypeToken() {
    Type type = getTypeTokenTypeArgument();
    this.type = type;
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    this.hashCode = type.hashCode();
  }

  public TypeToken(Type type) {
    this.type = $Gson$Types.canonicalize(Objects.<Type>requireNonNull(type));
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.hashCode = this.type.hashCode();
  }

  public static <T> TypeToken<T> get(Class<T> type) {
    return new TypeToken<>((Type)type);
  }

  public static TypeToken<?> get(Type type) {
    return new TypeToken<>(type);
  }

  public final Class<? super T> getRawType() {
    return this.rawType;
  }

  public final Type getType() {
    return this.type;
  }

  public final Type getTypeTokenTypeArgument() {
    Type superclass = getClass().getGenericSuperclass();
    if (!(superclass instanceof ParameterizedType)) {
      // A raw TypeToken superclass means the subclass gave no type argument, and any other
      // non-parameterized superclass means a deeper subclass.
      if (superclass == TypeToken.class)
        throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved."); 
      throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    } 
    ParameterizedType parameterizedType = (ParameterizedType)superclass;
    if (parameterizedType.getRawType() != TypeToken.class)
      throw new IllegalStateException("Must only create direct subclasses of TypeToken"); 
    // Index 0 is the only argument, as TypeToken declares one type parameter.
    Type type = parameterizedType.getActualTypeArguments()[0];
    return $Gson$Types.canonicalize(type);
  }

  @Override
  public final boolean equals(Object o) {
    return (o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)o).type));
  }

  @Override
  public final int hashCode() {
    return this.hashCode;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(this.type);
  }
}
