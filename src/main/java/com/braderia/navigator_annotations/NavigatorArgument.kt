/*
 * Field marker kept only in source, so annotation processors see it but reflection does not.
 */
package com.braderia.navigator_annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
public annotation class NavigatorArgument
