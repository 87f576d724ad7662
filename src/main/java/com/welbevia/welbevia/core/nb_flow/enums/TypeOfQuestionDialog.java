/*
 * Three plain constants with no fields; ordinals follow declaration order.
 */
package com.welbevia.welbevia.core.nb_flow.enums;

public enum TypeOfQuestionDialog {
    ARE_YOU_SURE,
    RADIO_QUESTIONS,
    CANCELLATION_CONFIRMATION;
}
