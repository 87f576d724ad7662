/*
 * Lists the request methods GET, PUT and POST as plain constants without data.
 */
package com.braderia.kryonet.postoffice.client;

public enum RequestMethod {
    GET,
    PUT,
    POST;
}
