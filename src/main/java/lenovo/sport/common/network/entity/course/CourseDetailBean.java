/*
 * Holds one course in detail: its counters, flags, text sections, the list of actions, the list of
 * periods and the list of broadcast entries. It implements Parcelable so it can be passed through
 * an Android Parcel. The Parcel constructor and writeToParcel must handle the fields in the same
 * order. The nested CourseActionVoBean follows the same rule. It adds a presence byte so that its
 * nullable Integer can come back as null after the round trip.
 */
package lenovo.sport.common.network.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailBean implements Parcelable {

    /**
     * name : 只想要「有氧您好」
     * num : 289
     * interiorImg : adegedas
     * shareImg : w
     * grade : 7
     * kcal : -54627853
     * min : -93715565
     * commentNum : -44370256
     * likeNum : 67553672
     * isLike : -51916917
     * shareNum : -37000160
     * courseType : -96564983
     * saveTimeLimit : -87032024
     * courseCode : 69338868
     * courseActionVOList : [{"actionCount":1,"actionType":-83710135,"coverImg":"voluptate velit Duis","name":"ad quis culpa nulla nostrud","rest":-32704987,"video":"occaecat","actionNum":1},{"actionCount":6,"actionType":-79235550,"coverImg":"adipisicing sunt culpa laghdfhfdghfdthfdth","name":"tempor dfhfd","rest":51874188,"video":"substa","actionNum":2}]
     * illustrate : vbc
     * adaptPopulation : t
     * practiceSuggestions : y
     * disclaimers : r
     * isVip : 0
     * isFree : 5
     * isNew : 1
     * periodList : [{"periodCode":-19560173,"periodContent":"adipisicing sunt culpa laghhh","periodMoveCode":59237191,"periodNum":5},{"periodCode":-78688530,"periodContent":"ea sed ","periodMoveCode":94785426,"periodNum":7}]
     * contentList : []
     */

    public String name;
    public int num;
    public String interiorImg;
    public String shareImg;
    public int grade;
    public int kcal;
    public int min;
    public int commentNum;
    public int likeNum;
    public int isLike;
    public int shareNum;
    public int courseType;
    public int saveTimeLimit;
    public int courseCode;
    public List<CourseActionVoBean> courseActionVOList;
    public String illustrate;
    public String adaptPopulation;
    public String practiceSuggestions;
    public String disclaimers;
    public int isVip;
    public int isFree;
    public int isNew;
    public List<CoursePeriodBean> periodList;
    public ArrayList<CourseBroadcastBean> contentList;

    /**
     * Leaves every field at its Java default, so all three lists are null until they are assigned.
     */
    public CourseDetailBean() {
    }

    /**
     * A Parcel carries no field names. Values come back purely by position, so this read order
     * must match writeToParcel exactly. Adding, removing or reordering a field in only one of the
     * two methods shifts every later read.
     */
    protected CourseDetailBean(Parcel in) {
        name = in.readString();
        num = in.readInt();
        interiorImg = in.readString();
        shareImg = in.readString();
        grade = in.readInt();
        kcal = in.readInt();
        min = in.readInt();
        commentNum = in.readInt();
        likeNum = in.readInt();
        isLike = in.readInt();
        shareNum = in.readInt();
        courseType = in.readInt();
        saveTimeLimit = in.readInt();
        courseCode = in.readInt();
        // If the writer passed a null list, createTypedArrayList returns null, so a null list
        // stays null rather than becoming empty.
        courseActionVOList = in.createTypedArrayList(CourseActionVoBean.CREATOR);
        illustrate = in.readString();
        adaptPopulation = in.readString();
        practiceSuggestions = in.readString();
        disclaimers = in.readString();
        isVip = in.readInt();
        isFree = in.readInt();
        isNew = in.readInt();
        periodList = in.createTypedArrayList(CoursePeriodBean.CREATOR);
        contentList = in.createTypedArrayList(CourseBroadcastBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CourseDetailBean> CREATOR = new Creator<CourseDetailBean>() {
        @Override
        public CourseDetailBean createFromParcel(Parcel in) {
            return new CourseDetailBean(in);
        }

        @Override
        public CourseDetailBean[] newArray(int size) {
            return new CourseDetailBean[size];
        }
    };

    /**
     * Formats num with comma grouping and no decimals. For example, 289 gives "289", 1234567 gives
     * "1,234,567" and -1234 gives "-1,234". The separator symbol follows the default locale, and a
     * new formatter is built on every call.
     */
    public String formatNum() {
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        return decimalFormat.format(num);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(num);
        dest.writeString(interiorImg);
        dest.writeString(shareImg);
        dest.writeInt(grade);
        dest.writeInt(kcal);
        dest.writeInt(min);
        dest.writeInt(commentNum);
        dest.writeInt(likeNum);
        dest.writeInt(isLike);
        dest.writeInt(shareNum);
        dest.writeInt(courseType);
        dest.writeInt(saveTimeLimit);
        dest.writeInt(courseCode);
        // writeTypedList writes each element through that element's own writeToParcel. A null list
        // is written as a marker that reads back as null.
        dest.writeTypedList(courseActionVOList);
        dest.writeString(illustrate);
        dest.writeString(adaptPopulation);
        dest.writeString(practiceSuggestions);
        dest.writeString(disclaimers);
        dest.writeInt(isVip);
        dest.writeInt(isFree);
        dest.writeInt(isNew);
        dest.writeTypedList(periodList);
        dest.writeTypedList(contentList);
    }

    /**
     * Holds one action of the course, such as its video, cover and counts. The only declared
     * constructor takes a Parcel, so this class has no default constructor.
     */
    public static class CourseActionVoBean implements Parcelable {


        /**
         * actionCount : 1
         * actionType : -83710135
         * coverImg : voluptate velit Duis
         * name : ad quis culpa nulla nostrud
         * rest : -32704987
         * video : occaecat
         * actionNum : 1
         */

        public int id;
        public String video;
        public int videoSize;
        public long videoDuration;
        public String coverImg;
        public String name;
        public String explainContent;
        public int actionCount;
        public int actionType;
        public int rest;
        public long videoStartTime;
        public int videoNum;
        /**
         * 是否为连续相同课程 1： 是  0： 否
         */
        public Integer isSameName = null;

        /**
         * Reads the fields in the same order that writeToParcel in this class writes them.
         */
        protected CourseActionVoBean(Parcel in) {
            id = in.readInt();
            video = in.readString();
            videoSize = in.readInt();
            videoDuration = in.readLong();
            coverImg = in.readString();
            name = in.readString();
            explainContent = in.readString();
            actionCount = in.readInt();
            actionType = in.readInt();
            rest = in.readInt();
            videoStartTime = in.readLong();
            videoNum = in.readInt();
            // A leading byte records whether isSameName was present. A 0 means it was null and no
            // int follows. Any other value means the int comes next. This keeps the boxed null,
            // which a plain readInt cannot express.
            if (in.readByte() == 0) {
                isSameName = null;
            } else {
                isSameName = in.readInt();
            }
        }

        public static final Creator<CourseActionVoBean> CREATOR = new Creator<CourseActionVoBean>() {
            @Override
            public CourseActionVoBean createFromParcel(Parcel in) {
                return new CourseActionVoBean(in);
            }

            @Override
            public CourseActionVoBean[] newArray(int size) {
                return new CourseActionVoBean[size];
            }
        };

        @Override
        public String toString() {
            // Lists every field in declaration order. When isSameName is unset, it prints as
            // "null".
            return "CourseActionVoBean{" +
                    "id=" + id +
                    ", video='" + video + '\'' +
                    ", videoSize=" + videoSize +
                    ", videoDuration=" + videoDuration +
                    ", coverImg='" + coverImg + '\'' +
                    ", name='" + name + '\'' +
                    ", explainContent='" + explainContent + '\'' +
                    ", actionCount=" + actionCount +
                    ", actionType=" + actionType +
                    ", rest=" + rest +
                    ", videoStartTime=" + videoStartTime +
                    ", videoNum=" + videoNum +
                    ", isSameName=" + isSameName +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(video);
            dest.writeInt(videoSize);
            dest.writeLong(videoDuration);
            dest.writeString(coverImg);
            dest.writeString(name);
            dest.writeString(explainContent);
            dest.writeInt(actionCount);
            dest.writeInt(actionType);
            dest.writeInt(rest);
            dest.writeLong(videoStartTime);
            dest.writeInt(videoNum);
            // The presence byte must come before the value, matching the check in the Parcel
            // constructor.
            if (isSameName == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isSameName);
            }
        }
    }
}
