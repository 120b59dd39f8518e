package app.attendance;

import androidx.compose.runtime.Composer;

import app.compose.filter.BusinessNumberEditorAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Emits two actions, the primary colour action and the charge action, each built once and reused.
 */
public final class StampTitleLambda implements Function2 {

  public final Integer primaryColor;
  public final Integer codeChargeId;

  public StampTitleLambda(Integer primaryColor, Integer codeChargeId) {
    this.primaryColor = primaryColor;
    this.codeChargeId = codeChargeId;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    // When the flag bits under mask 11 equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
    if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // A new action is made only when composer.rememberedValue() returns Composer.Companion.getEmpty(); it is then passed to
      // composer.A.
      composer.startReplaceableGroup(661251277);
      Object remembered = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (remembered == empty) {
        remembered = new BusinessNumberEditorAction(1);
        composer.updateRememberedValue(remembered);
      }
      Function1 primaryAction = (Function1) remembered;
      // Each composer.startReplaceableGroup(...) is closed by E() before the next group opens.
      composer.endReplaceableGroup();
      ComposableLambdaImpl dateLabel = AttendanceContentLambdas.dateLabelContent;
      z.q_2.b(primaryColor, null, primaryAction, null, null, null, dateLabel, composer, 1573248);
      composer.startReplaceableGroup(661302669);
      Object rememberedCharge = composer.rememberedValue();
      if (rememberedCharge == empty) {
        rememberedCharge = new CustomerCenterActions();
        composer.updateRememberedValue(rememberedCharge);
      }
      Function1 chargeAction = (Function1) rememberedCharge;
      composer.endReplaceableGroup();
      ComposableLambdaImpl pointsLabel = AttendanceContentLambdas.pointsLabelContent;
      z.q_2.b(codeChargeId, null, chargeAction, null, null, null, pointsLabel, composer, 1573248);
    }
    return Unit.INSTANCE;
  }
}
