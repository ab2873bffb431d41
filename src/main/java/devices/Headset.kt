/*
 * Tells whether any audio output device is a wired, USB or Bluetooth headset or headphones.
 */
package devices

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

private val headsetTypes = setOf(
    AudioDeviceInfo.TYPE_WIRED_HEADSET,
    AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
    AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
    AudioDeviceInfo.TYPE_USB_HEADSET,
)

/**
 * Checks the current outputs on each call and is true as soon as one device's type is in the set.
 */
fun isHeadsetConnected(context: Context): Boolean =
    (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        .any { it.type in headsetTypes }
