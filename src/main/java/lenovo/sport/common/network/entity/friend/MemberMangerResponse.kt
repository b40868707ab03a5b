package lenovo.sport.common.network.entity.friend

/**
 * 成员管理的首页数据
 */
data class MemberMangerResponse(
    //待完成
    var pendingMember: List<FamilyMemberModel>,

    var completedMember: List<FamilyMemberModel>
)
