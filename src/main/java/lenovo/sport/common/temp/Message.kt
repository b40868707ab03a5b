package lenovo.sport.common.temp

/**
 * A message the ViewModel sends to its screen through BaseViewModel.defUI.msgEvent.
 */
class Message @JvmOverloads constructor(var code: Int = 0, var msg: String = "", var obj: Any? = null)
