package kr.co.quavorix.brandi_app.app.page.order_request_frag

import android.app.Activity
import app.ui.extension.hideKeyboard

/**
 * Run when the app bar's back arrow leaves the request form: the soft keyboard a memo field left
 * open is closed first. With nothing focused nothing is done.
 */
fun Activity.handleBackArrow() {
    currentFocus?.hideKeyboard()
}
