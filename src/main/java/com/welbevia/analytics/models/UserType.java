/*
 * Lists two user types; toString returns the lowercase value, such as "provider", rather than the
 * constant name.
 */
package com.welbevia.analytics.models;

public enum UserType {
    UserTypeProvider("provider"),
    UserTypeCustomer("customer");

    private String userType;

    UserType(String type) {
        this.userType = type;
    }

    @Override
    public String toString() {
        return this.userType;
    }
}
