/*
 * Carries the state of one course session: identifying and display fields, totals, current
 * progress, the action detail and broadcast lists, and the broadcast position. It passes through a
 * Parcel, using the CREATORs of CourseActionDetail and CourseBroadcastBean for the lists. toJson
 * writes it to a JSONObject whose keys match the field names. writeToParcel and the Parcel
 * constructor must handle the sixteen fields in one order, and toJson must be kept in step when a
 * field is added.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lenovo.sport.common.network.entity.course.CourseActionDetail;
import lenovo.sport.common.network.entity.course.CourseBroadcastBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportCourseEntity implements Parcelable {

    /**
     * String fields start as empty strings and numbers as 0, so a no-arg instance writes no null
     * strings to a Parcel or JSON.
     */
    private long courseId = 0;// 课程ID
    private String shareImg = "";// 课程分享图片
    private long courseActionId = 0;// 课程动作ID
    private String video = "";// 课程视频
    private String keyword = "";// 课程关键字
    private String name = "";//课程名称
    private int saveType = 0;//课程保存的方式
    private int actionCount = 0;//课程动作总数
    /**
     * Public, like sourceType, yet also reachable through getGrade and setGrade; both routes touch
     * the same field.
     */
    public int grade = 0;//课程等级
    public int sourceType = 0;//课程来源
    /**
     * courseDuration and coursePosition are not among the ten-argument constructor's parameters;
     * they change only through setters or a Parcel.
     */
    private int courseDuration = 0;//课程总时长
    private int coursePosition = 0;//课程当前进度

    /**
     * Both lists start empty rather than null; toJson calls isEmpty() and iterates them with no
     * null check.
     */
    private ArrayList<CourseActionDetail> courseActionDetailList = new ArrayList<>();//课程动作列表
    private ArrayList<CourseBroadcastBean> courseBroadcastList = new ArrayList<>();//课程播报列表
    private int courseBroadcastPos = 0;//课程播报当前进度
    /**
     * Carried as-is through the Parcel, toJson and toString; defaults to 0.
     */
    private int courseBroadcastData = 0;

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls.
     */
    public static final Creator<SportCourseEntity> CREATOR = new Creator<SportCourseEntity>() {
        @Override
        public SportCourseEntity createFromParcel(Parcel source) {
            return new SportCourseEntity(source);
        }

        @Override
        public SportCourseEntity[] newArray(int size) {
            return new SportCourseEntity[size];
        }
    };

    /**
     * Leaves every field at its declared default: empty strings, zeros and two empty lists.
     */
    public SportCourseEntity() {
        super();
    }

    /**
     * Sets the first ten fields; duration, position, the two lists and the broadcast values keep
     * their defaults. Null strings passed here stay null; writeString accepts null, and
     * JSONObject.put with a null value removes the key, so toJson leaves that key out.
     */
    public SportCourseEntity(long mCourseId, String mShareImg, long mCourseActionId, String mVideo, String mKeyword, String mName, int mSaveType, int mActionCount, int mGrade, int mSourceType) {
        this.courseId = mCourseId;
        this.shareImg = mShareImg;
        this.courseActionId = mCourseActionId;
        this.video = mVideo;
        this.keyword = mKeyword;
        this.name = mName;
        this.saveType = mSaveType;
        this.actionCount = mActionCount;
        this.grade = mGrade;
        this.sourceType = mSourceType;
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, string, long, three strings, four
     * ints, two more ints, two typed lists, two ints; a mismatch shifts every later value.
     */
    protected SportCourseEntity(Parcel in) {
        courseId = in.readLong();
        shareImg = in.readString();
        courseActionId = in.readLong();
        video = in.readString();
        keyword = in.readString();
        name = in.readString();
        saveType = in.readInt();
        actionCount = in.readInt();
        grade = in.readInt();
        sourceType = in.readInt();
        courseDuration = in.readInt();
        coursePosition = in.readInt();
        // A list written as null comes back as null rather than empty.
        courseActionDetailList = in.createTypedArrayList(CourseActionDetail.CREATOR);
        courseBroadcastList = in.createTypedArrayList(CourseBroadcastBean.CREATOR);
        courseBroadcastPos = in.readInt();
        courseBroadcastData = in.readInt();
    }


    /**
     * Writes each field in declaration order, the same order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(courseId);
        dest.writeString(shareImg);
        dest.writeLong(courseActionId);
        dest.writeString(video);
        dest.writeString(keyword);
        dest.writeString(name);
        dest.writeInt(saveType);
        dest.writeInt(actionCount);
        dest.writeInt(grade);
        dest.writeInt(sourceType);
        dest.writeInt(courseDuration);
        dest.writeInt(coursePosition);
        dest.writeTypedList(courseActionDetailList);
        dest.writeTypedList(courseBroadcastList);
        dest.writeInt(courseBroadcastPos);
        dest.writeInt(courseBroadcastData);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public long getCourseActionId() {
        return courseActionId;
    }

    public void setCourseActionId(long courseActionId) {
        this.courseActionId = courseActionId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(int courseDuration) {
        this.courseDuration = courseDuration;
    }

    public int getCoursePosition() {
        return coursePosition;
    }

    public void setCoursePosition(int coursePosition) {
        this.coursePosition = coursePosition;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what is parceled and serialized.
     */
    public ArrayList<CourseActionDetail> getCourseActionDetailList() {
        return courseActionDetailList;
    }

    /**
     * Stores the caller's list itself, so later changes by the caller show up here.
     */
    public void setCourseActionDetailList(ArrayList<CourseActionDetail> courseActionDetailList) {
        this.courseActionDetailList = courseActionDetailList;
    }

    public ArrayList<CourseBroadcastBean> getCourseBroadcastList() {
        return courseBroadcastList;
    }

    public void setCourseBroadcastList(ArrayList<CourseBroadcastBean> courseBroadcastList) {
        this.courseBroadcastList = courseBroadcastList;
    }

    public int getCourseBroadcastPos() {
        return courseBroadcastPos;
    }

    public void setCourseBroadcastPos(int courseBroadcastPos) {
        this.courseBroadcastPos = courseBroadcastPos;
    }

    public int getCourseBroadcastData() {
        return courseBroadcastData;
    }

    public void setCourseBroadcastData(int courseBroadcastData) {
        this.courseBroadcastData = courseBroadcastData;
    }

    /**
     * Lists print through each element's own toString.
     */
    @Override
    public String toString() {
        return "SportCourseEntity{" +
                "courseId=" + courseId +
                ", shareImg='" + shareImg + '\'' +
                ", courseActionId=" + courseActionId +
                ", video='" + video + '\'' +
                ", keyword='" + keyword + '\'' +
                ", name='" + name + '\'' +
                ", saveType=" + saveType +
                ", actionCount=" + actionCount +
                ", grade=" + grade +
                ", sourceType=" + sourceType +
                ", courseDuration=" + courseDuration +
                ", coursePosition=" + coursePosition +
                ", courseActionDetailList=" + courseActionDetailList +
                ", courseBroadcastList=" + courseBroadcastList +
                ", courseBroadcastPos=" + courseBroadcastPos +
                ", courseBroadcastData=" + courseBroadcastData +
                '}';
    }

    /**
     * Each list becomes a JSONArray of its elements' toJson() output in list order, and an empty
     * list gives an empty array rather than a missing key.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {

            object.put("courseId", courseId);
            object.put("shareImg", shareImg);
            object.put("courseActionId", courseActionId);
            object.put("video", video);
            object.put("keyword", keyword);
            object.put("name", name);
            object.put("saveType", saveType);
            object.put("actionCount", actionCount);
            object.put("grade", grade);
            object.put("sourceType", sourceType);
            object.put("courseDuration", courseDuration);
            object.put("coursePosition", coursePosition);
            JSONArray tempActionDetails = new JSONArray();
            if (!courseActionDetailList.isEmpty()) {
                for (CourseActionDetail temp : courseActionDetailList) {
                    tempActionDetails.put(temp.toJson());
                }
            }
            object.put("courseActionDetailList", tempActionDetails);

            JSONArray tempBroadcasts = new JSONArray();
            if (!courseBroadcastList.isEmpty()) {
                for (CourseBroadcastBean temp : courseBroadcastList) {
                    tempBroadcasts.put(temp.toJson());
                }
            }
            object.put("courseBroadcastList", tempBroadcasts);
            object.put("courseBroadcastPos", courseBroadcastPos);
            object.put("courseBroadcastData", courseBroadcastData);

        } catch (JSONException e) {
            // On a JSONException the object is still returned, holding the keys put before the
            // failure.
            e.printStackTrace();
        }
        return object;
    }
}
