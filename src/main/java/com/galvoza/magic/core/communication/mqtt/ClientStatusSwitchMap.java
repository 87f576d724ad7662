package com.galvoza.magic.core.communication.mqtt;

/**
 * A package-private abstract type with no members or behaviour.
 */
abstract class ClientStatusSwitchMap
{
}
