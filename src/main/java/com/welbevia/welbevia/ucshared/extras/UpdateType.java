/*
 * Enumerates four update kinds: none, soft update, force update and info.
 */
package com.welbevia.welbevia.ucshared.extras;

public enum UpdateType {
    NONE,
    SOFT_UPDATE,
    FORCE_UPDATE,
    INFO
}
