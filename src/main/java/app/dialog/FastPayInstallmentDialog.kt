/*
 * Shows a bottom sheet where the user picks an installment plan of 1 to 12 months. The months
 * listed as interest-free are labelled that way, and the passed selection is highlighted. The
 * arguments arrive as a parcelable DataModel under the "dataModel" key. onCreate reads it, builds
 * the twelve labels and creates the adapter, and onViewCreated then attaches that adapter to the
 * RecyclerView. The adapter is lateinit, so onCreate must run before onViewCreated.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingBottomSheet
import app.callback.DefaultCallback
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentFastPayInstallmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fast Pay
 * Installment Dialog
 */
class FastPayInstallmentDialog : BaseBindingBottomSheet<BottomDialogFragmentFastPayInstallmentBinding, DefaultCallback>(
    BottomDialogFragmentFastPayInstallmentBinding::inflate
) {

    /**
     * The parcel layout is a flag int (0 for a null list, 1 otherwise), then the size and each
     * month when the list is present, then selectedPosition. createFromParcel reads the same
     * fields in the same order, so both sides must change together.
     */
    data class DataModel(
        val installmentFreeMonths: List<Int>?,
        val selectedPosition: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                installmentFreeMonths.let {nonNull ->
                    if (nonNull == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(nonNull.size)
                        nonNull.forEach {
                            writeInt(it)
                        }
                    }
                }
                writeInt(selectedPosition)
            }
        }

        companion object CREATOR : Parcelable.Creator<DataModel> {
            override fun createFromParcel(parcel: Parcel): DataModel = parcel.run {
                // For example, the list [2, 3] with position 4 is written as 1, 2, 2, 3, 4.
                // Reading flag 1 and then size 2 gives [2, 3] back, and 4 is left over for pos.
                val list = if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(readInt())
                        }
                    }
                }

                val pos = readInt()
                DataModel(list, pos)
            }

            override fun newArray(size: Int): Array<DataModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val viewModel: DefaultCallback by viewModel()

    // <로직 프로퍼티 Start>
    private lateinit var installmentAdapter: InstallmentAdapter
    private val installmentLabels = ArrayList<String>()
    private var installmentFreeMonths: List<Int> = listOf()
    private var selectedPosition: Int = 0
    // <로직 프로퍼티 End>
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(this@FastPayInstallmentDialog.bottomSheetShowListener())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give null. The free months then fall back to an empty
        // list and the position to 0, so every month from 2 up gets a plain label.
        val dataModel = arguments?.run {
            getParcelable<DataModel>("dataModel")
        }
        installmentFreeMonths = dataModel?.installmentFreeMonths ?: listOf()
        selectedPosition = dataModel?.selectedPosition ?: 0

        // 데이터 준비
        for (i in 1..12) {
            // The label at index i-1 is for month i, and month 1 is always the lump-sum label even
            // if 1 is in the free list. With free months [2, 3], the labels are "일시불", "2개월 무이자",
            // "3개월 무이자", "4개월" and so on up to "12개월".
            when {
                i == 1 -> {
                    installmentLabels.add("일시불")
                }

                installmentFreeMonths.contains(i) -> {
                    installmentLabels.add("${i}개월 무이자")
                }

                else -> {
                    installmentLabels.add("${i}개월")
                }
            }
        }

        installmentAdapter = InstallmentAdapter(
            installmentLabels,
            installmentFreeMonths,
            selectedPosition,
            InstallmentSelectListener(0, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the method returns early, and the RecyclerView gets no layout manager
        // or adapter.
        val binding = binding ?: return

        binding.rvInstallment.run {
            // Inside apply, this is the layout manager and this@run is the RecyclerView.
            // setHasFixedSize resolves to the RecyclerView, because LinearLayoutManager has no
            // such method.
            context.run { LinearLayoutManager(this) }
                .apply {
                    this@run.layoutManager = this
                    this@run.adapter = installmentAdapter
                    setHasFixedSize(true)
                }
        }
    }
}
