package com.welbevia.welbevia.ucshared.models.create_request;

/**
 * Request modes: automatic, manual, or both combined.
 */
public enum RequestType{
  auto,
  manual,
  both;
}
