/*
 * An event carrying the review's new text field value.
 */
package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import androidx.compose.ui.text.input.TextFieldValue

data class OnChangeReviewTextEvent(val reviewText: TextFieldValue) : ReviewWriteEvent()
