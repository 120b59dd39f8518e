/*
 * A Function0 whose selector chooses among four actions on an untyped receiver. Selector 0 gives
 * the second-depth categories of 217, and 1 gives the wrapped "product_data" Parcelable from a
 * QAWriteFragment's arguments. Selector 2 builds a ScrollToKeyEffect from a ScrollToKeyEvent's
 * key, and every other value returns the ProductSource loader's result for firstKey.
 */
package app.data;

import android.os.Parcelable;

import app.callbacks3.FilterAction;
import app.callbacks3.FilterEffect;
import arguments.ArgumentWrapper;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteFragment;
import product.ProductSource;

public final class DispatchFunction1 implements Function0 {
   public final int selector;
   public final Object receiver;

   public DispatchFunction1(int selector, Object receiver) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      Object receiver = this.receiver;
      switch(selector) {
      case 0:
         return ((CategoryRepository)receiver).getSecondDepthCategories(217);
      case 1:
         // requireArguments throws IllegalStateException when the fragment has no arguments. A
         // missing key gives null to wrap.
         Parcelable productData = ((QAWriteFragment)receiver).requireArguments().getParcelable("product_data");
         return ArgumentWrapper.wrap(productData);
      case 2:
          FilterAction.ScrollToKeyEvent event = ((FilterAction.ScrollToKeyEvent)receiver);
          return new FilterEffect.ScrollToKeyEffect(event.key);
      default:
          ProductSource productSource = (ProductSource)receiver;
          // Every selector other than 0, 1 and 2 ends here, so the receiver must be a
          // ProductSource.
          return productSource.loader.load(productSource.firstKey);
      }
   }
}
