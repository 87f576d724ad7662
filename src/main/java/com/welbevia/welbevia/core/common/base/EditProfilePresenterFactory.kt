/*
 * Hands edit-profile screens an EditProfilePresenter backed by the aliased implementation class;
 * the static annotation lets Java callers skip INSTANCE.
 */
package com.welbevia.welbevia.core.common.base

import com.welbevia.welbevia.core.edit_profile.EditProfilePresenter
import com.welbevia.welbevia.core.edit_profile.EditProfilePresenter2 as EditProfilePresenterImpl
import com.welbevia.welbevia.core.edit_profile.EditProfileView

object EditProfilePresenterFactory {
    @JvmStatic
    fun createPresenter(view: EditProfileView): EditProfilePresenter {
        return EditProfilePresenterImpl(view)
    }
}
