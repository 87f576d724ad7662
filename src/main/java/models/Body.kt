/*
 * Gson-mapped body holding an optional list of untyped options.
 */
package models

import com.google.gson.annotations.SerializedName

data class Body(@SerializedName("options") private val options: List<Any>?)
