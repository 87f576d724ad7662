/*
 * Enumerates the two spotlight template kinds, SPOTLIGHT_IMAGE_LIST and SPOTLIGHT_IMAGE, with no
 * data attached.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

enum class HomeScreenSpotLightTemplateTypes {
  SPOTLIGHT_IMAGE_LIST,
  SPOTLIGHT_IMAGE
}
