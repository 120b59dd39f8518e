/*
 * Function over a Composer and an Integer that renders StampBubble.renderStampBubble with the
 * captured modifier, enabled flag, stamp data and four float measures, then returns Unit.
 */
package app.attendance;

import androidx.compose.runtime.Composer;

import app.attendance2.StampData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StampShapeLambda implements Function2 {

  public final float bottomInset;
  public final boolean enabled;
  public final float maxSize;
  public final androidx.compose.ui.Modifier modifier;
  public final float pivotY;
  public final StampData stampData;
  public final float topInset;

  /**
   * The trailing int is not stored. The other seven values reach renderStampBubble in the order
   * they arrive here, even though the fields are declared in another order.
   */
  public StampShapeLambda(androidx.compose.ui.Modifier modifier, boolean enabled, StampData stampData, float maxSize, float pivotY, float topInset, float bottomInset, int unused) {
    this.modifier = modifier;
    this.enabled = enabled;
    this.stampData = stampData;
    this.maxSize = maxSize;
    this.pivotY = pivotY;
    this.topInset = topInset;
    this.bottomInset = bottomInset;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    Composer c = (Composer) composer;
    Integer n = (Integer) changedFlags;
    // Throws on null flags; fixed flags from RecomposeScopeImplKt.updateChangedFlags(567) are used instead.
    n.getClass();
    int flags = RecomposeScopeImplKt.updateChangedFlags(567);
    StampBubble.renderStampBubble(modifier, enabled, stampData, maxSize, pivotY, topInset, bottomInset, c, flags);
    return Unit.INSTANCE;
  }
}
