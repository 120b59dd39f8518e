/*
 * Body that, unless skipped, makes two z.q_2.b calls. The first passes primaryColor with a
 * BusinessNumberEditorAction and the date label content. The second passes codeChargeId with a
 * CustomerCenterActions and the points label content. Each action object is made only when
 * composer.f() returns the Composer.a_2.a marker, and it is then passed to composer.A; otherwise
 * the object composer.f() returned is reused.
 */
package app.attendance;

import androidx.compose.runtime.Composer;

import app.compose.filter.BusinessNumberEditorAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
    // For flags 2 or 6, masking with 11 gives 2, and if composer.r() is also true only
    // composer.v() runs. Flags 3 give 3, so both entries render.
    if ((((Number) arg2).intValue() & 11) == 2 && composer.r()) {
      composer.v();
    } else {
      composer.e(661251277);
      Object remembered = composer.f();
      Composer.a_2.a empty = Composer.a_2.a;
      if (remembered == empty) {
        remembered = new BusinessNumberEditorAction(1);
        composer.A(remembered);
      }
      Function1 primaryAction = (Function1) remembered;
      composer.E();
      c1.a_2 dateLabel = AttendanceContentLambdas.dateLabelContent;
      z.q_2.b(primaryColor, null, primaryAction, null, null, null, dateLabel, composer, 1573248);
      composer.e(661302669);
      Object rememberedCharge = composer.f();
      if (rememberedCharge == empty) {
        rememberedCharge = new CustomerCenterActions();
        composer.A(rememberedCharge);
      }
      Function1 chargeAction = (Function1) rememberedCharge;
      composer.E();
      c1.a_2 pointsLabel = AttendanceContentLambdas.pointsLabelContent;
      z.q_2.b(codeChargeId, null, chargeAction, null, null, null, pointsLabel, composer, 1573248);
    }
    return Unit.INSTANCE;
  }
}
