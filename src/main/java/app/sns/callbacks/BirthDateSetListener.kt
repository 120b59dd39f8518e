/*
 * Formats a date chosen in a date picker as zero-padded Korean year, month and day text on the
 * profile's birth date field, then makes that text bold.
 */
package app.sns.callbacks

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.databinding.ProfileBinding
import app.util.makeBold
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment

class BirthDateSetListener(
    private val fragment: ProfileEditFragment
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months run from 0 to 11, so one is added. Below 9 the shown month is a single
        // digit and gets a leading zero, so month 2 shows as "03" and month 10 as "11".
        val monthString = if (month < 9) "0${month + 1}" else (month + 1).toString()
        val dayString = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()

        (fragment.binding as ProfileBinding).tvContentsBirth.text = "$year년 $monthString월 $dayString일"
        makeBold((fragment.binding as ProfileBinding).tvContentsBirth)
    }
}
