/*
 * Function over a Composer and an Integer that renders CoinTossScreenKt.StampPage with the six
 * captured values and derived flags, then returns Unit.
 */
package app.attendance;

import androidx.compose.runtime.Composer;

import app.attendance2.SetStampDataFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls StampPage again with the captured arguments.
 */
public final class StampListLambda implements Function2 {

  public final int changed;
  public final boolean bottomSheetVisible;
  public final SetStampDataFunction data;
  public final int initialSlot;
  /**
   * The caller's list reference is kept as is, so later changes to that list show up in the next
   * call.
   */
  public final List items;
  public final int monthLabel;
  public final int rewardType;

  /**
   * The constructor order matches the order of StampPage's parameters, so both must change
   * together.
   */
  public StampListLambda(List items, int initialSlot, int rewardType, int monthLabel, boolean bottomSheetVisible, SetStampDataFunction setStampDataFunction, int changed) {
    this.items = items;
    this.initialSlot = initialSlot;
    this.rewardType = rewardType;
    this.monthLabel = monthLabel;
    this.bottomSheetVisible = bottomSheetVisible;
    this.data = setStampDataFunction;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    Composer c = (Composer) composer;
    Integer n = (Integer) changedFlags;
    // Throws NullPointerException when the Integer is null; the value itself is ignored.
    n.getClass();
    // Sets bit 0 of changed before conversion, so 0 becomes 1 and 4 becomes 5.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    CoinTossScreenKt.StampPage(items, initialSlot, rewardType, monthLabel, bottomSheetVisible, data, c, flags);
    return Unit.INSTANCE;
  }
}
