/*
 * Zero-argument action that does nothing when shouldJump is true. Otherwise it builds a
 * MonthlyStampSuspendAction from state, currentDay and scope, hands that action with animation to
 * fp.n_2.c, and then calls settings, in that order.
 */
package app.attendance;

import app.compose.filter.CoroutineScopeProvider;
import app.attendance2.CheckAttendanceFunction;
import app.review.ReviewSettings;
import app.viewport.RelocationHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StampLaunchLambda implements Function0 {

  public final boolean shouldJump;
  public final CoroutineScopeProvider animation;
  public final CheckAttendanceFunction settings;
  public final ReviewSettings state;
  public final int currentDay;
  public final RelocationHandler scope;

  public StampLaunchLambda(boolean shouldJump, CoroutineScopeProvider animation, CheckAttendanceFunction settings, ReviewSettings state, int currentDay, RelocationHandler scope) {
    this.shouldJump = shouldJump;
    this.animation = animation;
    this.settings = settings;
    this.state = state;
    this.currentDay = currentDay;
    this.scope = scope;
  }

  @Override
  public final Object invoke() {
    if (!shouldJump) {
      // state, currentDay and scope are the values captured at construction. A new action object
      // is made on every call where shouldJump is false.
      MonthlyStampSuspendAction monthlyStampSuspendAction = new MonthlyStampSuspendAction(state, currentDay, scope, null);
      fp.n_2.c(animation, null, monthlyStampSuspendAction, 3);
      settings.invoke();
    }
    return Unit.INSTANCE;
  }
}
