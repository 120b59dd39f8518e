/*
 * Epoxy list model for the question input header of a Q&A list. It keeps a self-only flag, a
 * can-write flag, a question count and a listener in the parent's fields, plus an item cache
 * declared here. Setters store each argument after calling onMutation; equals and hashCode cover
 * the flags, the count and whether a listener is set, but not the item cache.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class QnAInputItem
  extends QnaItemModel
  implements GeneratedModel<QnaItemModel.QnaItemHolder>
{
  @Override
  public final void handlePostBind(final QnaItemModel.QnaItemHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final QnaItemModel.QnaItemHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public final void addTo(EpoxyController params) {
    super.addTo(params);
    addWithDebugValidation(params);
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof QnAInputItem)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    QnAInputItem other = (QnAInputItem)obj;
    if (selected != other.selected) {
      return false;
    }
    if (checked != other.checked) {
      return false;
    }
    // displayMode holds the question count, so a new count makes the models unequal and the header
    // is rebound.
    if (displayMode != other.displayMode) {
      return false;
    }
    // the listener only counts by whether it is set
    if ((listener == null) != (other.listener == null)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    // itemCache is left out, so changing only the cache keeps hash and equality unchanged. For
    // example, the count alone going from 3 to 4 raises the result by 31 * 31 = 961.
    return ((((super.hashCode() * 28629151 + (selected ? 1 : 0)) * 31 + (checked ? 1 : 0)) * 31 + displayMode) * 31 + (listener != null ? 1 : 0)) * 31;
  }
  
  @Override
  public final int getDefaultLayout() {
    return R.layout.f_item_1_qa_input;
  }
  
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final QnaItemModel.QnaItemHolder holder) {}
  
  public final String toString()
  {
    return "QnAInputEpoxyItem_{isOnlyMyQa=" + selected + ", isGuest=" + checked + ", qnaTotalCount=" + displayMode + ", qaListChangeListener=" + listener + ", itemCache=" + null + "}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final QnaItemModel.QnaItemHolder holder) {}
  
  @Override
  public final void unbind(final QnaItemModel.QnaItemHolder holder) {
    super.unbind(holder);
  }
  
  /** The list's item cache for this row; kept with the model, never bound. */
  public QnaAnswerModel.ItemCache itemCache;

  /** Whether the user may write a question (kept as checked). */
  public QnAInputItem canWrite(boolean canWrite) {
    // onMutation runs before the write so a model already added to a controller is stopped before
    // it changes.
    onMutation();
    this.checked = canWrite;
    return this;
  }

  /** Whether only the user's own questions are listed; shown as the checkbox state. */
  public QnAInputItem selfOnly(boolean selfOnly) {
    onMutation();
    this.selected = selfOnly;
    return this;
  }

  /** The number of questions shown in the header (kept as displayMode). */
  public QnAInputItem totalCount(int totalCount) {
    onMutation();
    this.displayMode = totalCount;
    return this;
  }

  public QnAInputItem listener(QnaItemModel.QnaItemListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public QnAInputItem inputQaItemCache(QnaAnswerModel.ItemCache itemCache) {
    // Because equals ignores itemCache, setting it never causes a rebind on its own.
    onMutation();
    this.itemCache = itemCache;
    return this;
  }
}
