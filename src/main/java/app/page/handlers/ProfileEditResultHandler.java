/*
 * Single-argument callback whose behaviour depends on kind. Kind 0 returns the value stored in its
 * target event. Any other kind handles a phone-verification response for the profile-edit
 * fragment. It hides progress, then maps the response's joined flag and join availability to a
 * JoinStatus. Depending on that status, it marks the input verified and shows a snackbar, opens a
 * confirm dialog, or shows the join start date.
 */
package app.page.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment;
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel;

import app.base.ui.PagerScreenEvent;
import app.consent2.DialogBuilder;
import app.databinding.ProfileBinding;
import app.error.IllegalStateExceptionHolder;
import app.sns.callbacks.ProfileEditActionFunction;
import app.util.SnackbarKt;
import brandi.response.ReviewAdditionalInfoData;
import brandi.response.VerificationData;

public final class ProfileEditResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ProfileEditResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        // target must suit kind: a PagerEventHolder for kind 0 and a ProfileEditFragment
        // otherwise, or the cast throws.
        switch (this.kind) {
            case 0: {
                PagerScreenEvent pagerEvent = (PagerScreenEvent) this.target;
                // The argument must be an AddBean or null, else this cast throws.
                ReviewAdditionalInfoData.DataBean.AddBean item = (ReviewAdditionalInfoData.DataBean.AddBean) value;
                PagerEventHolder holder = (PagerEventHolder) pagerEvent;
                return holder.value;
            }
            default: {
                ProfileEditFragment fragment = (ProfileEditFragment) this.target;
                VerificationData result = (VerificationData) value;
                // Progress is hidden first, so it also disappears for the null responses that
                // return early below.
                fragment.hideProgress();
                // A null response ends handling quietly, with no message.
                if (result == null) {
                    return Unit.INSTANCE;
                }
                VerificationData.DataBean data = result.data;
                // Null data likewise ends handling with nothing shown.
                if (data == null) {
                    return Unit.INSTANCE;
                }
                // join is not null-checked here. It is only dereferenced when isJoined is false.
                VerificationData.DataBean.Join join = data.join;
                ProfileEditViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // isJoined wins: true gives ALREADY_JOINED whatever join says. Otherwise available
                // = true gives NORMAL, and false gives UNREGISTER.
                ProfileEditViewModel.JoinStatus status = data.isJoined ? ProfileEditViewModel.JoinStatus.ALREADY_JOINED
                        : (join.available ? ProfileEditViewModel.JoinStatus.NORMAL : ProfileEditViewModel.JoinStatus.UNREGISTER);
                // The branches below go by ordinal, so reordering the JoinStatus constants changes
                // which branch each status takes.
                int ordinal = status.ordinal();
                // Ordinal 0 marks the verification input with the view model's phoneVerified value
                // and shows a snackbar saying the code was sent.
                if (ordinal == 0) {
                    ProfileBinding binding = (ProfileBinding) fragment.getBinding();
                    binding.verificationInput.setVerified(
                            fragment.getViewModel().phoneVerified, true);
                    SnackbarKt.showFragmentSnackbar(fragment,
                            "인증번호를 발송했습니다.\n인증번호가 오지 않는 경우 정보를 다시 확인해 주세요.");
                    return Unit.INSTANCE;
                }
                // Ordinal 1 opens a confirm dialog asking whether the changed number is right,
                // with re-verify and cancel buttons. A ProfileEditActionFunction of kind 0, bound
                // to the fragment, is passed as its action.
                if (ordinal == 1) {
                    DialogBuilder.ConfirmDialogParams params = new DialogBuilder.ConfirmDialogParams(
                            "변경된 번호가 맞나요?",
                            "이전에 인증 받은 계정이 확인 되었어요.\n번호 변경을 계속 진행하시려면,\n'새로 인증하기' 버튼을 눌러주세요.",
                            null, "새로 인증하기", "취소", false,
                            null, null, null, null, 16356);
                    DialogBuilder.LoginDialogEvents.show(fragment, params,
                            new ProfileEditActionFunction(0, fragment));
                    return Unit.INSTANCE;
                }
                // Any ordinal above 2 throws, so a new JoinStatus constant needs a branch here.
                if (ordinal != 2) {
                    throw new IllegalStateExceptionHolder(0);
                }
                // Ordinal 2 shows the start date carried in the join data.
                fragment.showJoinStartDate(join.startDate);
                return Unit.INSTANCE;
            }
        }
    }
}
