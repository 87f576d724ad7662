/*
 * Plain constants with no attached strings, unlike the string-valued enums.
 */
package com.welbevia.welbevia.ucaddress

enum class NickNameType {
    HOME, OFFICE, OTHERS, NONE
}
