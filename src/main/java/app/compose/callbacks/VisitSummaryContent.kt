@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.callbacks

import action.HostAction
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import app.ui.extension.clickable
import rx.functions.fn.Func3
import q0.h2_2
import app.ui.compose3.PretendardText
import app.main.tracking.NumberState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import ui.motion.LayoutUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background

/**
 * Draws the summary card: an optional visit-mission box, then a row with a notice and one or two
 * pill buttons.
 */
public class VisitSummaryContent(
    private val summaryState: State<NumberState>,
    private val visibleState: MutableState<Boolean>,
    private val owner: FilterViewModel
) : Func3 {

    public override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // 0x51 keeps bits 0, 4 and 6; the draw is skipped only when bit 4 alone is set and
        // composer.skipping also agrees.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Top padding applies to the top edge only; the bottom of the outer padding is 0.
            val topPadding = 14f
            val sidePadding = 16f
            val companion = Modifier
            val outerPadding = companion.padding(start = sidePadding.dp, top = topPadding.dp, end = sidePadding.dp)
            val fillElement = Modifier.fillMaxSize()
            val contentModifier = androidx.compose.foundation.layout.h_2.n(outerPadding.then(fillElement))
            val cardColor = Color(4294962466L)
            // Also passed as the column spacing below, so changing it changes both the card
            // corners and the gap between its children.
            val cornerRadius = 12f
            // sidePadding is applied again on all four sides, inside the background drawn by
            // c_2.c.
            val cardModifier = contentModifier.background(cardColor, RoundedCornerShape(cornerRadius.dp)).padding(start = sidePadding.dp, top = sidePadding.dp, end = sidePadding.dp, bottom = sidePadding.dp)
            @Suppress("UNUSED_VARIABLE")
            val defaultArrangement = Arrangement.Start
            val centerVertically = Alignment.Top
            val columnArrangement = Arrangement.spacedBy(cornerRadius.dp, centerVertically)

            // Column holding the mission card and the action row
            composer.startReplaceableGroup(-483455358)
            val startAlignment = Alignment.Start
            val columnPolicy = f0.s_2.a(columnArrangement, startAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val columnContent = materializerOf(cardModifier)
            // A null from composer.applier always ends in a NullPointerException, after invalidApplier() has
            // run.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            if (composer.inserting || composer.rememberedValue() != columnPolicy) {
                composer.updateRememberedValue(columnPolicy)
                composer.apply(columnPolicy, setMeasurePolicy)
            }
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            if (composer.inserting || composer.rememberedValue() != columnLocals) {
                composer.updateRememberedValue(columnLocals)
                composer.apply(columnLocals, setLocals)
            }
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // z.z0_2.a runs only when composer.inserting is true or the stored value differs from
            // columnHash; the same check repeats for each layout below.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                LayoutUtils.applyLayoutWithKey(columnHash, composer, columnHash, setHash)
            }
            m.d_2.b(composer, columnContent, composer, 0, 2058660585)
            val visitMission = summaryState.value.visitMission
            composer.startReplaceableGroup(-190546774)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val topStart = Alignment.TopStart
            // With no mission the whole box is left out, but composer.endReplaceableGroup() below still runs.
            if (visitMission != null) {
                val remainingCount = visitMission.remainingCount
                val completedCount = visitMission.completedCount
                val missionBackground = androidx.compose.foundation.layout.h_2.n(fillElement).background(Color(4294967295L), RoundedCornerShape(10f.dp))
                val verticalPadding = 13f
                val missionModifier = missionBackground.padding(start = sidePadding.dp, top = verticalPadding.dp, end = sidePadding.dp, bottom = verticalPadding.dp)
                composer.startReplaceableGroup(733328855)
                val boxPolicy = f0.k_2.c(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxContent = materializerOf(missionModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                if (composer.inserting || composer.rememberedValue() != boxPolicy) {
                    composer.updateRememberedValue(boxPolicy)
                    composer.apply(boxPolicy, setMeasurePolicy)
                }
                if (composer.inserting || composer.rememberedValue() != boxLocals) {
                    composer.updateRememberedValue(boxLocals)
                    composer.apply(boxLocals, setLocals)
                }
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    LayoutUtils.applyLayoutWithKey(boxHash, composer, boxHash, setHash)
                }
                m.d_2.b(composer, boxContent, composer, 0, 2058660585)
                val titleModifier = boxScope.a(companion, Alignment.CenterStart)
                val totalCount = completedCount + remainingCount
                // Both counts are summed first, so this is the same as remainingCount == 0; with 0
                // completed and 0 remaining the first title is shown.
                val title = if (completedCount == totalCount) {
                    "오늘 방문미션 완료 \uD83D\uDE0E"
                } else {
                    "오늘 방문미션 받기"
                }
                // Same colour constant as the notice, the coupon label and the alarm background.
                val titleSize = jp.m_2.e(15)
                val titleWeight = FontWeight(700)
                val titleColor = Color(4280296489L)
                PretendardText.text(
                    title,
                    titleModifier,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    TextStyle(titleColor, titleSize, titleWeight, 0L, null, 0, 0L, 16777208),
                    false,
                    false,
                    composer,
                    0,
                    0,
                    458748
                )
                // The box places the title and the count with two different alignments on the same
                // companion modifier.
                val countModifier = boxScope.a(companion, Alignment.CenterEnd)
                val builder = AnnotatedString.a_2()
                builder.c(completedCount.toString())
                // Only the "/total" part is appended between builder.g and builder.f; the
                // completed count before it gets only the outer count style. For 3 completed and 2
                // remaining the text reads "3/5".
                val styleIndex = builder.g(
                    TextStyle(Color(4280296489L), 0L, null, 0L, null, 0, 0L, 16777214).a
                )
                // The finally block makes sure builder.f gets the index from builder.g even if
                // appending throws.
                try {
                    builder.c("/$totalCount")
                } finally {
                    builder.f(styleIndex)
                }
                val countText = builder.h()
                val countSize = jp.m_2.e(20)
                val countLineHeight = jp.m_2.e(28)
                val countWeight = FontWeight(700)
                val countColor = Color(4294733137L)
                PretendardText.annotatedText(
                    countText,
                    countModifier,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    TextStyle(countColor, countSize, countWeight, 0L, null, 0, countLineHeight, 16646136),
                    false,
                    null,
                    composer,
                    0,
                    0,
                    983036
                )
                h2_2.a(composer)
            }
            composer.endReplaceableGroup()

            // Row with the notice text and the buttons
            val rowArrangement = Arrangement.spacedBy(sidePadding.dp, startAlignment)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = f0.q1_2.a(rowArrangement, Alignment.CenterVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = materializerOf(companion)
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != rowPolicy) {
                composer.updateRememberedValue(rowPolicy)
                composer.apply(rowPolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != rowLocals) {
                composer.updateRememberedValue(rowLocals)
                composer.apply(rowLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                LayoutUtils.applyLayoutWithKey(rowHash, composer, rowHash, setHash)
            }
            m.d_2.b(composer, rowContent, composer, 0, 2058660585)
            val noticeBase = androidx.compose.foundation.layout.h_2.n(Modifier.fillMaxWidth())
            // With the constant 1.0f the guard never throws and the clamp keeps 1.0f; the notice
            // takes the width left over after the button row.
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                val message = q.d0_2.a("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The second argument of LayoutWeightElement is fill, so the notice is given all of
            // its weighted width.
            val noticeModifier = noticeBase.then(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            )
            val noticeSize = jp.m_2.e(10)
            val noticeLineHeight = jp.m_2.e(14)
            val noticeWeight = FontWeight(400)
            val noticeColor = Color(4280296489L)
            val noticeSpacing = jp.m_2.e(0)
            PretendardText.text(
                "매일 08시에 새로운 미션이\n시작됩니다.",
                noticeModifier,
                0L,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                TextStyle(noticeColor, noticeSize, noticeWeight, noticeSpacing, null, 0, noticeLineHeight, 16646008),
                false,
                false,
                composer,
                6,
                0,
                458748
            )
            val buttonRowModifier = androidx.compose.foundation.layout.h_2.p(
                companion.height(30f.dp),
                3
            )
            val buttonArrangement = Arrangement.spacedBy(6f.dp, startAlignment)
            composer.startReplaceableGroup(693286680)
            val buttonRowPolicy = f0.q1_2.a(buttonArrangement, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val buttonRowHash = composer.compoundKeyHash
            val buttonRowLocals = composer.currentCompositionLocalMap
            val buttonRowContent = materializerOf(buttonRowModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != buttonRowPolicy) {
                composer.updateRememberedValue(buttonRowPolicy)
                composer.apply(buttonRowPolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != buttonRowLocals) {
                composer.updateRememberedValue(buttonRowLocals)
                composer.apply(buttonRowLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != buttonRowHash) {
                LayoutUtils.applyLayoutWithKey(buttonRowHash, composer, buttonRowHash, setHash)
            }
            m.d_2.b(composer, buttonRowContent, composer, 0, 2058660585)
            val fillHeight = Modifier.fillMaxHeight()
            val couponColor = Color(4294967295L)
            // Shared by both buttons so their pill ends match.
            val pillRadius = 99f
            val couponBackground = fillHeight.background(couponColor, RoundedCornerShape(pillRadius.dp))
            val buttonPadding = 8f
            val couponPadding = couponBackground.padding(start = buttonPadding.dp, end = buttonPadding.dp)
            composer.startReplaceableGroup(-2074684050)
            // ScreenAction(0) is built only when composer.rememberedValue() returns Composer.Empty and is then handed
            // to composer.A; any other stored value is reused as the click handler as it is.
            var couponAction = composer.rememberedValue()
            if (couponAction == Composer.Empty) {
                couponAction = ScreenAction(0)
                composer.updateRememberedValue(couponAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onCouponClick = couponAction as Function0<Unit>
            composer.endReplaceableGroup()
            val couponModifier = couponPadding.clickable(onClick = onCouponClick)
            composer.startReplaceableGroup(733328855)
            val couponPolicy = f0.k_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val couponHash = composer.compoundKeyHash
            val couponLocals = composer.currentCompositionLocalMap
            val couponContent = materializerOf(couponModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != couponPolicy) {
                composer.updateRememberedValue(couponPolicy)
                composer.apply(couponPolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != couponLocals) {
                composer.updateRememberedValue(couponLocals)
                composer.apply(couponLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != couponHash) {
                LayoutUtils.applyLayoutWithKey(couponHash, composer, couponHash, setHash)
            }
            m.d_2.b(composer, couponContent, composer, 0, 2058660585)
            val center = Alignment.Center
            val couponLabelModifier = boxScope.a(companion, center)
            val couponLabelSize = jp.m_2.e(12)
            val couponLabelWeight = FontWeight(700)
            val couponLabelColor = Color(4280296489L)
            PretendardText.text(
                "쿠폰샵",
                couponLabelModifier,
                0L,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                TextStyle(couponLabelColor, couponLabelSize, couponLabelWeight, 0L, null, 0, 0L, 16777208),
                false,
                false,
                composer,
                6,
                0,
                458748
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2074661986)
            // The alarm button is drawn only while visibleState is true; composer.e and composer.E
            // around it run either way.
            if (visibleState.value) {
                // Colours are the coupon button's swapped: the coupon label colour becomes the
                // background and the coupon background becomes the label colour.
                val alarmModifier = fillHeight.background(Color(4280296489L), RoundedCornerShape(pillRadius.dp)).padding(start = buttonPadding.dp, end = buttonPadding.dp).clickable(onClick = HostAction(1, owner))
                composer.startReplaceableGroup(733328855)
                val alarmPolicy = f0.k_2.c(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val alarmHash = composer.compoundKeyHash
                val alarmLocals = composer.currentCompositionLocalMap
                val alarmContent = materializerOf(alarmModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                if (composer.inserting || composer.rememberedValue() != alarmPolicy) {
                    composer.updateRememberedValue(alarmPolicy)
                    composer.apply(alarmPolicy, setMeasurePolicy)
                }
                if (composer.inserting || composer.rememberedValue() != alarmLocals) {
                    composer.updateRememberedValue(alarmLocals)
                    composer.apply(alarmLocals, setLocals)
                }
                if (composer.inserting || composer.rememberedValue() != alarmHash) {
                    LayoutUtils.applyLayoutWithKey(alarmHash, composer, alarmHash, setHash)
                }
                m.d_2.b(composer, alarmContent, composer, 0, 2058660585)
                val alarmLabelModifier = boxScope.a(companion, center)
                val alarmLabelSize = jp.m_2.e(12)
                val alarmLabelWeight = FontWeight(700)
                val alarmLabelColor = Color(4294967295L)
                PretendardText.text(
                    "알림받기",
                    alarmLabelModifier,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    TextStyle(alarmLabelColor, alarmLabelSize, alarmLabelWeight, 0L, null, 0, 0L, 16777208),
                    false,
                    false,
                    composer,
                    6,
                    0,
                    458748
                )
                h2_2.a(composer)
            }
            // This run of E and F calls must keep its order and count when layouts are added or
            // removed above.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
