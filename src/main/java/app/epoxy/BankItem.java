package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Model for the bank row. banks, selectedBank, bankUser and accountNumber are compared by value.
 * The three change callbacks count only by presence, so swapping one set callback for another does
 * not change the model.
 */
public final class BankItem
  extends BankEpoxyItem
  implements GeneratedModel<BankEpoxyItem.ItemHolder>
{
  public final void a(int paramInt, ItemHolder paramItemHolder)
  {
    w(paramInt, "The model was changed during the bind call.");
  }
  
  public final void c(int paramInt, ItemHolder paramItemHolder)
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
    if (!(paramObject instanceof BankItem)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    BankItem other = (BankItem)paramObject;
    if (banks != null ? !banks.equals(other.banks) : other.banks != null) {
      return false;
    }
    if (selectedBank != null ? !selectedBank.equals(other.selectedBank) : other.selectedBank != null) {
      return false;
    }
    if (bankUser != null ? !bankUser.equals(other.bankUser) : other.bankUser != null) {
      return false;
    }
    if (accountNumber != null ? !accountNumber.equals(other.accountNumber) : other.accountNumber != null) {
      return false;
    }
    // listeners only count by whether they are set
    if ((onBundleChanged == null) != (other.onBundleChanged == null)) {
      return false;
    }
    if ((onBankUserChanged == null) != (other.onBankUserChanged == null)) {
      return false;
    }
    if ((onAccountNumberChanged == null) != (other.onAccountNumberChanged == null)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    // 28629151 is 31^5. Each following field is folded in with a further factor of 31, and
    // overflow wraps.
    int i = super.hashCode() * 28629151;
    i = (i + (banks != null ? banks.hashCode() : 0)) * 31;
    i = (i + (selectedBank != null ? selectedBank.hashCode() : 0)) * 31;
    i = (i + (bankUser != null ? bankUser.hashCode() : 0)) * 31;
    // Each callback adds 1 if set and 0 if not, matching equals, which checks only presence.
    // hashCode must use only what equals compares, or equal models could hash differently.
    return (((i + (accountNumber != null ? accountNumber.hashCode() : 0)) * 31 + (onBundleChanged != null ? 1 : 0)) * 31 + (onBankUserChanged != null ? 1 : 0)) * 31 + (onAccountNumberChanged != null ? 1 : 0);
  }
  
  public final int k()
  {
    return R.layout.epoxy_item_bank;
  }
  
  public final void t(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, ItemHolder paramItemHolder) {}
  
  public final String toString()
  {
    // Only the four data fields are printed; the callbacks are left out.
    return "BankEpoxyItem_{banks=" + banks + ", selectedBank=" + selectedBank + ", bankUser=" + bankUser + ", accountNumber=" + accountNumber + "}" + super.toString();
  }
  
  public final void u(int paramInt, ItemHolder paramItemHolder) {}
  
  public final void v(ItemHolder paramItemHolder)
  {
    super.v(paramItemHolder);
  }
  
  public final void z(ItemHolder paramItemHolder) {}
}
