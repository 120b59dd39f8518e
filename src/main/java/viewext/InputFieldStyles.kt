package viewext

import android.graphics.Color
import android.widget.TextView
import com.brandicorp.brandi3.R

/**
 * The styles of a form field (profile edit): while the member types, the field goes back to the
 * plain input box; a field showing a stored or picked value is drawn in the dark text color.
 */

/** The plain input box, as a field without an error shows it. */
fun TextView.applyInputStyle() {
    setBackgroundResource(R.drawable.enable_round_rectangle_ffffff_fafafb)
}

/** A filled-in value: dark text (#202429), the color of an editable value. */
fun TextView.applyFilledStyle() {
    setTextColor(Color.parseColor("#202429"))
}
