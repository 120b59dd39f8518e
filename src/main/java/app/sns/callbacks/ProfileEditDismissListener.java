/*
 * Dialog dismiss listener for the profile edit screen that turns the dropdown arrow back to its
 * down-pointing icon, undoing the up arrow that ProfileEditShowListener sets when the dialog
 * opens.
 */
package app.sns.callbacks;

import android.content.DialogInterface;

import com.brandicorp.brandi3.R;

import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment;

import app.databinding.ProfileBinding;

public final class ProfileEditDismissListener implements DialogInterface.OnDismissListener {

    public final ProfileEditFragment fragment;

    public ProfileEditDismissListener(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ProfileBinding binding = (ProfileBinding) fragment.getBinding();
        binding.arrowIcon.setImageResource(R.drawable.ic_arrowdown_line_r_16);
    }
}
