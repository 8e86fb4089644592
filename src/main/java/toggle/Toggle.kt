package toggle

import com.blankj.utilcode.util.FlashlightUtils

/**
 * The flashlight, switched through utilcode. Callers check FlashlightUtils.isFlashlightEnable()
 * first.
 */
object Toggle {
    val isOn: Boolean
        get() = FlashlightUtils.isFlashlightOn()

    fun switchOn() {
        FlashlightUtils.setFlashlightStatus(true)
    }

    fun switchOff() {
        FlashlightUtils.setFlashlightStatus(false)
    }
}
