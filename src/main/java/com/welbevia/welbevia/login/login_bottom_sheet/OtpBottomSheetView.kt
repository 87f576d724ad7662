/*
 * Marks the view that OtpPresenter drives; it adds nothing to UcLoginView.
 */
package com.welbevia.welbevia.login.login_bottom_sheet

import com.welbevia.welbevia.login.UcLoginView

interface OtpBottomSheetView : UcLoginView {

}
