/*
 * Extends the batch upload record with calorie, duration, distance, pace and speed fields.
 */
package lenovo.sport.common.network.entity.sport

class SportUploadSingleRecord : SportUploadBatchRecord() {
	var kcal: Float = 0F//卡路里
	var totalTime: Int = 0
	var distance: Int = 0
	var slowPace: Int = 0
	var fastSpeed: Float = 0F
}
