/*
 * Holds an integer status and an optional audio string, nested inside JsonParse.
 */
package lenovo.sport.module.tts.socket.bean

data class  Data (val status: Int, val audio:String?)
