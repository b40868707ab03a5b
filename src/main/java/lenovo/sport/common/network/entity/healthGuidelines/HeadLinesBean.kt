/*
 * Holds one article record and flattens it into an Android Parcel so it can travel between
 * components. writeToParcel writes all fifteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order.
 */
package lenovo.sport.common.network.entity.healthGuidelines

import android.os.Parcel
import android.os.Parcelable

/**
 * @package：lenovo.sport.common.network.entity.healthGuidelines
 * @description：文章
 */
data class HeadLinesBean(
    var id: Long,//文章id,
    var topicId: Long,//所属专题id,
    var title: String?,//	标题,
    var subtitle: String?,//	副标题,
    var content: String?,//	内容链接,
    var description: String?,//	简介正文,
    var icon: String?,//	封面,
    var backgroundImg: String?,//背景图,
    var audio: String?,//音频地址,,
    var audioTime: Int,//音频时长,
    var homeTitle: String?,//首页标题,
    var homeSubtitle: String?,//首页副标题,
    var author: String?,//作者,
    var viewCount: Int,//浏览数,
    var createTime: Long//创建时间
) : Parcelable {
    /**
     * Reads must match writeToParcel in order and type; reading audioTime before audio, for
     * example, would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong()
    )

    /**
     * A new field must be written here at the same position it is read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(topicId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(content)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(backgroundImg)
        parcel.writeString(audio)
        parcel.writeInt(audioTime)
        parcel.writeString(homeTitle)
        parcel.writeString(homeSubtitle)
        parcel.writeString(author)
        parcel.writeInt(viewCount)
        parcel.writeLong(createTime)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<HeadLinesBean> {
        override fun createFromParcel(parcel: Parcel): HeadLinesBean {
            return HeadLinesBean(parcel)
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<HeadLinesBean?> {
            return arrayOfNulls(size)
        }
    }
}
