/*
 * Closed set of five stateless block kinds for an old-subscription model; a when over them can be
 * exhaustive.
 */
package com.welbevia.welbevia.core.homescreen.models

sealed class HomeScreenOldSubscriptionBaseModel {
    abstract class Title : HomeScreenOldSubscriptionBaseModel()
    abstract class Image : HomeScreenOldSubscriptionBaseModel()
    abstract class Desc : HomeScreenOldSubscriptionBaseModel()
    abstract class Cta : HomeScreenOldSubscriptionBaseModel()
    abstract class PlanDetails : HomeScreenOldSubscriptionBaseModel()
}
