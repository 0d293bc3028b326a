/*
 * Declares the vibration operations: an alert, short and long pulses, and stopping.
 */
package LanreRia

interface VibrationController {
    fun playAlert()
    fun playShortPulse()
    fun playLongPulse()
    fun stop()
}
