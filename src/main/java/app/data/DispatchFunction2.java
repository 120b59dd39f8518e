/*
 * A Function0 that dispatches on selector. Selector 0 gathers the third-depth categories under
 * every main item of a CategoryRepository, and 1 builds a QnaWriteResultListener for a
 * QAWriteFragment. Selector 2 passes a SoldOutEditFragment's "PRODUCT_LIST" argument as Koin
 * parameters, and any other value reads the OrderFragment's "isAutoMappingCoupon" flag.
 */
package app.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import org.koin.core.parameter.ParametersHolderKt;
import app.consent.QnaWriteResultListener;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutEditFragment;
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteFragment;
import brandi.response.CategoryData;

public final class DispatchFunction2 implements Function0 {
   public final int selector;
   public final Object receiver;

   public DispatchFunction2(int selector, Object receiver) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      Object receiver = this.receiver;
      switch (selector) {
         case 0: {
            CategoryRepository repository = (CategoryRepository) receiver;
            ArrayList categories = new ArrayList();

            CategoryData categoryData;
            // The update clause of the for header runs after the body. Each item is assigned
            // first, and then its third-depth categories are appended, in main-item order.
            for (Iterator iterator = ((ArrayList<CategoryData>) repository.mainItems.getValue()).iterator(); iterator.hasNext(); categories.addAll(repository.getThirdDepthCategories(categoryData.categoryId))) {
               categoryData = (CategoryData) iterator.next();
            }

            return categories;
         }
         case 1: {
            return new QnaWriteResultListener((QAWriteFragment) receiver);
         }
         case 2: {
            ArrayList list = ((SoldOutEditFragment) receiver).requireArguments().getParcelableArrayList("PRODUCT_LIST");
            // parametersOf wraps the list for Koin injection. The list is null if the key is
            // missing.
            return ParametersHolderKt.parametersOf(list);
         }
         default: {
            Fragment fragment = (OrderFragment) receiver;
            OrderFragment.Companion companion = OrderFragment.Companion;
            Bundle arguments = fragment.requireArguments();
            // Defaults to false when the flag is absent, and is returned boxed as a Boolean.
            return arguments.getBoolean("isAutoMappingCoupon", false);
         }
      }
   }
}
