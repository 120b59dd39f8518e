/*
 * Packs two unrelated callbacks into one Function0 and picks between them with kind. The binding
 * and holder slots are untyped, and what they really hold depends on kind. For kind 0, the code
 * reads the orderer phone and SMS fields. If both are filled in, it hands them to the holder's
 * phone-valid callback. Otherwise it reports an error, asks for the phone auth state to be
 * cleared, and brings focus and the keyboard back to the SMS field.
 */
package app.epoxy;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import app.dialog.ResultHandler1;
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrdererBinding;
import app.ui.extension.ViewExtensions;
import brandi.response.PayBackSellersResponse;
import response.SizeDetailResponse;
import brandi.response.UsersMileageData;
import event.OnPhoneValid;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel;
import kr.co.quavorix.brandi_app.app.page.payback.products_web.MissionEvent;

// kind 0 checks the entered phone auth code; any other kind builds a CPV mission completion event.
public final class ClickActionFunction implements Function0 {
    public final int kind;
    /**
     * Untyped slot. It holds the orderer view binding for kind 0 and a size detail otherwise. If
     * kind and slot types don't match, invoke fails with ClassCastException.
     */
    public final Object binding;
    /**
     * Untyped slot. It holds the orderer item holder for kind 0 and a user mileage bean otherwise.
     */
    public final Object holder;

    public ClickActionFunction(Object binding, int kind, Object holder) {
        this.kind = kind;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EpoxyItemOrdererBinding binding = (EpoxyItemOrdererBinding) this.binding;
                OrdererEpoxyItemHolder holder = (OrdererEpoxyItemHolder) this.holder;
                String phone = EditTextUtil.getTrimmedText(binding.etPhoneNumber);
                EditText editText = binding.etSms;
                String inputAuth = EditTextUtil.getTrimmedText(editText);
                // Both trimmed values must be non-empty. Input of only spaces counts as empty, so
                // "  " in either field takes the error branch.
                if (phone.length() > 0 && inputAuth.length() > 0) {
                    ViewExtensions.hideKeyboard(editText);
                    OnPhoneValid onPhoneValid = holder.getOnPhoneValid();
                    if (onPhoneValid != null) {
                        onPhoneValid.invoke(phone, inputAuth);
                    }
                } else {
                    // Each holder callback may be null, and a null callback is skipped.
                    Function1<String, Unit> onInputChanged = holder.getOnInputChanged();
                    if (onInputChanged != null) {
                        onInputChanged.invoke("인증번호가 올바르지 않습니다.\n다시 입력해 주세요.");
                    }
                    ResultHandler1 clearanceHandler = holder.getClearanceHandler();
                    if (clearanceHandler != null) {
                        clearanceHandler.invoke(OrderViewModel.ClearanceCode.ORDER_PHONE_AUTH);
                    }
                    // Focus moves to the SMS field first, so the delayed keyboard request has a
                    // focused target.
                    editText.requestFocus();
                    // The keyboard is shown 500 ms later on the main looper, not at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShowKeyboardRunnable(editText), 500L);
                }
                return Unit.INSTANCE;
            default:
                SizeDetailResponse.SizeDetail sellerOrderInfo = (SizeDetailResponse.SizeDetail) this.binding;
                UsersMileageData.DataBean userCpvInfo = (UsersMileageData.DataBean) this.holder;
                // Only the seller number is read from the size detail. The mileage bean goes into
                // the event unchanged.
                return new MissionEvent.CpvMissionComplete(sellerOrderInfo.getSellerNo(), userCpvInfo);
        }
    }
}
