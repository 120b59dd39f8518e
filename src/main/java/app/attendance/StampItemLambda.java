/*
 * Function taking a Composer and an Integer that calls CoinTossScreenKt.CoinTossCard again with
 * the eleven values captured at construction, then returns Unit. The constructor arguments land in
 * fields with other names, but invoke passes them back in constructor order, so the card gets the
 * same argument positions it was first given.
 */
package app.attendance;

import androidx.compose.runtime.Composer;

import app.attendance2.CheckAttendanceFunction;
import app.attendance2.ClearStampDataFunction;
import app.attendance2.PlayAnimationFunction;
import app.attendance2.SetStampDataFunction;
import brandi.response.AttendanceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StampItemLambda implements Function2 {

  public final CheckAttendanceFunction generate;
  public final SetStampDataFunction onRewardClick;
  public final Integer previousYear;
  public final Integer nextYear;
  public final int mode;
  public final ClearStampDataFunction onItemClick;
  public final PlayAnimationFunction index;
  public final boolean onGenerateClick;
  public final boolean shouldGenerate;
  public final AttendanceData.DataBean item;
  public final int changed;

  /**
   * The index argument goes to mode, checkAttendanceFunction to generate, setStampDataFunction to
   * onRewardClick, clearStampDataFunction to onItemClick, playAnimationFunction to index, and i to
   * changed.
   */
  public StampItemLambda(AttendanceData.DataBean attendanceData, boolean shouldGenerate, boolean onGenerateClick, int index, Integer previousYear, Integer nextYear, CheckAttendanceFunction checkAttendanceFunction, SetStampDataFunction setStampDataFunction, ClearStampDataFunction clearStampDataFunction, PlayAnimationFunction playAnimationFunction, int i) {
    this.item = attendanceData;
    this.shouldGenerate = shouldGenerate;
    this.onGenerateClick = onGenerateClick;
    this.mode = index;
    this.previousYear = previousYear;
    this.nextYear = nextYear;
    this.generate = checkAttendanceFunction;
    this.onRewardClick = setStampDataFunction;
    this.onItemClick = clearStampDataFunction;
    this.index = playAnimationFunction;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    Integer n = (Integer) arg2;
    // Throws NullPointerException if the Integer is null; its value is not used otherwise.
    n.getClass();
    // Bit 0 is forced on before conversion, so changed 6 becomes 7 and 1 stays 1.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    CoinTossScreenKt.CoinTossCard(item, shouldGenerate, onGenerateClick, mode, previousYear, nextYear, generate, onRewardClick, onItemClick, index, composer, flags);
    return Unit.INSTANCE;
  }
}
