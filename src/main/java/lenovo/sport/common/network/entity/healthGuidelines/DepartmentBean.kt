package lenovo.sport.common.network.entity.healthGuidelines

/**
 * @package：lenovo.sport.common.network.entity.healthGuidelines
 * @description：科室实体
 */
data class DepartmentBean(
    var id: Long,
    var hospitalName: String,//	医院
    var departmentName: String,//	科室名
    var icon: String//	图标
)
