/*
 * Plain data holder for one shared course result, including heart rate, calories, duration and a
 * share image.
 */
package lenovo.sport.common.network.entity.course;

public class CourseShareDetailBean {

    public String keyword;
    public int avgHeartRate;
    public long createTime;
    public int actionCount;
    public int consumeKcal;
    public int courseActionId;
    public int courseId;
    public String name;
    public int motionDuration;
    public int saveType;
    public String shareImg;
    public String userId;
    public String video;
}
