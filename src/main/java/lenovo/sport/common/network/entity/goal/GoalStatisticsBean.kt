/*
 * Pairs a current figure with a previous one, and both default to zero.
 */
package lenovo.sport.common.network.entity.goal

class GoalStatisticsBean  {

    var currentData : Double = 0.0
    var lastData : Double = 0.0
}
