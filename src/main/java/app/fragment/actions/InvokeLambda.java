/*
 * Adapts a MyPageContactFunction to a Kotlin Function0: each invoke runs the action once and
 * returns Unit.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home3.MyPageContactFunction;

public final class InvokeLambda implements Function0 {
   public final MyPageContactFunction action;

   public InvokeLambda(MyPageContactFunction action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
