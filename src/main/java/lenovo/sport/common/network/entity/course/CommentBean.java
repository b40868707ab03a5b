package lenovo.sport.common.network.entity.course;

import java.util.List;

/**
 * Paged response wrapping course comments; the paging fields mirror the server reply shown in the
 * sample above.
 */
public class CommentBean {
    /**
     * countId : null
     * current : 1
     * maxLimit : null
     * optimizeCountSql : true
     * orders : []
     * pages : 0
     * records : [{"content":"测试","createTime":"2022-04-01 15:28:55","gid":221,"isLike":0,"likeNum":0,"userPic":"/20220331/06960bce-e4a7-430a-ab19-5f0c3a8f858a.jpg"}]
     * searchCount : true
     * size : 10
     * total : 1
     */

    public String countId;
    public int current;
    public String maxLimit;
    public boolean optimizeCountSql;
    public int pages;
    public boolean searchCount;
    public int size;
    public int total;
    public List<String> orders;
    /**
     * One page of comments, holding at most size entries; it may be empty when total is 0.
     */
    public List<CourseCommentBean> records;
    public boolean hitCount;
}
