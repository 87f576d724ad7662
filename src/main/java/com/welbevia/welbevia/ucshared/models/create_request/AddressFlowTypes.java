package com.welbevia.welbevia.ucshared.models.create_request;

/**
 * Address flow types; this one's name is passed to AddressEntityNew.
 */
public enum AddressFlowTypes {
  MAP_FORM,
}
