/*
 * Pairs an integer code and sid with a nullable Data payload.
 */
package lenovo.sport.module.tts.socket.bean

data class JsonParse(val code: Int, val sid:String,val data:Data?)
