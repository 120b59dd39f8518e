/*
 * Draws text through PretendardText.Text inside a restartable Composer group and registers a
 * TextLayoutLambda so the runtime can call TextLayout again with the same arguments. It first
 * builds change bits for its parameters and skips the body when those bits match a fixed pattern
 * while the Composer is skipping. Otherwise it resolves defaults, remembers a letter-spacing state
 * and a layout callback in two replaceable groups, and hands both to Text.
 */
package app.cart.ui2;

import app.theme.AppColors;
import app.ui.compose3.PretendardText;

import font.FontStyle;
import font.FontWeights;

import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.EqualityPolicies;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.State;

import states.StateFactory;

import storedetail.TextEllipsisLambda;

import style.TextAlign;

import text.SpanStyle;
import text.TextStyle;

import units.TextUnitValue;

public final class ScreenComponents {
  public static final void TextLayout(androidx.compose.ui.e_2 modifier, String text, long color, int fontSize,
                                      TextStyle textStyle, long letterSpacing, int flags, Composer composer,
                                      int changed, int defaultFlags) {
    SpanStyle spanStyle = textStyle.spanStyle;

    ComposerImpl rc = composer.startRestartGroup(412421112);

    // change-tracking bits for each parameter
    int dirtyFlags;
    // If bit 0 of defaultFlags is set, the modifier slot is marked 6 without asking the composer.
    // Bits the caller already set in 0xe are kept as they are. Otherwise the composer is asked,
    // giving 4 when the modifier differs and 2 when it does not.
    if ((defaultFlags & 1) != 0) {
      dirtyFlags = changed | 6;
    } else if ((changed & 0xe) == 0) {
      dirtyFlags = changed | (rc.changed(modifier) ? 4 : 2);
    } else {
      dirtyFlags = changed;
    }
    // The other slots follow the same pattern further left: text gives 32 or 16, color gives 256
    // or 128 (always 128 when bit 2 of defaultFlags is set), and textStyle gives 16384 or 8192.
    // 0x400 and 0x190000 are set without any comparison.
    dirtyFlags = dirtyFlags | (rc.changed(text) ? 32 : 16)
      | ((defaultFlags & 4) == 0 && rc.changedLong(color) ? 256 : 128)
      | 0x400
      | (rc.changed(textStyle) ? 16384 : 8192)
      | 0x190000;

    if ((0x2db6db & dirtyFlags) == 599186 && rc.getSkipping()) {
      rc.skipToGroupEnd();
    } else {
      rc.startDefaults();

      int paramFlags;
      // Bit 0 of changed together with still-valid defaults means the defaults block is skipped,
      // and only flag bits are cleared: 0x380 when color defaulted, and 0x71c00 in every case.
      if ((changed & 1) != 0 && !rc.getDefaultsInvalid()) {
        rc.skipToGroupEnd();
        paramFlags = ((defaultFlags & 4) != 0 ? dirtyFlags & ~0x380 : dirtyFlags) & ~0x71c00;
      } else {
        modifier = (defaultFlags & 1) != 0 ? androidx.compose.ui.e_2.a_2.a : modifier;
        if ((defaultFlags & 4) != 0) {
          color = AppColors.textDefault;
          dirtyFlags &= ~0x380;
        }
        // On this path letterSpacing always becomes the style's font size, fontSize becomes 3 and
        // flags becomes 1, whatever the caller passed.
        letterSpacing = spanStyle.fontSize;
        fontSize = 3;
        flags = 1;
        paramFlags = dirtyFlags & ~0x71c00;
      }

      rc.endDefaults();

      rc.startReplaceableGroup(1652314506);
      // The state is created only while the slot still holds EMPTY, seeded with letterSpacing and
      // compared structurally. Later passes reuse it, so a new letterSpacing does not reset it.
      Object rememberedState = rc.rememberedValue();
      Composer.ComposerCompanion.EmptyComposerKey emptyKey = Composer.ComposerCompanion.EMPTY;
      if (rememberedState == emptyKey) {
        rememberedState = StateFactory.createState(new TextUnitValue(letterSpacing), EqualityPolicies.STRUCTURAL);
        rc.updateRememberedValue(rememberedState);
      }
      State letterSpacingState = (MutableState) rememberedState;
      rc.endGroup(false);

      long currentSize = ((TextUnitValue) letterSpacingState.getValue()).value;
      FontStyle fontStyle = spanStyle.fontStyle;
      FontWeights fontWeight = spanStyle.fontWeight;
      long lineHeight = textStyle.paragraphStyle.lineHeight;
      // fontSize is used as the TextAlign value, not as a size.
      TextAlign textAlign = new TextAlign(fontSize);

      rc.startReplaceableGroup(1652327966);
      Object rememberedCallback = rc.rememberedValue();
      if (rememberedCallback == emptyKey) {
        rememberedCallback = new TextEllipsisLambda(1, letterSpacingState);
        rc.updateRememberedValue(rememberedCallback);
      }
      Function1 onTextLayout = (Function1) rememberedCallback;
      rc.endGroup(false);

      // The first flag int swaps two 3-bit fields to match Text's text-then-modifier order: bits
      // 4-6 move to 1-3, bits 1-3 move to 4-6, and bits 7-9 stay. For example, paramFlags 0x14
      // becomes 0x22.
      PretendardText.Text(text, modifier, color, 0L, currentSize, fontStyle, fontWeight, 0L, null,
        textAlign, lineHeight, 2, false, flags, onTextLayout, null, false, false, rc,
        paramFlags >> 3 & 0xe | paramFlags << 3 & 0x70 | paramFlags & 0x380, 221568, 467848);
    }

    // When endRestartGroup returns null, no block is set. Otherwise the block captures the
    // modifier, color, fontSize, letterSpacing and flags as possibly replaced above, together with
    // the original changed and defaultFlags.
    RecomposeScope scope = rc.endRestartGroup();
    if (scope != null) {
      scope.restartBlock = new TextLayoutLambda(modifier, text, color, fontSize, textStyle, letterSpacing, flags,
        changed, defaultFlags);
    }
  }
}
