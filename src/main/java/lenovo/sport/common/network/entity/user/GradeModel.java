/*
 * Carries a user's grade progress: float experience values, level strings, a grade number, a link,
 * the name of the next grade, and a list of per-grade entries held in the nested ListBean. No
 * method computes anything; each getter returns what its setter last stored. Both classes are
 * Serializable, so serializing a model also serializes its list. The List object passed to setList
 * must therefore be serializable too.
 */
package lenovo.sport.common.network.entity.user;

import java.io.Serializable;
import java.util.List;

public class GradeModel implements Serializable {

    /**
     * This experienceNum is a float, but ListBean.experienceNum is an int. Copying from here into
     * an entry needs a cast that drops the fraction, so 12.7f becomes 12.
     */
    private float experienceNum;
    private String levelNum; //解锁等级
    private String nowLevelNum; //当前等级
    /**
     * gradeNum is an int, while levelNum and nowLevelNum are Strings, so comparing a grade number
     * with a level needs parsing first.
     */
    private int gradeNum;
    /**
     * needExperience and nextInitialNum are stored as given; nothing here relates them to
     * experienceNum or checks their range.
     */
    private float needExperience;
    private float nextInitialNum;
    private String url;
    private String nextGradeName;
    /**
     * list is null until setList is called. getList returns the same object, so edits made through
     * it change this model.
     */
    private List<ListBean> list;

    public String getNextGradeName() {
        return nextGradeName;
    }

    public void setNextGradeName(String nextGradeName) {
        this.nextGradeName = nextGradeName;
    }

    public float getExperienceNum() {
        return experienceNum;
    }

    public void setExperienceNum(float experienceNum) {
        this.experienceNum = experienceNum;
    }

    public String getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(String levelNum) {
        this.levelNum = levelNum;
    }

    public String getNowLevelNum() {
        return nowLevelNum;
    }

    public void setNowLevelNum(String nowLevelNum) {
        this.nowLevelNum = nowLevelNum;
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public float getNeedExperience() {
        return needExperience;
    }

    public void setNeedExperience(float needExperience) {
        this.needExperience = needExperience;
    }

    public float getNextInitialNum() {
        return nextInitialNum;
    }

    public void setNextInitialNum(float nextInitialNum) {
        this.nextInitialNum = nextInitialNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the grade list. It holds its own gradeId, gradeNum, levelNum, int
     * experienceNum, image link, an isGot value and gotTime.
     */
    public static class ListBean implements Serializable {

        private int experienceNum;
        /**
         * gotTime is a long, and this class fixes no unit for it.
         */
        private long gotTime;
        private int gradeNum;
        private String imgUrl;
        /**
         * isGot is an int rather than a boolean; this class gives its values no meaning and it
         * stays 0 until set.
         */
        private int isGot;
        private String levelNum;
        private int gradeId;

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public int getExperienceNum() {
            return experienceNum;
        }

        public void setExperienceNum(int experienceNum) {
            this.experienceNum = experienceNum;
        }

        public long getGotTime() {
            return gotTime;
        }

        public void setGotTime(long gotTime) {
            this.gotTime = gotTime;
        }

        public int getGradeNum() {
            return gradeNum;
        }

        public void setGradeNum(int gradeNum) {
            this.gradeNum = gradeNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsGot() {
            return isGot;
        }

        public void setIsGot(int isGot) {
            this.isGot = isGot;
        }

        public String getLevelNum() {
            return levelNum;
        }

        public void setLevelNum(String levelNum) {
            this.levelNum = levelNum;
        }
    }
}
