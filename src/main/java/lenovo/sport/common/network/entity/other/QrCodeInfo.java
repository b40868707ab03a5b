/*
 * Public title, type and content fields. toString prints all three and quotes both strings, so a
 * null title shows as 'null'.
 */
package lenovo.sport.common.network.entity.other;

public class QrCodeInfo {
    public String title;
    public int type;
    public String content;

    @Override
    public String toString() {
        return "QrCodeInfo{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                '}';
    }
}
