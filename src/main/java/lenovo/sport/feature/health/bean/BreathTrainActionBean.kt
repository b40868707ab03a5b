/*
 * Serializable named list of Actions plus an Int maxDuration; Actions is Serializable too.
 */
package lenovo.sport.feature.health.bean

import java.io.Serializable

data class BreathTrainActionBean(val name: String, val maxDuration: Int, val actions: List<Actions>):
Serializable
