/*
 * One class serving two callbacks, chosen by the kind given at construction, with the type of
 * target depending on that kind. Kind 0 treats target as an Integer array and writes into slot 0;
 * any other kind treats target as a ProfileEditFragment and refreshes its input views when a data
 * entity arrives.
 */
package app.order.ui;

import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment;

import app.base.ui.BaseBindingActivity;
import app.databinding.ProfileBinding;

import brandi.response.AuthDuplicateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import y2.n_2;

public final class ProfileAction implements Function1 {
    public final int action;
    public final Object target;

    public ProfileAction(int kind, Object target) {
        this.action = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.action) {
            case 0:
                long packedSize = ((n_2) value).a;
                // Needs an array of length at least 1; ArrayStoreAction writes from index + 1, so
                // for a non-negative index its writes never land on slot 0.
                Integer[] widths = (Integer[]) this.target;
                // the width is stored in the upper 32 bits of the packed size
                widths[0] = Integer.valueOf((int) (packedSize >> 32));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so target must then be a ProfileEditFragment and
            // value an AuthDuplicateData.DataEntity, or the casts throw.
            default:
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.target;
                AuthDuplicateData.DataEntity dataEntity = (AuthDuplicateData.DataEntity) value;
                BaseBindingActivity baseBindingActivity = profileEditFragment.activity;
                // A null activity only skips hiding the loading indicator; the views are still
                // updated.
                if (baseBindingActivity != null) {
                    baseBindingActivity.hideLoading();
                }
                ProfileEditFragment.updateInputViews(((ProfileBinding) profileEditFragment.getBinding()).inputView, ((ProfileBinding) profileEditFragment.getBinding()).actionView);
                return Unit.INSTANCE;
        }
    }
}
