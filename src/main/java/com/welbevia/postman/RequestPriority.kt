/*
 * Lists four request priorities from LOW to IMMEDIATE. Each constant maps to a Volley priority
 * integer by calling toVolleyPriority on every read; the request Builder defaults to NORMAL.
 */
package com.welbevia.postman

import com.welbevia.postman.volley.toVolleyPriority

enum class RequestPriority {
    LOW{
        override val volleyPriority: Int
            get() = toVolleyPriority(this)
    },
    NORMAL{
        override val volleyPriority: Int
            get() = toVolleyPriority(this)
    },
    HIGH{
        override val volleyPriority: Int
            get() = toVolleyPriority(this)
    },
    IMMEDIATE{
        override val volleyPriority: Int
            get() = toVolleyPriority(this)
    };

    abstract val volleyPriority: Int
}
