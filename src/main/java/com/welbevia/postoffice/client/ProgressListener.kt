/*
 * Marker interface; a non-null instance makes the client attach a ProgressAdapter.
 */
package com.welbevia.postoffice.client

interface ProgressListener
