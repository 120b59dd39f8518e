/*
 * Epoxy list model for a bank account row: it holds the bank list, the chosen bank, the account
 * holder and the account number, plus three change callbacks. Epoxy calls addTo when the
 * controller builds the list, then handlePreBind and handlePostBind around each bind, and uses
 * equals and hashCode to decide whether a row must be rebound. Its fields must be set before
 * addTo, because both bind hooks reject a model whose hashCode has changed since it was added.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class BankItem
  extends BankEpoxyItem
  implements GeneratedModel<BankEpoxyItem.ItemHolder>
{
  @Override
  public final void handlePostBind(final BankEpoxyItem.ItemHolder holder, final int position) {
    // Runs after binding; if the bind itself changed a field, the hashCode no longer matches the
    // one recorded in addTo and Epoxy reports this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final BankEpoxyItem.ItemHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public final void addTo(EpoxyController params) {
    super.addTo(params);
    // Must follow super.addTo so the model is already registered when its controller and current
    // hashCode are recorded for the two bind checks.
    addWithDebugValidation(params);
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BankItem)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    BankItem other = (BankItem)obj;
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
    // 28629151 is 31^5; each field is then added and multiplied by 31, with each callback adding 1
    // or 0 to match the null-only test in equals.
    int i = super.hashCode() * 28629151;
    i = (i + (banks != null ? banks.hashCode() : 0)) * 31;
    i = (i + (selectedBank != null ? selectedBank.hashCode() : 0)) * 31;
    i = (i + (bankUser != null ? bankUser.hashCode() : 0)) * 31;
    return (((i + (accountNumber != null ? accountNumber.hashCode() : 0)) * 31 + (onBundleChanged != null ? 1 : 0)) * 31 + (onBankUserChanged != null ? 1 : 0)) * 31 + (onAccountNumberChanged != null ? 1 : 0);
  }
  
  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_bank;
  }
  
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final BankEpoxyItem.ItemHolder holder) {}
  
  public final String toString()
  {
    return "BankEpoxyItem_{banks=" + banks + ", selectedBank=" + selectedBank + ", bankUser=" + bankUser + ", accountNumber=" + accountNumber + "}" + super.toString();
  }
  
  @Override
  public final void onVisibilityStateChanged(int visibilityState, final BankEpoxyItem.ItemHolder holder) {}
  
  @Override
  public final void unbind(final BankEpoxyItem.ItemHolder holder) {
    super.unbind(holder);
  }
  }
