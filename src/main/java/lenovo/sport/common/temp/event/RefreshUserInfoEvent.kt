package lenovo.sport.common.temp.event

/**
 * EventBus event: the user's info changed and the pages showing it reload it.
 */
class RefreshUserInfoEvent(val type: Int)
