/*
 * Ignores its argument and returns a new list: the owner's readList of the current state's main
 * product list, followed by oldList, or by nothing when oldList is null.
 */
package newproduct;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListTransform implements Function1 {
   public final PagerNewProductViewModel owner;
   public final List oldList;

   public ListTransform(PagerNewProductViewModel owner, List oldList) {
      this.owner = owner;
      this.oldList = oldList;
   }

   @Override
   public final Object invoke(Object data) {
      return CollectionsKt.plus((Collection) this.owner.readList(((PagerNewProductState) this.owner.getState()).getMainProductList()), (Iterable) (this.oldList != null ? this.oldList : CollectionsKt.emptyList()));
   }
}
