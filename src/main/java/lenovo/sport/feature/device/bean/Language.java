/*
 * Plain value holder for one language entry with three string fields, all set together by the
 * constructor and changeable one at a time through the setters.
 */
package lenovo.sport.feature.device.bean;

public class Language {

    //zh-cn 语言
    private String zh_lg;
    //      智能手环支持的语言语言名称
    private String languages;

    private String languageId;


    public Language(String zh_lg, String languages, String languageId) {
        this.zh_lg = zh_lg;
        this.languages = languages;
        this.languageId = languageId;
    }

    public String getZh_lg() {
        return zh_lg;
    }

    public void setZh_lg(String zh_lg) {
        this.zh_lg = zh_lg;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    /**
     * Builds a debug text of all three fields in the order zh_lg, languageId, languages; a null
     * field prints as the word null.
     */
    @Override
    public String toString() {
        return "Language{" +
                "zh_lg='" + zh_lg + '\'' +
                "languageId='" + languageId + '\'' +
                ", languages='" + languages + '\'' +
                '}';
    }
}
