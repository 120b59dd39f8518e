package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.databinding.EpoxyItemFastPayCashReceiptBinding;

public final class ToggleSelectedAction
  implements Function0<Unit>
{
  public final EpoxyItemFastPayCashReceiptBinding holder;
  public final CashReceiptModel listener;
  
  public ToggleSelectedAction(EpoxyItemFastPayCashReceiptBinding binding, CashReceiptModel cashReceiptModel)
  {
    holder = binding;
    listener = cashReceiptModel;
  }
  
  public final Unit invoke()
  {
    // The view flips first, so notifyChange runs once tvSaveThisForNext already shows the new
    // selected state.
    holder.tvSaveThisForNext.setSelected(holder.tvSaveThisForNext.isSelected() ^ true);
    listener.notifyChange();
    return Unit.INSTANCE;
  }
}
