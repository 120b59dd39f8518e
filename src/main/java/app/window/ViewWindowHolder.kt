/*
 * Pairs a view with its window and builds a WindowInsetsHelper for them. When window is null,
 * controller is null.
 */
package app.window

import android.view.View
import android.view.Window
import insets.WindowInsetsHelper

class ViewWindowHolder(view: View, val window: Window?) {

    val controller: WindowInsetsHelper? =
            window?.let {

                WindowInsetsHelper(
                        view = view,
                        window = it
                )
            }
}
