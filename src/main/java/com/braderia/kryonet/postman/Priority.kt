/*
 * Maps request priorities to Volley's integer priorities; each constant delegates to the
 * toVolleyPriority extension from the volley package, passing itself.
 */
package com.braderia.kryonet.postman

import com.braderia.kryonet.postman.volley.toVolleyPriority

/**
 * Sets the priority of the request.
 *
 * .e.g.
 *
 *      val request = PostmanRequest.Builder()
 *                              ...
 *                          .setPriority(priority = Priority.HIGH)
 *                              ...
 *                          .build()
 *
 * [LOW]
 * [NORMAL]
 * [HIGH]
 * [IMMEDIATE]
 *
 */

enum class Priority {
    LOW {
        override fun getVolleyPriority(): Int {
            // Receiver and argument are the same constant here.
            return this.toVolleyPriority(this)
        }
    },
    NORMAL {
        override fun getVolleyPriority(): Int {
            return this.toVolleyPriority(this)
        }
    },
    HIGH {
        override fun getVolleyPriority(): Int {
            return this.toVolleyPriority(this)
        }
    },
    IMMEDIATE {
        override fun getVolleyPriority(): Int {
            return this.toVolleyPriority(this)
        }
    };

    /**
     * Abstract, so any new constant must supply its own body.
     */
    abstract fun getVolleyPriority(): Int
}
