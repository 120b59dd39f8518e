/*
 * A Function0 with two branches. Selector 0 collects, in order, the third-depth categories of
 * every sub-item of a CategoryRepository. Any other selector returns what the ProductSource loader
 * gives for secondKey.
 */
package app.data;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import product.ProductSource;
import brandi.response.CategoryData;

public final class DispatchFunction3 implements Function0 {
   public final int selector;
   public final Object receiver;

   public DispatchFunction3(int selector, Object receiver) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.selector) {
      case 0:
         CategoryRepository repository = (CategoryRepository)this.receiver;
         ArrayList categories = new ArrayList();
         // subItems must hold a value, and its entries are read as CategoryData.
         Iterator iterator = ((ArrayList)repository.subItems.getValue()).iterator();

         while(iterator.hasNext()) {
            CategoryData categoryData = (CategoryData)iterator.next();
            categories.addAll(repository.getThirdDepthCategories(categoryData.categoryId));
         }

         result = categories;
         break;
      default:
          ProductSource productSource = (ProductSource)this.receiver;
          // Mirrors the default branch of DispatchFunction1, which loads firstKey instead.
          result = productSource.loader.load(productSource.secondKey);
      }

      return result;
   }
}
