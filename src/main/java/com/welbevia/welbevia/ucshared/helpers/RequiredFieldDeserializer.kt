/*
 * Gson deserializer that rejects JSON whose objects leave a @JsonRequired field null. It parses
 * normally first, then walks the result by reflection. For each annotated field it reads the value
 * and fails on null; otherwise it descends into that value and its superclasses. When the result
 * is a list, each element is checked the same way.
 */
package com.welbevia.welbevia.ucshared.helpers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Field
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class RequiredFieldDeserializer<T : Any> : JsonDeserializer<T> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): T {
        // A fresh Gson has no adapters registered, so this parse does not call back into this
        // deserializer.
        val pojo = Gson().fromJson<Any>(je, type)

        val fields = pojo.javaClass.declaredFields
        validateRequiredFields(fields, pojo)
        validateHierarchy(pojo)

        return pojo as T
    }

    /*
  Note that JsonDeserializer will not be called for a field with null value,
  in this event the null field that is required should be identified by this method.
  */
    fun validateRequiredFields(fields: Array<Field>, pojo: Any) {
        // Each list element is checked in full, and a null element fails with a
        // NullPointerException at the !!.
        if (pojo is List<*>){
            pojo.forEach {
                val nestedFields = it!!.javaClass.declaredFields
                validateRequiredFields(nestedFields, it)
                validateHierarchy(it)
            }
        }

        for (field in fields) {
            if (field.getAnnotation(JsonRequired::class.java) != null) {
                val rf = field.getAnnotation(JsonRequired::class.java)
                try {
                    field.isAccessible = true
                    val fVal = field.get(pojo)

                    if (fVal == null) {
                        // For example, className "User" and fieldName "id" give "Required field is
                        // null User -> id"; the text comes from the annotation's values, not the
                        // reflected field.
                        val errorMessage = String.format("Required field is null %1\$s -> %2\$s",
                                rf.className, rf.fieldName)
                        throw IllegalStateException(errorMessage)
                    } else {
                        val nestedFields = fVal.javaClass.declaredFields
                        validateRequiredFields(nestedFields, fVal)
                        validateHierarchy(fVal)
                    }
                } catch (e: IllegalArgumentException) {
                    throw IllegalStateException(e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(e)
                }

            }
        }
    }

    /*
     Iterate through super classes
     */
    fun validateHierarchy(pojo: Any) {
        // Walks from the runtime class up past Object and checks each level's declared fields
        // against the same object, because declaredFields leaves out inherited fields.
        var clazz: Class<in Any>? = pojo.javaClass
        do {
            val fields = clazz!!.declaredFields
            validateRequiredFields(fields, pojo)
            clazz = clazz.superclass as Class<in Any>?
        } while (clazz != null)
    }


}
