/*
 * Supplies the body for a composable slot that shows folderData through n0.j_2.a. Each run first
 * checks whether it can skip. Otherwise it builds a modifier from focusRequester and attaches a
 * remembered FocusStateLambda that holds folderTitle. It wraps onFolderDataChange in a remembered
 * StateMapper and passes that as the value callback. The decoration argument comes from
 * CustomerCenterActions over the same folderData. colorDefaults is passed through unchanged.
 */
package app.compose.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.delivery.ui.FocusStateLambda;

import k2.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.content.r1_2;

import app.order.compose2.OrdererPhoneNumberChangeHandler;

import p2.e0_2;

import q2.h0_2;

public final class FolderNavigation implements Function2 {
    public final MutableState<Boolean> folderTitle;

    public final h0_2 folderData;

    public final OrdererPhoneNumberChangeHandler onFolderDataChange;

    public final l1.s_2 focusRequester;

    public final r1_2 colorDefaults;


    public FolderNavigation(l1.s_2 focusRequester, h0_2 folderData, OrdererPhoneNumberChangeHandler onFolderDataChange, r1_2 colorDefaults, MutableState folderTitle) {
        this.focusRequester = focusRequester;
        this.folderData = folderData;
        this.onFolderDataChange = onFolderDataChange;
        this.colorDefaults = colorDefaults;
        this.folderTitle = folderTitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer and obj2 a Number carrying the changed flags; any other
        // argument types fail the casts with ClassCastException.
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Modifier focusModifier = androidx.compose.ui.focus.c_2.a(Modifier.Companion, this.focusRequester);
            composer.startReplaceableGroup(1775341351);
            Object focusHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The focus callback is built only when its slot is empty. It keeps the folderTitle it
            // captured the first time, even if a later instance passes a different MutableState.
            if (focusHandler == empty) {
                focusHandler = new FocusStateLambda(1, this.folderTitle);
                composer.updateRememberedValue(focusHandler);
            }
            Function1 onFocusChange = (Function1) focusHandler;
            composer.endReplaceableGroup();
            Modifier modifier = androidx.compose.ui.focus.a_2.a(focusModifier, onFocusChange);
            z_2 textStyle = new z_2(0L, 0L, e0_2.o, 0L, null, 0, 0L, 16777211);
            composer.startReplaceableGroup(1775350092);
            OrdererPhoneNumberChangeHandler onFolderDataChange = this.onFolderDataChange;
            // The StateMapper is rebuilt on first composition or when the composer reports
            // onFolderDataChange differs from last time, so a replaced handler takes effect on the
            // next recomposition.
            boolean changed = composer.changed(onFolderDataChange);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == empty) {
                rememberedValue = new StateMapper(0, onFolderDataChange);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onValueChange = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            // c1.b_2.b receives the composer, a fixed key and a CustomerCenterActions built from
            // folderData; its result is passed below as the decoration argument.
            c1.a_2 decoration = c1.b_2.b(composer, 1743794243, new CustomerCenterActions(this.folderData));
            n0.j_2.a(this.folderData, onValueChange, modifier, false, false, textStyle, this.colorDefaults, null, false, 0, 0, null, null, null, null, decoration, composer, 196608, 196608, 32664);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
