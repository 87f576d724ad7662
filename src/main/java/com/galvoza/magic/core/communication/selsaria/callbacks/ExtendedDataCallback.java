package com.galvoza.magic.core.communication.selsaria.callbacks;

/**
 * ExtendedDataCallback is a marker interface for DataCallback.
 *
 * This is a marker interface that doesn't add new methods beyond DataCallback.
 */
public interface ExtendedDataCallback extends DataCallback {
}
