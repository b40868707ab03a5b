/*
 * Holds a feedback type's name, an optional tip and a problem number.
 */
package lenovo.sport.watch.android.view.user.bean

data class FeedBackTypeModel(val typeName:String,var tip:String?,var problemTypeNum:Int)
