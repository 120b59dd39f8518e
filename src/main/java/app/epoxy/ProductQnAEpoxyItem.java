/*
 * Epoxy model over QnaAnswerModel for one product question row, adding fluent setters, equality,
 * hashing and bind-time checks. Each setter calls onMutation before writing, so Epoxy can catch a
 * change to a model it already holds. Equality compares the question data and inquiryId by value.
 * It counts onReplyClick, openState and controller only as set or unset, so a new non-null cache
 * or controller never triggers a rebind on its own.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import brandi.response.QnAListData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;

public final class ProductQnAEpoxyItem
        extends QnaAnswerModel
        implements com.airbnb.epoxy.GeneratedModel<QnaAnswerModel.AnswerHolder>
         {

  @Override
  public final void onVisibilityStateChanged(int position, final QnaAnswerModel.AnswerHolder epoxyHolder) {
    QnaAnswerModel.AnswerHolder holder = (QnaAnswerModel.AnswerHolder) epoxyHolder;
  }

  @Override
  public final void unbind(final QnaAnswerModel.AnswerHolder viewBindingHolder) {
    super.unbind((QnaAnswerModel.AnswerHolder) viewBindingHolder);
  }

  @Override
  public final void handlePostBind(final QnaAnswerModel.AnswerHolder itemHolder, final int position) {
    QnaAnswerModel.AnswerHolder holder = (QnaAnswerModel.AnswerHolder) itemHolder;
    // Throws with this message if the model changed during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final QnaAnswerModel.AnswerHolder itemHolder, final int position) {
    QnaAnswerModel.AnswerHolder holder = (QnaAnswerModel.AnswerHolder) itemHolder;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController modelList) {
    super.addTo(modelList);
    // The parent add runs first, then Epoxy's debug validation for the controller.
    addWithDebugValidation(modelList);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof ProductQnAEpoxyItem) {
        if (super.equals(obj)) {
          QnaAnswerModel model = (ProductQnAEpoxyItem) obj;
          QnAListData.DataBean data = this.item;
          if (data != null ? data.equals(model.item) : model.item == null) {
            String inquiryId = this.inquiryId;
            if (inquiryId != null ? inquiryId.equals(model.inquiryId) : model.inquiryId == null) {
              if ((this.onReplyClick == null) == (model.onReplyClick == null)) {
                if ((this.openState == null) == (model.openState == null)) {
                  return (this.controller == null) == (model.controller == null);
                }
              }
            }
          }
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Fields fold in this order: item, inquiryId, onReplyClick, openState, controller, with a
    // multiply by 31 between each. The last three add 1 when set and 0 when null, matching equals.
    int hash = super.hashCode() * 28629151;
    QnAListData.DataBean data = this.item;
    hash += data != null ? data.hashCode() : 0;
    String inquiryId = this.inquiryId;
    hash *= 31;
    hash += inquiryId != null ? inquiryId.hashCode() : 0;
    hash = hash * 31;
    if (this.onReplyClick != null) {
      hash += 1;
    }

    hash *= 31;

    int controllerFlag = 0;
    if (this.openState != null) {
      hash += 1;
    }

    hash = hash * 31;
    if (this.controller != null) {
      controllerFlag = 1;
    }

    // Example with item and inquiryId null and the other three set: super.hashCode() * 28629151,
    // plus 0, times 31, plus 0, times 31, plus 1, times 31, plus 1, times 31, plus 1.
    return hash + controllerFlag;
  }

  @Override
  public final int getDefaultLayout() {
    return com.brandicorp.brandi3.R.layout.epoxy_item_product_qna;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final QnaAnswerModel.AnswerHolder itemHolder) {
    AnswerHolder answerHolder = (AnswerHolder) itemHolder;
  }

  @Override
  public final String toString() {
    // The labels differ from the fields: inquiryId prints as productId and openState as itemCache.
    // onReplyClick and controller are not printed.
    return "ProductQnAEpoxyItem_{qnaData=" + this.item 
            + ", productId=" + this.inquiryId 
            + ", itemCache=" + this.openState 
            + "}" + super.toString();
  }

  public ProductQnAEpoxyItem item(QnAListData.DataBean item) {
    // Every setter below follows the same pattern: onMutation first, then the write.
    onMutation();
    this.item = item;
    return this;
  }

  /** The product the question belongs to (kept as inquiryId, printed as productId). */
  public ProductQnAEpoxyItem sourceId(String sourceId) {
    onMutation();
    this.inquiryId = sourceId;
    return this;
  }

  /** The row's open state, shared with the controller's cache (kept as openState). */
  public ProductQnAEpoxyItem itemCache(QnaAnswerModel.ItemCache itemCache) {
    onMutation();
    this.openState = itemCache;
    return this;
  }

  /** Where the row's report and delete buttons go. */
  public ProductQnAEpoxyItem controller(kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.QaController.ReportReasonRequest controller) {
    onMutation();
    this.controller = controller;
    return this;
  }
}
