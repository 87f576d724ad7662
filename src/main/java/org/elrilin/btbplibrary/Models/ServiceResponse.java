/*
 * Plain holder for a service reply: code, success flag, message and data text.
 */
package org.elrilin.btbplibrary.Models;

public class ServiceResponse {

    public int code;
    public boolean success;
    public String message;
    public String data;
}
