/*
 * Three public String fields with no methods; each starts null.
 */
package lenovo.sport.common.network.entity.other;

public class HeathInfoModel {
    public String content;
    public String infoTitle;
    public String infoUrl;
}
