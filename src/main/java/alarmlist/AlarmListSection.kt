/*
 * Builds one clickable alarm card that stacks the header row, the review info and the review
 * status. Clicks go to adapters that may each be null. One interaction source drives both the
 * click and the pressed-state background colour. A card click runs StatusParseAction only when
 * both uiState and selected are present. Each nested callback does nothing when its adapter is
 * null, so a missing adapter disables only the action that uses it.
 */
package alarmlist

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import brandi.response.AlarmNotification
import app.ui.search.AlarmDetailClickAdapter
import app.ui.search.AlarmItemClickAdapter
import app.ui.search.AlarmOtherClickAdapter
import app.ui.search.SearchWordSupplier
import app.theme.AppColors

/**
 * state becomes AlarmListItem's isClickView, so it decides whether the NEW badge shows. The same
 * selected supplier is reused by the card click and by both review sections.
 */
@Composable
fun AlarmListSection(myAlarmListData: AlarmNotification.MyAlarmData, state: Boolean, isEditing: AlarmItemClickAdapter?, insurancelist: AlarmDetailClickAdapter?, uiState: AlarmOtherClickAdapter?, selected: SearchWordSupplier?) {
    // It is remembered so the same source survives recomposition. It is also passed to clickable
    // below; without that, collectIsPressedAsState would never see a press.
    val interactionSource = remember { MutableInteractionSource() }

    // The card background changes while it is pressed
    val containerColor =
        if (interactionSource.collectIsPressedAsState().value) AppColors.gray150 else
            Color.White

    // padding comes before clickable, so the 12dp gap above the card is not part of the touch
    // area.
    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp)
        .clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current,
            onClick = { if (uiState != null && selected != null) StatusParseAction(uiState, myAlarmListData, selected).invoke() }
        )

    //알람 카드
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(12.dp)
    ) {
        // The colour is drawn on the Column inside the Card, before the 20dp padding, so the
        // pressed colour also fills the padded area.
        Column(
            modifier = Modifier
                .background(containerColor)
                .padding(20.dp)
        ) {
            // Rows stack in this order: header, then the review info, then the review status, all
            // sharing the item and selected.
            AlarmListItem(myAlarmListData, state)
            // The product image opens the alarm's product; the review button opens review writing.
            ReviewInfoSection.renderReviewInfo(
                myAlarmListData,
                { myAlarmListData.product?.let { insurancelist?.invoke(it) } },
                { selected?.invoke() }
            )
            // The argument that ReviewStatusSection passes to its first callback goes straight to
            // isEditing.
            ReviewStatusSection.renderReviewStatus(myAlarmListData, { isEditing?.invoke(it) }, { selected?.invoke() })
        }
    }
}
