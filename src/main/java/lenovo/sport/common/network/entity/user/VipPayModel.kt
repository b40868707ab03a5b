package lenovo.sport.common.network.entity.user

/**
 * The server's answer to opening a membership order (UserService.openVip); nothing reads it yet.
 */
class VipPayModel
