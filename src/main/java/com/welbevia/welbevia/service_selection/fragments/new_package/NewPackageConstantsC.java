/*
 * A final class that declares no members, so it holds no values.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package;

public final class NewPackageConstantsC {
}
