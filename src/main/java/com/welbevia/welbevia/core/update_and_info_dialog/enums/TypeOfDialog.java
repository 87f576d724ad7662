/*
 * Kinds of dialog that UpdateAndInfoDialogModel.getDialogType chooses between.
 */
package com.welbevia.welbevia.core.update_and_info_dialog.enums;

public enum TypeOfDialog {
    NONE, SOFT_UPDATE, FORCE_UPDATE, INFO

}
