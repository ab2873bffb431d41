package app.permission

import androidx.compose.runtime.mutableStateOf

/** Whether a permission is granted, as a state that the dialog's answer refreshes (DispatchLambda kind 20). */
class PermissionState(private val type: PermissionType, private val checker: PermissionChecker) {
    val status = mutableStateOf(currentStatus())

    fun currentStatus(): Boolean = checker.hasPermission(type)
}
