/*
 * Function over a Composer and an Integer that renders AttendanceSummary.renderSummary with the
 * captured enabled flag, revealed count and cell total.
 */
package app.attendance;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StampRowLambda implements Function2 {

  public final boolean enabled;
  public final int revealedCount;
  public final int totalCells;

  /**
   * The third int is not stored. renderSummary takes enabled first, although the constructor takes
   * it last.
   */
  public StampRowLambda(int revealedCount, int totalCells, int unused, boolean enabled) {
    this.enabled = enabled;
    this.revealedCount = revealedCount;
    this.totalCells = totalCells;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    Composer c = (Composer) composer;
    Integer n = (Integer) changedFlags;
    // A null Integer throws NullPointerException here.
    n.getClass();
    // Fixed flags from RecomposeScopeImplKt.updateChangedFlags(7) replace the incoming value.
    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
    AttendanceSummary.renderSummary(enabled, revealedCount, totalCells, c, flags);
    return Unit.INSTANCE;
  }
}
