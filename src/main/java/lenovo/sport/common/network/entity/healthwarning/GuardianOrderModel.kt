package lenovo.sport.common.network.entity.healthwarning

/**
 * The server's answer to creating a guardian-service order (GuardService.createOrderSync); nothing reads it yet.
 */
class GuardianOrderModel
