/*
 * Serializable course category holding an id, a name, an image and a selection flag.
 */
package lenovo.sport.common.network.entity.course;

import java.io.Serializable;

public class CourseType implements Serializable {

    /**
     * id : -1974851
     * isSelect : true
     * name : 有得
     */

    public boolean isSelect;
    public String name;
    public int id;
    public String img;
}
