/*
 * A public subclass of Gson's TypeToken, parameterised by T.
 */
package com.welbevia.welbevia.ucshared

import com.google.gson.reflect.TypeToken

class ConvertTypeToken<T> : TypeToken<T>()
