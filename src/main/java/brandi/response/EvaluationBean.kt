/*
 * Holds one review's satisfaction score and its wearing-sensation code and label, and is readable
 * from JSON or passable between Android components as a Parcelable. The CREATOR rebuilds it by
 * reading fields in the same order writeToParcel writes them.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ReviewsData.DataBean.EvaluationBean")
data class EvaluationBean(
    @SerialName("satisfaction")
    @JvmField val satisfaction: Int = 0,
    @SerialName("wearing_sensation_code")
    val wearing_sensation_code: String? = null,
    @SerialName("wearing_sensation")
    val wearing_sensation: String? = null
) : Parcelable {

    // "해당 없음" (not applicable) is shown as "-", a missing value as empty text
    val wearingSensationText: String
        get() =  wearing_sensation?.let {
            if (it == "해당 없음") "-" else it
        } ?: ""

    override fun describeContents(): Int = 0

    /**
     * Writes satisfaction, then code, then label; EvaluationBeanCreator reads in this exact order,
     * so reordering only one side would swap the two strings or misread the int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        this.writeInt(satisfaction)
        writeString(wearing_sensation_code)
        writeString(wearing_sensation)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EvaluationBean> = EvaluationBeanCreator()
    }

    class EvaluationBeanCreator : Parcelable.Creator<EvaluationBean> {
        override fun createFromParcel(parcel: Parcel): EvaluationBean =
            EvaluationBean(
                satisfaction = parcel.readInt(),
                wearing_sensation_code = parcel.readString(),
                wearing_sensation = parcel.readString()
            )

        override fun newArray(size: Int): Array<EvaluationBean?> = arrayOfNulls(size)
    }
}
