package lenovo.sport.common.network.entity.sport

/**
 * 运动类型
 *
 */
class SportTypeModel {
    //大分类id
    var categoryId = 0

    //小分类id
    var sportTypeId = 0

    //小分类名称
    var typeName = ""

    //大分类名称
    var categoryName = ""

    //icon地址
    var icon = ""
}
