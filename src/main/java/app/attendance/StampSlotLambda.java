/*
 * Each invoke rebuilds its flags from changed with bit 0 set, so the incoming Integer never
 * affects rendering. It returns Unit once StampPagerContent returns.
 */
package app.attendance;

import androidx.compose.runtime.Composer;

import app.attendance2.SetStampDataFunction;
import com.google.accompanist.pager.PagerState;
import brandi.response.AttendanceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls StampPagerContent again with the captured arguments.
 */
public final class StampSlotLambda implements Function2 {

  public final SetStampDataFunction data;
  public final boolean generateStampFlag;
  public final AttendanceData.DataBean item;
  public final PagerState onStampClick;
  public final int previousYear;
  public final int index;
  public final int changed;

  /**
   * previousYear stores incrementStamp, and onStampClick stores the PagerState, in the order
   * StampPagerContent takes them.
   */
  public StampSlotLambda(PagerState reviewSettings, int index, AttendanceData.DataBean attendanceData, int incrementStamp, boolean generateStampFlag, SetStampDataFunction setStampDataFunction, int i) {
    this.onStampClick = reviewSettings;
    this.index = index;
    this.item = attendanceData;
    this.previousYear = incrementStamp;
    this.generateStampFlag = generateStampFlag;
    this.data = setStampDataFunction;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    Composer c = (Composer) composer;
    Integer n = (Integer) changedFlags;
    // Throws NullPointerException on a null Integer; otherwise the incoming value plays no part.
    n.getClass();
    // For example, changed 8 becomes 9 before updateChangedFlags, and an odd value is left
    // unchanged.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    CoinTossScreenKt.StampPagerContent(onStampClick, index, item, previousYear, generateStampFlag, data, c, flags);
    return Unit.INSTANCE;
  }
}
