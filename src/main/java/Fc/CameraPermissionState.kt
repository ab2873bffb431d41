/*
 * Camera permission state as two independent flags, so both may be false.
 */
package Fc

data class CameraPermissionState(val isGranted: Boolean, val isDenied: Boolean)
