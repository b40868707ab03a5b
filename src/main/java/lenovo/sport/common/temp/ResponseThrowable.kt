package lenovo.sport.common.temp

/**
 * A failed request or task as the UI layer sees it: a code (the server's, or one of
 * [ExceptionHandle]'s) and a message to show or log.
 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) : Exception(errMsg, cause)
