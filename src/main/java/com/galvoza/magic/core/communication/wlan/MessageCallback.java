package com.galvoza.magic.core.communication.wlan;

/**
 * Interface to send messages back to the object that has created
 * {@link WlanClient} and Handled by {@link WlanMessageHandler}.
 * <p>
 *     When a message is decoded by {@link WlanMessageHandler} it is passed onto the object
 *     implementing this interface.
 * </p>
 *
 * @see WlanClient
 * @see WlanMessageHandler
 */
public interface MessageCallback { }
