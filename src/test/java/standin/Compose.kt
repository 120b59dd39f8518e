/*
 * Finds a clickable Compose node by its text. awaitClickable retries through await. The View
 * overload walks the view tree depth first to a Compose root, lays it out, then hands over to the
 * SemanticsNode overload. That overload searches the merged semantics tree depth first for the
 * first node carrying the exact label and an OnClick action.
 */
package standin

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Runs the main looper until a Compose node under [root] that shows [label] and takes a click is drawn, and gives it. */
fun awaitClickable(root: View, label: String): SemanticsNode = await { clickable(root, label) }

/**
 * The Compose root is matched before the ViewGroup branch, so its semantics are searched, not its
 * child views; layout runs first so newly composed nodes are present.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun clickable(view: View, label: String): SemanticsNode? = when (view) {
    is ViewRootForTest -> view.measureAndLayoutForTest().let { clickable(view.semanticsOwner.rootSemanticsNode, label) }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), label) }
    else -> null
}

/**
 * A node showing the label without OnClick does not match, and the search goes on into its
 * children.
 */
private fun clickable(node: SemanticsNode, label: String): SemanticsNode? =
    if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
        SemanticsActions.OnClick in node.config) node
    else node.children.firstNotNullOfOrNull { clickable(it, label) }
