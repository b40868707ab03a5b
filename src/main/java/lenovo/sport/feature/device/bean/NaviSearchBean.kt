package lenovo.sport.feature.device.bean

import com.baidu.mapapi.model.LatLng

/**
 * Navi search result item entity.
 *
 * @property latLng Coordinates of the POI.
 * @property name Display name of the POI.
 * @property address Address of the POI.
 * @property poiId Identifier of the POI.
 */
data class NaviSearchBean(val latLng: LatLng,val name:String,val address:String,val poiId: String)
