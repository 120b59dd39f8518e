/*
 * Binds one installment row per label. The selected row gets a visible check and bold, darker
 * text, and every other row gets normal gray text. Each row also receives a delayed click action.
 * Each ViewHolder carries the adapter's selection, labels, free-month list and callback, so
 * binding reads everything from the holder.
 */
package app.dialog

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ItemOrderInstallmentBinding

/**
 * <<개월수 목록 어댑터>>
 * 할부 개월 수
 * 1~12개월 할부개월 선택
 */
class InstallmentAdapter(
    val list: ArrayList<String>,
    val installmentMonthList: List<Int>,
    val selectedPosition: Int, // 기본값: 일시불 (1 --> 0번 position 에서 확인하기 위해)
    val onItemClick: ((Int, Boolean) -> Unit)
) :
    RecyclerView.Adapter<InstallmentAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: ItemOrderInstallmentBinding,
        val selectedPosition: Int,
        val list: List<String>,
        val installmentMonthList: List<Int>,
        @JvmField
        val listener: (position: Int, isFreeInstallment: Boolean) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOrderInstallmentBinding.inflate(inflater, parent, false)

        return ViewHolder(
            binding,
            selectedPosition,
            list,
            installmentMonthList,
            onItemClick
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemPosition is the 1-based month, so position 0 is month 1, the lump-sum row.
        val itemPosition = position + 1
        val textView = holder.binding.tvInstallment
        val rootView = holder.binding.root
        val checkView = holder.binding.ivCheck
        val selectedPosition = holder.selectedPosition

        textView.text = holder.list[position]

        // 선택되지 않은 항목인지 여부 (0 이면 첫 항목(일시불)이 선택된 것으로 처리)
        when(itemPosition != selectedPosition && (position != selectedPosition || selectedPosition != 0)) {
            true -> {
                checkView.visibility = View.GONE
                // Both branches set the check visibility, typeface and color, so a recycled row
                // does not keep state from an earlier bind.
                textView.setTypeface(
                    Typeface.create(textView.typeface, Typeface.NORMAL)
                )

                // 선택 안된 항목 색변경
                textView.setTextColor(
                    ContextCompat.getColor(rootView.context, R.color.gray60)
                )
            }
            else -> {
                checkView.visibility = View.VISIBLE
                textView.setTypeface(
                    textView.typeface,
                    Typeface.BOLD
                )

                // 선택 된 항목 색변경
                textView.setTextColor(
                    ContextCompat.getColor(rootView.context, R.color.gray100)
                )
            }
        }

        // The 1-based month is matched against the free-month list. With free months [2, 3],
        // position 1 is month 2 and gives true.
        val isFreeInstallment = holder.installmentMonthList.contains(itemPosition)

        // 항목 클릭 액션 등록
        textView.apply {
            val delayed = 1000L
            postDelayedAction(
                delayed,
                DelayedToggleAction(position, holder, isFreeInstallment, itemPosition)
            )
        }
    }
}
