/*
 * Models a comment with its author for both JSON, through kotlinx.serialization with snake_case
 * keys, and Android Parcel transport. writeToParcel puts down id, text, a 0/1 marker for the user,
 * the user's three strings when present, and then createdTime. Each CREATOR reads the values back
 * in that exact order, so any field added or reordered must change the writer and the reader
 * together. The nested user type parcels its own fields, and the outer class calls into it for
 * that part.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ItemsData.DataEntity.CommentsEntity")
data class CommentsEntity(
    @SerialName("id")
    val id: String? = null,
    @SerialName("text")
    val text: String? = null,
    @SerialName("user")
    val user: UserEntity? = null,
    @SerialName("created_time")
    val createdTime: Long = 0
): Parcelable {
    override fun toString(): String {
        return "CommentsEntity(id=$id, text=$text, user=$user, created_time=$createdTime)"
    }
    override fun describeContents(): Int {
        return 0;
    }

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ItemsData.DataEntity.CommentsEntity.UserEntity")
    data class UserEntity(
            @SerialName("id")
            var id: String? = null,
            @SerialName("name")
            var name: String? = null,
            @SerialName("image_url")
            var imageUrl: String? = null
    ): Parcelable {
        override fun toString(): String {
            return "UserEntity(id=$id, name=$name, image_url=$imageUrl)"
        }
        /**
         * Writes the three nullable strings in the same order that CREATOR.createFromParcel reads
         * them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.imageUrl);
        }
        override fun describeContents(): Int {
            return 0;
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserEntity> = object: Parcelable.Creator<UserEntity> {
                override fun createFromParcel(parcel: Parcel): UserEntity {
                    val id: String? = parcel.readString();
                    val name: String? = parcel.readString();
                    val imageUrl: String? = parcel.readString();
                    return UserEntity(id, name, imageUrl);
                }
                override fun newArray(size: Int): Array<UserEntity?> {
                    return arrayOfNulls<UserEntity>(size);
                }
            }
        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id);
        dest.writeString(this.text);
        // A marker int goes first because user may be null, and the reader needs it to decide
        // whether a UserEntity follows.
        if ((this.user == null)) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The smart cast holds because user is a val, so the null check above still applies
            // here.
            this.user.writeToParcel(dest, flags);
        }
        dest.writeLong(this.createdTime);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsEntity> = object: Parcelable.Creator<CommentsEntity> {
            override fun createFromParcel(parcel: Parcel): CommentsEntity {
                val id: String? = parcel.readString();
                val text: String? = parcel.readString();
                val user: UserEntity?;
                // A marker of 0 means no user; any other value, such as the 1 written above, means
                // three user strings follow.
                if (parcel.readInt() == 0) {
                    user = null;
                } else {
                    user = UserEntity.CREATOR.createFromParcel(parcel);
                };
                // Read last to match writeToParcel, which writes createdTime after the user block.
                val createdTime: Long = parcel.readLong();
                return CommentsEntity(id, text, user, createdTime);
            }
            override fun newArray(size: Int): Array<CommentsEntity?> {
                return arrayOfNulls<CommentsEntity>(size);
            }
        }
    }
}
