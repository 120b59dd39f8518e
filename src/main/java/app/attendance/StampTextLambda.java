/*
 * Function over a Composer and an Integer that renders MonthlyPointsHeader.renderMonthlyPoints
 * with the stored text and points value, then returns Unit.
 */
package app.attendance;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StampTextLambda implements Function2 {

  public final int pointsValue;
  public final String valueText;

  /**
   * The third int is not stored.
   */
  public StampTextLambda(String valueText, int pointsValue, int unused) {
    this.valueText = valueText;
    this.pointsValue = pointsValue;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    Composer c = (Composer) composer;
    Integer n = (Integer) changedFlags;
    n.getClass();
    // Flags always come from updateChangedFlags(1), not from the captured or incoming value.
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    MonthlyPointsHeader.renderMonthlyPoints(valueText, pointsValue, c, flags);
    return Unit.INSTANCE;
  }
}
