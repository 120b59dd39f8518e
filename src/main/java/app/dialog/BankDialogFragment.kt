/*
 * Shows the bank list in a bottom sheet that stays fully expanded, marks the bank whose id matches
 * the passed selected id, and reports the chosen bank back before closing. onCreate reads "banks"
 * and "selectedBankId" from the arguments and builds the adapter. onViewCreated pins the sheet's
 * state and attaches that adapter, and onDestroyView detaches it. The adapter reuses row views
 * through a holder kept in each view's tag.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentBankBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import brandi.response.OrderRequestCancelData.DataBean.BanksBean

class BankDialogFragment :
    BaseBindingBottomSheet<BottomDialogFragmentBankBinding, DefaultCallback>(BottomDialogFragmentBankBinding::inflate) {
    override val viewModel: DefaultCallback by viewModel()
    lateinit var adapter: BankAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val banks =
            requireArguments().getParcelableArrayList<BanksBean>("banks")!!
        val selectedId = requireArguments().getString("selectedBankId")
        // A row click hands the clicked bank back (isResult, selectedBank) and dismisses the sheet.
        adapter = BankAdapter(requireContext(), banks, selectedId) {
            sendResult(bundleOf("isResult" to true, "selectedBank" to it))
            dismiss()
        }
    }

    class BankAdapter(
        private val context: Context,
        private val banks: ArrayList<BanksBean>,
        private val selectedBankId: String?,
        private val onClick: (BanksBean) -> Unit
    ) : BaseAdapter() {
        /**
         * Caches a row's child views along with the bank and callback from the latest bind. The
         * row's action reads these when it runs, not when the row is inflated.
         */
        inner class ViewHolder {
            lateinit var titleView: TextView
            lateinit var checkView: ImageView
            lateinit var dividerView: View
            lateinit var onClick: (BanksBean) -> Unit
            lateinit var bank: BanksBean
        }

        override fun getCount(): Int = banks.size

        override fun getItem(position: Int): Any = banks[position]

        override fun getItemId(position: Int): Long = 0

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ViewHolder
            val view: View
            // A new row is inflated only when there is no view to reuse. The child lookups and the
            // postDelayedAction hookup therefore happen once per row view, not once per bind.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.lv_item_bank, null)
                holder = ViewHolder().apply {
                    titleView = view.requireViewById<TextView>(R.id.tvTitle)
                    checkView = view.requireViewById<ImageView>(R.id.ivSelectFilter)
                    dividerView = view.requireViewById<View>(R.id.viewLine)
                }
                // The lambda reads holder.bank and holder.onClick at run time, so a recycled row
                // passes the bank it currently shows. Both fields are set below, in this same
                // call, before the view is returned.
                view.postDelayedAction(1000) {
                    holder.onClick(holder.bank)
                }
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
            val bank = banks[position]
            holder.onClick = onClick
            holder.bank = bank
            holder.titleView.text = bank.name
            // Example: with selectedBankId "3", only a row whose bank id == "3" gets the check
            // mark, the dark text and the bold style.
            val isSelected = bank.id == selectedBankId
            holder.checkView.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.titleView.setTextColor(if (isSelected) Color.parseColor("#202429") else Color.parseColor("#989CA1"))
            // Both styles are applied on every bind, so a recycled row that was bold before is
            // reset. The normal branch builds a NORMAL variant of the current typeface.
            if (isSelected) {
                holder.titleView.setTypeface(holder.titleView.getTypeface(), Typeface.BOLD)
            } else {
                holder.titleView.setTypeface(
                    Typeface.create(
                        holder.titleView.getTypeface(),
                        Typeface.NORMAL
                    )
                )
            }
            // Only the last row hides its divider. With 3 banks the divider shows at positions 0
            // and 1 and is gone at position 2.
            holder.dividerView.visibility = if ((banks.size - 1 != position)) View.VISIBLE else View.GONE
            return view
        }
    }

    /**
     * The adapter is created in onCreate and outlives the view. It is detached here and attached
     * again in the next onViewCreated.
     */
    override fun onDestroyView() {
        binding?.lvBank?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetDialog = dialog
        // The !! below throws if there is no dialog or the dialog has no Material bottom-sheet
        // container.
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)

        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(sheet: View, newState: Int) {
                // Dragging is not allowed to collapse the sheet
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })

        binding?.lvBank?.adapter = adapter
    }
}
