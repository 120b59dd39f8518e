/*
 * Ignores its argument and returns localState.localState of whatever the owner's readState gives
 * for the captured state's productFilter.
 */
package newproduct;

import kotlin.jvm.functions.Function1;

public final class StateReaderMapper implements Function1 {
   public final PagerNewProductViewModel owner;
   public final PagerNewProductState state;

   public StateReaderMapper(PagerNewProductViewModel owner, PagerNewProductState state) {
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final Object invoke(Object data) {
      return this.owner.readState(this.state.productFilter).localState.localState;
   }
}
