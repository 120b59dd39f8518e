/*
 * Models one review and lets it travel two ways. Kotlinx.serialization reads it from JSON with
 * snake_case keys and uses a custom serializer for the product. Android Parcelable support is
 * written by hand instead. writeToParcel and ReviewCreator must agree on a fixed field order, with
 * an int presence flag before each nullable nested object.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.Review")
data class Review(
    @SerialName("created_time")
    val createdTime: Long = 0,
    val evaluation: EvaluationBean? = null,
    val id: String = "",
    @SerialName("is_liked")
    val isLiked: Boolean = false,
    @SerialName("is_own_review")
    val isOwnReview: Boolean = false,
    @SerialName("like_count")
    val likeCount: Int = 0,
    @Serializable(with = ProductBean.Companion.Serializer::class)
    val product: ProductBean? = null,
    val text: String = "",
    val type: String = "",
    val user: User2? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = ReviewCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class ReviewCreator : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review {
            // Arguments are read in exactly the order writeToParcel writes them. A flag of 0 means
            // the nested object was null and nothing follows it. id, text and type are non-null
            // properties, so they are always written as non-null strings.
            return Review(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else EvaluationBean.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ProductBean.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any field added, removed or reordered here must be changed the same way in createFromParcel,
     * or every later value is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.createdTime)
        // The 0/1 presence flag lets the reader know whether a nested object follows.
        if (this.evaluation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.evaluation.writeToParcel(dest, flags)
        }
        dest.writeString(this.id)
        // Booleans are stored as 1 or 0 because the reader treats any nonzero int as true.
        dest.writeInt(if (this.isLiked) 1 else 0)
        dest.writeInt(if (this.isOwnReview) 1 else 0)
        dest.writeInt(this.likeCount)
        if (this.product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.product.writeToParcel(dest, flags)
        }
        dest.writeString(this.text)
        dest.writeString(this.type)
        if (this.user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.user.writeToParcel(dest, flags)
        }
    }
}
