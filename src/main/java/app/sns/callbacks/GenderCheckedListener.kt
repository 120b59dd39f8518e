/*
 * Forwards gender radio selections to the fragment's onGenderChecked, passing the matching radio
 * button view.
 */
package app.sns.callbacks

import android.widget.RadioGroup
import app.databinding.ProfileBinding
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

class GenderCheckedListener(
    private val fragment: ProfileEditFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id other than the female and male buttons goes to the "none" button. This includes
        // -1, which RadioGroup reports when its selection is cleared.
        when (checkedId) {
            R.id.rb_gender_female -> fragment.onGenderChecked((fragment.binding as ProfileBinding).rbGenderFemale)
            R.id.rb_gender_male -> fragment.onGenderChecked((fragment.binding as ProfileBinding).rbGenderMale)
            else -> fragment.onGenderChecked((fragment.binding as ProfileBinding).rbGenderNone)
        }
    }
}
