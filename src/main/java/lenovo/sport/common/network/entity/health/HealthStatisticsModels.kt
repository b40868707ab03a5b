/*
 * Holds one data class per health type, each made of summary numbers plus a list of nested chart
 * entries. The nested Point and Range types share names but are separate classes, so one type's
 * entries cannot be used where another's are expected. Every property is a var with a default, so
 * every class can be made with no arguments, and each list is non-null and starts empty. As data
 * classes with vars, their equals and hashCode change when a property changes.
 */
package lenovo.sport.common.network.entity.health

/*
 * Server statistics of one health type over a period (HealthService): the summary values and one
 * chart point per x (the hour, day or month index of the period).
 */

/** Active minutes: total and daily average, one point per x. */
data class ActiveTimeStatistics(
    var total: Int = 0,
    var avg: Int = 0,
    var list: List<Point> = emptyList()
) {
    /**
     * x is the index within the period and y is the minutes at it, for example x = 3, y = 25.
     */
    data class Point(var x: Int = 0, var y: Int = 0)
}

/** Steps: totals of steps, kcal and distance (m), average steps, one point per x. */
data class HealthStepStatistics(
    var countStep: Int = 0,
    var countKcal: Int = 0,
    var countDistance: Int = 0,
    var avgStep: Int = 0,
    var list: List<Point> = emptyList()
) {
    /**
     * The same shape as ActiveTimeStatistics.Point but a separate class; y is the step count at x.
     */
    data class Point(var x: Int = 0, var y: Int = 0)
}

/** Integer measures (heart rate, SpO2, stress…): average, max, min, latest, a range per x. */
data class HealthCommonStatistics(
    var average: Int = 0,
    var maximum: Int = 0,
    var minimum: Int = 0,
    var recently: Int = 0,
    var list: List<Range> = emptyList()
) {
    /**
     * One span per x from minY up to maxY; a single reading at an x would make the two equal.
     */
    data class Range(var x: Int = 0, var maxY: Int = 0, var minY: Int = 0)
}

/** Decimal measures (temperature…): average, max, min, latest, a range per x. */
data class HealthCommonFloatStatistics(
    var average: Float = 0f,
    var maximum: Float = 0f,
    var minimum: Float = 0f,
    var recently: Float = 0f,
    var list: List<Range> = emptyList()
) {
    data class Range(var x: Int = 0, var maxY: Float = 0f, var minY: Float = 0f)
}

/** Blood glucose (mmol/L): as the decimal measures, plus the meal type of each extreme. */
data class HealthBloodGlucoseStatistics(
    var average: Float = 0f,
    var maximum: Float = 0f,
    var minimum: Float = 0f,
    var recently: Float = 0f,
    var list: List<Range> = emptyList()
) {
    /**
     * maxType and minType go with maxY and minY respectively; their codes are not defined here.
     */
    data class Range(
        var x: Int = 0,
        var maxY: Float = 0f,
        var minY: Float = 0f,
        var maxType: Int = 0,
        var minType: Int = 0
    )
}

/** MET: average, goal and sum; all zero means no data for the period. */
data class HealthMetStatistics(
    var avgMet: Int = 0,
    var goalMet: Int = 0,
    var sumMet: Int = 0,
    var list: List<Point> = emptyList()
) {
    /**
     * Int points like the step points, kept as their own class.
     */
    data class Point(var x: Int = 0, var y: Int = 0)
}

/** Weight (kg): average, average BMI, last and current weight, one point per x. */
data class HealthWeightStatistics(
    var avgWeight: Float = 0f,
    var avgBmi: Float = 0f,
    var lastWeight: Float = 0f,
    var weight: Float = 0f,
    var list: List<Point> = emptyList()
) {
    /**
     * y is a Float here, unlike the Int y of the step, active-time and MET points.
     */
    data class Point(var x: Int = 0, var y: Float = 0f)
}
