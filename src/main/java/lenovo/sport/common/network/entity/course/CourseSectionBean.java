/*
 * Pairs a name with a list of CourseMainSection groups. This is the same section type that
 * CourseListBean pages through in its records.
 */
package lenovo.sport.common.network.entity.course;

import java.util.List;

public class CourseSectionBean {


    /**
     * courseVOList : [{"courseList":[{"likeNum":2,"shareNum":0,"name":"只想要「有氧您好」","num":241,"interiorImg":"adegedas","courseCode":69338868},{"likeNum":4,"shareNum":0,"name":"就要起范儿，「全身拉伸」","num":33,"interiorImg":"fdthfd","courseCode":1520835493}],"name":"有热无氧"},{"courseList":[{"likeNum":1,"shareNum":0,"name":"像狗子一样姿势懒散，「全身拉伸」","num":22,"interiorImg":"anim culpa","courseCode":-90113373},{"likeNum":4,"shareNum":0,"name":"不喜欢做操，就想像狗子一样，「全身拉伸」","num":39,"interiorImg":"fdthfdth","courseCode":1686042190}],"name":"强身拉伸"}]
     * name : 首页
     */

    public String name;
    public List<CourseMainSection> courseVOList;
}
