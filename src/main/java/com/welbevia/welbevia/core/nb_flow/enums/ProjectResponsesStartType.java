package com.welbevia.welbevia.core.nb_flow.enums;

/**
 * This are initiating screens from which the user came into the PRS screen
 *
 * NOTIFICATIONS - user from notification
 * ONGOING_PROJECTS - user clicked on project on home screen
 * REQUEST_AUTO_FANOUT - user came from community
 * DEEPLINK - user used deeplink to come into the PRS screen
 */
public enum ProjectResponsesStartType {

    /**
     * Ordinals follow declaration order, so new constants belong at the end if ordinals matter.
     */
    NOTIFICATIONS,
    ONGOING_PROJECTS,
    REQUEST_AUTO_FANOUT,
    DEEPLINK,
    PENDING_FEEDBACK,
    HELP_CENTER;
}
