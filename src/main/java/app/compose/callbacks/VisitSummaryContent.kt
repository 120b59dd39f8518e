/*
 * Builds the visit-mission summary card as a Func3 that receives a scope, a composer and a
 * changed-flags number. A padded column shows two things. First, when summaryState holds a
 * visitMission, a box with a title and a completed/total count. Second, a row with a weighted
 * notice text and a button row: a coupon button always, and an alarm button only while
 * visibleState is true. Every layout block repeats the same sequence of composer calls. The
 * closing calls further down must follow the order in which the blocks were opened. The alarm
 * click goes to HostAction(1, owner).
 */
package app.compose.callbacks

import action.HostAction
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import app.ui.extension.ComposeExtensions
import rx.functions.fn.Func3
import q0.h2_2
import app.ui.compose3.PretendardText
import app.main.tracking.NumberState
import u0.g1_2
import u0.k_2
import u0.p3_2
import u0.u3_2

/**
 * summaryState is read once per pass for its visitMission. visibleState decides whether the alarm
 * box is emitted. owner is used only as the HostAction argument.
 */
public class VisitSummaryContent(
    private val summaryState: p3_2<NumberState>,
    private val visibleState: g1_2<Boolean>,
    private val owner: FilterViewModel
) : Func3 {

    /**
     * scope is never read. composerArg must be a k_2 and changedArg a Number, or the casts throw
     * ClassCastException. Both branches return Unit.
     */
    public override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as k_2
        val changed = (changedArg as Number).toInt()
        // 0x51 keeps bits 0, 4 and 6 of changed. Only when the result is exactly 16 and
        // composer.r() is true does the method call composer.v() and build nothing. Example:
        // changed 16 masks to 16 and can take this branch; changed 17 masks to 17 and always
        // builds.
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            val topPadding = 14f
            val sidePadding = 16f
            val companion = Modifier
            // Padding is passed as side 16, top 14, side 16, bottom 0. The trailing 8 goes through
            // unchanged with them.
            val outerPadding = androidx.compose.foundation.layout.g_2.j(companion, sidePadding, topPadding, sidePadding, 0.0f, 8)
            val fillElement = androidx.compose.foundation.layout.h_2.c
            val contentModifier = androidx.compose.foundation.layout.h_2.n(outerPadding.then(fillElement))
            // The card background uses cardColor with a 12f corner shape. The same 12f is also the
            // first argument of f0.e_2.h for the column arrangement below.
            val cardColor = a3.b_2.c(4294962466L)
            val cornerRadius = 12f
            // The 16 padding on all four sides wraps the background call, so it comes after the
            // background in the modifier chain.
            val cardModifier = androidx.compose.foundation.layout.g_2.i(
                androidx.compose.foundation.c_2.c(contentModifier, cardColor, m0.f_2.a(cornerRadius)),
                sidePadding,
                sidePadding,
                sidePadding,
                sidePadding
            )
            @Suppress("UNUSED_VARIABLE")
            val defaultArrangement = f0.e_2.a
            val centerVertically = h1.b_2.a_2.j
            val columnArrangement = f0.e_2.h(cornerRadius, centerVertically)

            // Column holding the mission card and the action row
            composer.e(-483455358)
            val startAlignment = h1.b_2.a_2.m
            val columnPolicy = f0.s_2.a(columnArrangement, startAlignment, composer)
            composer.e(-1323940314)
            // columnHash is kept so it can be compared with composer.f() before z.z0_2.a is
            // called.
            val columnHash = composer.B()
            val columnLocals = composer.x()
            val nodeFactory = c2.e_2.a_2.b_5
            val columnContent = a2.y_2.b(cardModifier)
            // This null check, the l()/t()/z() choice, the two u3_2.a calls and the hash check
            // form a block repeated unchanged for every layout below. If composer.s() returns
            // null, u0.h_2.b() runs and then NullPointerException is thrown.
            if (composer.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            }
            composer.q()
            // composer.l() picks composer.t(nodeFactory) or composer.z(). The same nodeFactory
            // serves every block.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = c2.e_2.a_2.f_4
            u3_2.a(columnPolicy, setMeasurePolicy, composer)
            val setLocals = c2.e_2.a_2.e_4
            u3_2.a(columnLocals, setLocals, composer)
            val setHash = c2.e_2.a_2.i
            // z.z0_2.a runs when composer.l() is true or composer.f() differs from columnHash;
            // otherwise it is skipped.
            if (composer.l() || composer.f() != columnHash) {
                z.z0_2.a(columnHash, composer, columnHash, setHash)
            }
            // Every block passes the same 2058660585 here. Each such block is later matched either
            // by the four calls E, F, E, E or, for the mission and alarm boxes, by
            // h2_2.a(composer).
            m.d_2.b(composer, columnContent, composer, 0, 2058660585)
            // A null visitMission skips the whole box. The composer.e(-190546774) before the box
            // and the composer.E() after it run in both cases.
            val visitMission = summaryState.value.visitMission
            composer.e(-190546774)
            // boxScope and topStart are read outside the if because the coupon and alarm boxes
            // reuse them.
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val topStart = h1.b_2.a_2.a
            if (visitMission != null) {
                val remainingCount = visitMission.remainingCount
                val completedCount = visitMission.completedCount
                val missionBackground = androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.h_2.n(fillElement),
                    a3.b_2.c(4294967295L),
                    m0.f_2.a(10f)
                )
                val verticalPadding = 13f
                // The mission box is padded 16 horizontally and 13 vertically around a 10f-radius
                // background.
                val missionModifier = androidx.compose.foundation.layout.g_2.i(
                    missionBackground,
                    sidePadding,
                    verticalPadding,
                    sidePadding,
                    verticalPadding
                )
                composer.e(733328855)
                val boxPolicy = f0.k_2.c(topStart, false, composer)
                composer.e(-1323940314)
                val boxHash = composer.B()
                val boxLocals = composer.x()
                val boxContent = a2.y_2.b(missionModifier)
                if (composer.s() == null) {
                    u0.h_2.b()
                    throw NullPointerException()
                }
                composer.q()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.z()
                }
                u3_2.a(boxPolicy, setMeasurePolicy, composer)
                u3_2.a(boxLocals, setLocals, composer)
                if (composer.l() || composer.f() != boxHash) {
                    z.z0_2.a(boxHash, composer, boxHash, setHash)
                }
                m.d_2.b(composer, boxContent, composer, 0, 2058660585)
                // The title and the count sit in the same box but get different h1.b_2.a_2 values
                // through boxScope.a.
                val titleModifier = boxScope.a(companion, h1.b_2.a_2.d)
                val totalCount = completedCount + remainingCount
                // completedCount equals totalCount exactly when remainingCount is 0. Example: 3
                // done and 0 left gives total 3 and the "mission done" title; 1 done and 2 left
                // gives total 3 and the "get mission" title. With 0 and 0 the total is 0, so the
                // done title shows with the count 0/0.
                val title = if (completedCount == totalCount) {
                    "오늘 방문미션 완료 \uD83D\uDE0E"
                } else {
                    "오늘 방문미션 받기"
                }
                val titleSize = jp.m_2.e(15)
                val titleWeight = p2.e0_2(700)
                val titleColor = a3.b_2.c(4280296489L)
                // Only the title, the modifier and the k2.z_2 style (size 15, weight 700) carry
                // values here. The other PretendardText.text calls below keep this same argument
                // layout, differing in their text, modifier, style and the first trailing int.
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
                    k2.z_2(titleColor, titleSize, titleWeight, 0L, null, 0, 0L, 16777208),
                    false,
                    false,
                    composer,
                    0,
                    0,
                    458748
                )
                val countModifier = boxScope.a(companion, h1.b_2.a_2.f)
                // The count string is built as completedCount followed by "/" and totalCount. Only
                // the "/total" part sits between builder.g, which takes a style and returns
                // styleIndex, and builder.f(styleIndex). Example: 1 of 3 yields "1/3", with "/3"
                // inside that span.
                val builder = k2.b_2.a_2()
                builder.c(completedCount.toString())
                val styleIndex = builder.g(
                    k2.z_2(a3.b_2.c(4280296489L), 0L, null, 0L, null, 0, 0L, 16777214).a
                )
                // The finally block makes builder.f(styleIndex) run even if the append throws, so
                // every successful g call is paired with f.
                try {
                    builder.c("/$totalCount")
                } finally {
                    builder.f(styleIndex)
                }
                val countText = builder.h()
                val countSize = jp.m_2.e(20)
                val countLineHeight = jp.m_2.e(28)
                val countWeight = p2.e0_2(700)
                val countColor = a3.b_2.c(4294733137L)
                // The outer style carries countColor, size 20 and line height 28. The span around
                // "/total" was built from the title's color value, so the two parts of the count
                // are given different colors.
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
                    k2.z_2(countColor, countSize, countWeight, 0L, null, 0, countLineHeight, 16646136),
                    false,
                    null,
                    composer,
                    0,
                    0,
                    983036
                )
                // Follows the count text inside the mission box, where the coupon box instead runs
                // E, F, E, E.
                h2_2.a(composer)
            }
            composer.E()

            // Row with the notice text and the buttons
            val rowArrangement = f0.e_2.i(sidePadding, startAlignment)
            // The action row receives sidePadding (16) through rowArrangement and h1.b_2.a_2.k as
            // its second argument, then uses the same block as the column.
            composer.e(693286680)
            val rowPolicy = f0.q1_2.a(rowArrangement, h1.b_2.a_2.k, composer)
            composer.e(-1323940314)
            val rowHash = composer.B()
            val rowLocals = composer.x()
            val rowContent = a2.y_2.b(companion)
            if (composer.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(rowPolicy, setMeasurePolicy, composer)
            u3_2.a(rowLocals, setLocals, composer)
            if (composer.l() || composer.f() != rowHash) {
                z.z0_2.a(rowHash, composer, rowHash, setHash)
            }
            m.d_2.b(composer, rowContent, composer, 0, 2058660585)
            val noticeBase = androidx.compose.foundation.layout.h_2.n(androidx.compose.foundation.layout.h_2.a)
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                val message = q.d0_2.a("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // LayoutWeightElement with weight 1.0 and fill true gives the notice text the row
            // width left after the button row. The Float.MAX_VALUE comparison caps the weight.
            val noticeModifier = noticeBase.then(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            )
            val noticeSize = jp.m_2.e(10)
            val noticeLineHeight = jp.m_2.e(14)
            val noticeWeight = p2.e0_2(400)
            val noticeColor = a3.b_2.c(4280296489L)
            val noticeSpacing = jp.m_2.e(0)
            // The embedded line break splits the notice into two lines, drawn at size 10 with line
            // height 14.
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
                k2.z_2(noticeColor, noticeSize, noticeWeight, noticeSpacing, null, 0, noticeLineHeight, 16646008),
                false,
                false,
                composer,
                6,
                0,
                458748
            )
            // The button row is built from companion with 30f and 3. It passes 6f to its
            // arrangement and centerVertically where the outer row passed h1.b_2.a_2.k.
            val buttonRowModifier = androidx.compose.foundation.layout.h_2.p(
                androidx.compose.foundation.layout.h_2.d(companion, 30f),
                3
            )
            val buttonArrangement = f0.e_2.i(6f, startAlignment)
            composer.e(693286680)
            val buttonRowPolicy = f0.q1_2.a(buttonArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val buttonRowHash = composer.B()
            val buttonRowLocals = composer.x()
            val buttonRowContent = a2.y_2.b(buttonRowModifier)
            if (composer.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(buttonRowPolicy, setMeasurePolicy, composer)
            u3_2.a(buttonRowLocals, setLocals, composer)
            if (composer.l() || composer.f() != buttonRowHash) {
                z.z0_2.a(buttonRowHash, composer, buttonRowHash, setHash)
            }
            m.d_2.b(composer, buttonRowContent, composer, 0, 2058660585)
            val fillHeight = androidx.compose.foundation.layout.h_2.b
            val couponColor = a3.b_2.c(4294967295L)
            val pillRadius = 99f
            // fillHeight, pillRadius 99f and buttonPadding 8f are shared with the alarm button;
            // only the colors, labels and click actions differ.
            val couponBackground = androidx.compose.foundation.c_2.c(fillHeight, couponColor, m0.f_2.a(pillRadius))
            val buttonPadding = 8f
            val couponPadding = androidx.compose.foundation.layout.g_2.j(
                couponBackground,
                buttonPadding,
                0.0f,
                buttonPadding,
                0.0f,
                10
            )
            composer.e(-2074684050)
            // When composer.f() returns the k_2.a_2.a sentinel, a new ScreenAction(0) is created
            // and handed to composer.A. Otherwise the value composer.f() returned is reused as the
            // click handler. Both cases pass through the cast below.
            var couponAction = composer.f()
            if (couponAction == k_2.a_2.a) {
                couponAction = ScreenAction(0)
                composer.A(couponAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onCouponClick = couponAction as Function0<Unit>
            composer.E()
            // The coupon box is made clickable with onCouponClick before its layout block is
            // opened.
            val couponModifier = ComposeExtensions.clickable(couponPadding, false, null, onCouponClick, 15)
            composer.e(733328855)
            val couponPolicy = f0.k_2.c(topStart, false, composer)
            composer.e(-1323940314)
            val couponHash = composer.B()
            val couponLocals = composer.x()
            val couponContent = a2.y_2.b(couponModifier)
            if (composer.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(couponPolicy, setMeasurePolicy, composer)
            u3_2.a(couponLocals, setLocals, composer)
            if (composer.l() || composer.f() != couponHash) {
                z.z0_2.a(couponHash, composer, couponHash, setHash)
            }
            m.d_2.b(composer, couponContent, composer, 0, 2058660585)
            val center = h1.b_2.a_2.e
            val couponLabelModifier = boxScope.a(companion, center)
            val couponLabelSize = jp.m_2.e(12)
            val couponLabelWeight = p2.e0_2(700)
            val couponLabelColor = a3.b_2.c(4280296489L)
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
                k2.z_2(couponLabelColor, couponLabelSize, couponLabelWeight, 0L, null, 0, 0L, 16777208),
                false,
                false,
                composer,
                6,
                0,
                458748
            )
            // These four calls match the coupon box's e(733328855), e(-1323940314) and m.d_2.b
            // calls.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            composer.e(-2074661986)
            // visibleState.value is read on each pass. When it is false no alarm box is built, yet
            // e(-2074661986) and its closing E still run.
            if (visibleState.value) {
                // Unlike the coupon action, HostAction(1, owner) is created fresh on every pass
                // rather than going through composer.f() and composer.A().
                val alarmModifier = ComposeExtensions.clickable(
                    androidx.compose.foundation.layout.g_2.j(
                        androidx.compose.foundation.c_2.c(fillHeight, a3.b_2.c(4280296489L), m0.f_2.a(pillRadius)),
                        buttonPadding,
                        0.0f,
                        buttonPadding,
                        0.0f,
                        10
                    ),
                    false,
                    null,
                    HostAction(1, owner),
                    15
                )
                composer.e(733328855)
                val alarmPolicy = f0.k_2.c(topStart, false, composer)
                composer.e(-1323940314)
                val alarmHash = composer.B()
                val alarmLocals = composer.x()
                val alarmContent = a2.y_2.b(alarmModifier)
                if (composer.s() == null) {
                    u0.h_2.b()
                    throw NullPointerException()
                }
                composer.q()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.z()
                }
                u3_2.a(alarmPolicy, setMeasurePolicy, composer)
                u3_2.a(alarmLocals, setLocals, composer)
                if (composer.l() || composer.f() != alarmHash) {
                    z.z0_2.a(alarmHash, composer, alarmHash, setHash)
                }
                m.d_2.b(composer, alarmContent, composer, 0, 2058660585)
                val alarmLabelModifier = boxScope.a(companion, center)
                val alarmLabelSize = jp.m_2.e(12)
                val alarmLabelWeight = p2.e0_2(700)
                val alarmLabelColor = a3.b_2.c(4294967295L)
                // The label is drawn with size 12 and weight 700 in alarmLabelColor, on the
                // background colored with the value the notice text uses.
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
                    k2.z_2(alarmLabelColor, alarmLabelSize, alarmLabelWeight, 0L, null, 0, 0L, 16777208),
                    false,
                    false,
                    composer,
                    6,
                    0,
                    458748
                )
                h2_2.a(composer)
            }
            // This E matches e(-2074661986). The twelve calls after it are three E, F, E, E
            // groups: for the button row, the outer row and the column, in that order. Reordering
            // or dropping any of them would break the match with the openings above.
            composer.E()
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
        // Unit is returned whether the build ran or composer.v() was called instead.
        return Unit
    }
}
