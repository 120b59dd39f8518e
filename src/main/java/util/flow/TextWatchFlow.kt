package util.flow

import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import reactivecircus.flowbinding.android.widget.textChanges

/** The text of the view each time it changes (not the text it holds when collection starts). */
fun TextView.textWatchFlow(): Flow<CharSequence> = textChanges().skipInitialValue()
