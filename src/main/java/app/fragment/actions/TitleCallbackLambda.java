/*
 * Binds a position and a title to an FaqOpenFunction, so a click handler without arguments can
 * pass on which entry was chosen. Position is boxed and passed first, title second.
 */
package app.fragment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home3.FaqOpenFunction;

public final class TitleCallbackLambda implements Function0 {
   public final FaqOpenFunction onClick;
   public final int position;
   public final String title;

   public TitleCallbackLambda(FaqOpenFunction onClick, int position, String title) {
      this.onClick = onClick;
      this.position = position;
      this.title = title;
   }

   @Override
   public final Object invoke() {
      String title = this.title;
      Integer position = this.position;
      this.onClick.invoke(position, title);
      return Unit.INSTANCE;
   }
}
