/*
 * Dialog show listener for the profile edit date picker that flips the dropdown arrow to point up
 * and colours both dialog buttons black.
 */
package app.sns.callbacks;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.brandicorp.brandi3.R;

import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment;

import app.databinding.ProfileBinding;

public final class ProfileEditShowListener implements DialogInterface.OnShowListener {
    public final DatePickerDialog datePicker;

    public final ProfileEditFragment fragment;

    public ProfileEditShowListener(ProfileEditFragment fragment, DatePickerDialog datePicker) {
        this.fragment = fragment;
        this.datePicker = datePicker;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ProfileBinding binding = (ProfileBinding) fragment.getBinding();
        binding.arrowIcon.setImageResource(R.drawable.ic_arrowup_line_r_16);

        // Buttons are styled here because an AlertDialog's getButton only returns its buttons once
        // the dialog has been created, which is true by the time onShow runs.
        int p1 = Color.parseColor("#000000");
        datePicker.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(p1);
        int p2 = Color.parseColor("#000000");
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(p2);
    }
}
