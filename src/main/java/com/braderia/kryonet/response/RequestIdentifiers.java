/*
 * Names four request identifiers as plain constants with no attached data.
 */
package com.braderia.kryonet.response;

public enum RequestIdentifiers {
    UC_LOGIN_SIGNUP, POST_OPTIONS, GET_OPTIONS, PUT_OPTIONS
}
