/*
 * Supplies the body for a composable slot that shows inputValue through n0.j_2.a. It uses the same
 * pattern of a focus modifier, a remembered focus callback that holds inputState and a remembered
 * value-change wrapper around onInputValueChanged. The decoration is built from timerText. When
 * timerStatus is TIMER_START, it also remembers a counter, a second state slot and a composition
 * coroutine scope. It then draws the counter as a PretendardText label whose boolean flag comes
 * from the UserSession held in the second slot.
 */
package app.compose.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import k2.z_2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.compose.content.r1_2;

import app.order.compose2.TimerStatus;

import p2.e0_2;

import app.home.products.MultiCaseHandler;

import q2.h0_2;

import app.compose.ReviewSubmitAction;

import coroutines.core.UserSession;

import app.ui.compose3.PretendardText;

public final class TimerTextFieldContent implements Function2 {
    public final h0_2 timerText;

    public final h0_2 inputValue;

    public final MultiCaseHandler onInputValueChanged;

    public final l1.s_2 focusRequester;

    public final r1_2 colorDefaults;

    public final TimerStatus timerStatus;

    public final MutableState<Boolean> inputState;

    public TimerTextFieldContent(l1.s_2 focusRequester, h0_2 inputValue, MultiCaseHandler onInputValueChanged, r1_2 colorDefaults, TimerStatus timerStatus, MutableState inputState, h0_2 timerText) {
        this.focusRequester = focusRequester;
        this.inputValue = inputValue;
        this.onInputValueChanged = onInputValueChanged;
        this.colorDefaults = colorDefaults;
        this.timerStatus = timerStatus;
        this.inputState = inputState;
        this.timerText = timerText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            l1.s_2 focusRequester = this.focusRequester;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier focusModifier = androidx.compose.ui.focus.c_2.a(modifierCompanion, focusRequester);
            composer.startReplaceableGroup(1775477639);
            Object focusHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (focusHandler == empty) {
                // Created only when the slot is empty, so this FocusStateMapper keeps the first
                // inputState it saw across later instances.
                focusHandler = new FocusStateMapper(0, this.inputState);
                composer.updateRememberedValue(focusHandler);
            }
            Function1 onFocusChange = (Function1) focusHandler;
            composer.endReplaceableGroup();
            Modifier modifier = androidx.compose.ui.focus.a_2.a(focusModifier, onFocusChange);
            z_2 textStyle = new z_2(0L, 0L, e0_2.o, 0L, null, 0, 0L, 16777211);
            composer.startReplaceableGroup(1775488432);
            MultiCaseHandler onInputValueChanged = this.onInputValueChanged;
            // The ReviewSubmitAction wrapper is rebuilt on first run or when the composer reports
            // a different onInputValueChanged, so a new handler takes effect on the next
            // recomposition.
            boolean changed = composer.changed(onInputValueChanged);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == empty) {
                rememberedValue = new ReviewSubmitAction(2, onInputValueChanged);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onValueChange = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            // timerText feeds only this decoration through CouponScreenHost; the countdown label
            // drawn further down reads the remembered counter instead.
            c1.a_2 decoration = c1.b_2.b(composer, 1925986020, new CouponScreenHost(this.timerText));
            n0.j_2.a(this.inputValue, onValueChange, modifier, false, false, textStyle, this.colorDefaults, null, false, 0, 0, null, null, null, null, decoration, composer, 196608, 196608, 32664);
            // Every remembered slot below sits inside this branch. When timerStatus leaves
            // TIMER_START, these groups are not composed and their remembered values are dropped,
            // so a later TIMER_START starts again from fresh slots.
            if (this.timerStatus == TimerStatus.TIMER_START) {
                composer.startReplaceableGroup(1775551611);
                Object rememberedValue2 = composer.rememberedValue();
                u0.s3_2 policy = u0.s3_2.a;
                if (rememberedValue2 == empty) {
                    // The counter slot starts at 180 and is created only when empty. This method
                    // only reads it, so the label shows "180" unless something else writes to the
                    // state.
                    rememberedValue2 = k1.o_2.e(180, policy);
                    composer.updateRememberedValue(rememberedValue2);
                }
                MutableState mutableState = (MutableState) rememberedValue2;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(1775555004);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == empty) {
                    // The second slot starts from null; below it is read as a nullable
                    // UserSession.
                    rememberedValue3 = k1.o_2.e(null, policy);
                    composer.updateRememberedValue(rememberedValue3);
                }
                State state = (MutableState) rememberedValue3;
                composer.endReplaceableGroup();
                // Remembered coroutine scope tied to this composition.
                composer.startReplaceableGroup(773894976);
                composer.startReplaceableGroup(-492369756);
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == empty) {
                    CoroutineScope coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                    CompositionScopedCoroutineScopeCanceller scopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
                    composer.updateRememberedValue(scopeCanceller);
                    rememberedValue4 = scopeCanceller;
                }
                composer.endReplaceableGroup();
                ((CompositionScopedCoroutineScopeCanceller) rememberedValue4).getClass();
                composer.endReplaceableGroup();
                // String.valueOf turns the counter into label text; for example, the starting
                // value 180 becomes "180".
                String timerLabel = String.valueOf(mutableState.getValue());
                long fontSize = jp.m_2.e(16);
                long color = n1.d2_2.b;
                // The label style carries color n1.d2_2.b and the size from jp.m_2.e(16), separate
                // from the field's textStyle.
                z_2 timerStyle = new z_2(color, fontSize, null, 0L, null, 0, 0L, 16777212);
                // loggedIn stays true only when the held value is a non-null UserSession whose
                // isLoggedIn() returns true. A null session or a false flag sets it to false
                // before it is passed to PretendardText.Text as the flag after timerStyle.
                boolean loggedIn = true;
                if (state != null) {
                    UserSession session = (UserSession) state.getValue();
                    if (session == null || !session.isLoggedIn()) {
                        loggedIn = false;
                    }
                }
                PretendardText.Text(
                        timerLabel,
                        modifierCompanion,
                        0L, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, null,
                        timerStyle, loggedIn, false, composer, 48, 0, 327676
                );
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
