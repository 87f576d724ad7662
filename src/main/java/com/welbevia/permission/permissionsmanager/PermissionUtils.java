/*
 * Empty utility class in the permissions manager package; declares no members.
 */
package com.welbevia.permission.permissionsmanager;

public class PermissionUtils {
}
