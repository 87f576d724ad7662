package com.braderia.kryonet.postoffice.client;

/**
 * All defined request types
 */
public enum TypeOfRequest {
    /**
     * Same names as postman RequestType, but the two enums never interconvert implicitly.
     */
    SYNCHRONOUS, ASYNCHRONOUS, MULTI_PART
}
