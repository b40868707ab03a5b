/*
 * Serializable holder that wraps one list of ApplicationModel entries so it can travel as a single
 * object; the constructor and setter keep the list reference they are given, null included.
 */
package lenovo.sport.feature.device.bean;

import java.io.Serializable;
import java.util.List;

import lenovo.sport.common.network.entity.mine.ApplicationModel;

//应用列表Bean
public class DeviceApplicationModel implements Serializable {
    private List<ApplicationModel> applicationModelList;

    public DeviceApplicationModel(List<ApplicationModel> applicationModelList) {
        this.applicationModelList = applicationModelList;
    }

    public List<ApplicationModel> getApplicationModelList() {
        return applicationModelList;
    }

    public void setApplicationModelList(List<ApplicationModel> applicationModelList) {
        this.applicationModelList = applicationModelList;
    }
}
