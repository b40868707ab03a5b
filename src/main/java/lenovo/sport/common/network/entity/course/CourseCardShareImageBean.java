/*
 * Holds two lists of image file names for share cards: one list for large images and one for small
 * images.
 */
package lenovo.sport.common.network.entity.course;

import java.util.List;

public class CourseCardShareImageBean {

    /**
     * bigImg : ["0012308241342544548.png","0012308241342544548.png","0012308241342544548.png","0012308241342544548.png","0012308241342544548.png","0012308241342544548.png","0012308241342544548.png","0012308241342544548.png","0012308241342544548.png","0012308241342544548.png"]
     * smallImg : ["0012308241342543610.png","0012308241342543610.png","0012308241342543610.png","0012308241342543610.png","0012308241342543610.png","0012308241342543610.png","0012308241342543610.png","0012308241342543610.png","0012308241342543610.png","0012308241342543610.png"]
     */

    public List<String> bigImg;
    /**
     * Nothing here keeps this list the same length as bigImg or pairs the entries by index. The
     * sample shows ten entries in each list.
     */
    public List<String> smallImg;
}
