/*
 * Holds one ranking response as two lists of the same ListBean entry type, one for the user's own
 * place and one for everyone. Both lists start null and change only through their setters, and the
 * class never checks them, so a reader must handle null as well as empty before taking an element.
 */
package lenovo.sport.common.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the step ranking: the user's own entry (first of myRanking) and the global list.
 */
public class RankingModel implements Serializable {

    /**
     * A null or empty list means there is no own entry to show, so check it before reading element
     * 0.
     */
    private List<ListBean> myRanking;
    private List<ListBean> globalRanking;

    public List<ListBean> getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(List<ListBean> myRanking) {
        this.myRanking = myRanking;
    }

    public List<ListBean> getGlobalRanking() {
        return globalRanking;
    }

    public void setGlobalRanking(List<ListBean> globalRanking) {
        this.globalRanking = globalRanking;
    }
    /**
     * One ranked user; isMember and isPraise are 1 for yes.
     */
    public static class ListBean implements Serializable {

        private long userId;
        /**
         * Taken as sent and not derived from list order; nothing here keeps it equal to the
         * entry's index in globalRanking.
         */
        private int rankingNumber;
        private String nickName;
        private String avatar;
        private String area;
        private int stepCount;
        /**
         * Kept apart from isPraise: changing the flag does not change the count, so both must be
         * set together to agree.
         */
        private int praiseCount;
        /**
         * An int flag, not a boolean, so test it with == 1; the default 0 and every other value
         * mean no. isMember follows the same rule.
         */
        private int isPraise;
        private int isMember;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getRankingNumber() {
            return rankingNumber;
        }

        public void setRankingNumber(int rankingNumber) {
            this.rankingNumber = rankingNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }
    }
}
