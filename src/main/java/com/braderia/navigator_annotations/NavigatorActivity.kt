/*
 * Class marker kept only in source, so annotation processors see it but reflection does not.
 */
package com.braderia.navigator_annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
public annotation class NavigatorActivity
