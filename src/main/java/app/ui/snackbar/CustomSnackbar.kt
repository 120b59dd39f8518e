package app.ui.snackbar

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * A bottom bar that shows the given layout as its whole content, in place of the stock Snackbar
 * layout.
 */
class CustomSnackbar(
    parent: ViewGroup,
    content: View,
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback,
) : BaseTransientBottomBar<CustomSnackbar>(parent, content, contentViewCallback)
