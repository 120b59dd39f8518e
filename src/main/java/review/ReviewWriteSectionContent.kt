/*
 * Composable pass-through that forwards every parameter, in the same order, to
 * ReviewWriteVisibility. It adds no state, layout or logic of its own.
 */
package review

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import response.ReviewWriteResponse
import response.ReviewWriteResponse.DataBean.AddBean

@Composable
fun ReviewWriteSectionContent(
    visible: Boolean,
    title: String,
    enabled: Boolean,
    reviewData: ReviewWriteResponse.DataBean,
    expanded: Boolean,
    focusRequested: Boolean,
    onDismiss: Function0<Unit>,
    items: List<*>,
    onTextChange: Function1<TextFieldValue, Unit>,
    onCheckedChange: Function1<Boolean, Unit>,
    reviewText: String?,
    onSubmit: Function0<Unit>,
    onShowMessage: Function1<String, Unit>,
    onSizeSelected: Function1<AddBean, Unit>,
    sectionState: ReviewWriteActivity.SectionState
) {
    // The call is positional, so the argument order must match ReviewWriteVisibility's parameters
    // exactly. Several parameters share a type, such as the Boolean flags and the Function0
    // callbacks, so reordering would still compile but would pass values to different parameters.
    ReviewWriteVisibility(
        visible,
        title,
        enabled,
        reviewData,
        expanded,
        focusRequested,
        onDismiss,
        items,
        onTextChange,
        onCheckedChange,
        reviewText,
        onSubmit,
        onShowMessage,
        onSizeSelected,
        sectionState
    )
}
