package lenovo.sport.common.base

/**
 * ViewModel type argument for screens that need no ViewModel of their own.
 */
class NoViewModel : BaseViewModel()
