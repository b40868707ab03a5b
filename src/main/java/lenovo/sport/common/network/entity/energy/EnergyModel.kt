/*
 * Holds three read-only boolean flags and an integer energy-collection value.
 */
package lenovo.sport.common.network.entity.energy

data class EnergyModel(
    val bindFlag: Boolean,
    val canCollectEnergy: Int,
    val forestUser: Boolean,
    val vitalityFlag: Boolean
)
