package app.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * item, selected and collapsed are compared by value. cache and listener count only by presence.
 */
@SuppressLint({"NonConstantResourceId"})
public final class MyReviewItem2
  extends MyReviewItem
  implements GeneratedModel<MyReviewItem.MyReviewViewHolder>
{
  public final void a(int paramInt, MyReviewViewHolder paramMyReviewViewHolder)
  {
    w(paramInt, "The model was changed during the bind call.");
  }
  
  public final void c(int paramInt, MyReviewViewHolder paramMyReviewViewHolder)
  {
    w(paramInt, "The model was changed between being added to the controller and being bound.");
  }
  
  public final void d(EpoxyController params)
  {
    params.addInternal(this);
    e(params);
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof MyReviewItem2)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    MyReviewItem2 other = (MyReviewItem2)paramObject;
    if (item != null ? !item.equals(other.item) : other.item != null) {
      return false;
    }
    if (selected != other.selected) {
      return false;
    }
    // cache and listener only count by whether they are set
    if ((cache == null) != (other.cache == null)) {
      return false;
    }
    // collapsed sits between the cache and listener checks. hashCode folds the fields in this same
    // order.
    if (collapsed != other.collapsed) {
      return false;
    }
    if ((listener == null) != (other.listener == null)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    int i = super.hashCode() * 28629151;
    // With item null, every flag false and nothing set, this reduces to super.hashCode() * 31^5 *
    // 31^4, wrapping in int.
    return ((((i + (item != null ? item.hashCode() : 0)) * 31 + (selected ? 1 : 0)) * 31 + (cache != null ? 1 : 0)) * 31 + (collapsed ? 1 : 0)) * 31 + (listener != null ? 1 : 0);
  }
  
  public final int k()
  {
    return R.layout.f_item_1_my_review;
  }
  
  public final void t(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, MyReviewViewHolder paramMyReviewViewHolder) {}
  
  public final String toString()
  {
    // listener is not printed.
    return "MyReviewEpoxyItem_{reviewData=" + item + ", isBookMark=" + selected + ", itemCache=" + cache + ", isLastItem=" + collapsed + "}" + super.toString();
  }
  
  public final void u(int paramInt, MyReviewViewHolder paramMyReviewViewHolder) {}
  
  public final void v(MyReviewViewHolder paramMyReviewViewHolder)
  {
    super.v(paramMyReviewViewHolder);
  }
  
  public final void z(MyReviewViewHolder paramMyReviewViewHolder) {}
}
