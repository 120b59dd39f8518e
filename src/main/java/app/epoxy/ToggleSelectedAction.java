package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.databinding.BusinessNumberBinding;

public final class ToggleSelectedAction
  implements Function0<Unit>
{
  public final BusinessNumberBinding holder;
  public final CashReceiptModel listener;
  
  public ToggleSelectedAction(BusinessNumberBinding paramBusinessNumberBinding, CashReceiptModel paramCashReceiptModel)
  {
    holder = paramBusinessNumberBinding;
    listener = paramCashReceiptModel;
  }
  
  public final Unit invoke()
  {
    // The view flips first, so onSelectionToggled runs once textView already shows the new
    // selected state.
    holder.textView.setSelected(holder.textView.isSelected() ^ true);
    listener.onSelectionToggled();
    return Unit.INSTANCE;
  }
}
