/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

public class PackageInfoDisplayModel {
}
