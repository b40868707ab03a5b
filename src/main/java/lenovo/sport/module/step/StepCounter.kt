package lenovo.sport.module.step

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * Counts the steps of one sport from the step-counter sensor, which reports the steps since boot:
 * steps taken while paused are left out, and a resumed sport starts from the steps it already had
 * (setCounterStep).
 */
class StepCounter : SensorEventListener {
    private var isRunning = true
    private var counterStep = 0
    private var currentStep = 0
    /** Sensor reading at which the current running stretch began; -1 until the next reading. */
    private var baseValue = -1

    fun setRunning(running: Boolean) {
        isRunning = running
        // the next reading after a pause starts a new stretch
        counterStep = currentStep
        baseValue = -1
    }

    fun setCounterStep(step: Int) {
        counterStep = step
        currentStep = step
        baseValue = -1
    }

    fun getCurrentStep(): Int = currentStep

    fun resetData() {
        counterStep = 0
        currentStep = 0
        baseValue = -1
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_STEP_COUNTER || !isRunning) {
            return
        }
        val value = event.values[0].toInt()
        if (baseValue < 0 || value < baseValue) {
            baseValue = value
        }
        currentStep = counterStep + (value - baseValue)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
