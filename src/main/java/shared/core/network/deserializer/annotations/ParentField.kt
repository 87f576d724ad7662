package shared.core.network.deserializer.annotations

/**
 * Marks a child model field whose object gets a back reference to its parent: after deserialising,
 * the field named fieldName of the class className points at the holder.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class ParentField(val className: String, val fieldName: String)
