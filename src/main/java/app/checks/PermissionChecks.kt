/*
 * True only when every permission maps to true; an empty map passes.
 */
package app.checks

import app.permission.Permission

object PermissionChecks {
    fun permissionsGranted(state: Map<Permission, Boolean>): Boolean = state.values.all { it }
}
