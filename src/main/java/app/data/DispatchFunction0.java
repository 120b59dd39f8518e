/*
 * A Function0 that picks its work by selector. Selector 0 returns the second-depth categories of 1
 * from a CategoryRepository receiver, and any other value wraps a ProductSource receiver in a
 * ProductSourceWrapper.
 */
package app.data;

import kotlin.jvm.functions.Function0;

import product.ProductSource;
import product.ProductSourceWrapper;

public final class DispatchFunction0 implements Function0 {
    public final int selector;
    public final Object receiver;

    public DispatchFunction0(int selector, Object receiver) {
        this.selector = selector;
        this.receiver = receiver;
    }

   @Override
   public final Object invoke() {
      switch(selector) {
      case 0:
         return ((CategoryRepository)receiver).getSecondDepthCategories(1);
      default:
         // The receiver must match the cast for its selector, or a ClassCastException is thrown.
         ProductSource productSource = (ProductSource)receiver;
         return new ProductSourceWrapper(productSource);
      }
   }

}
