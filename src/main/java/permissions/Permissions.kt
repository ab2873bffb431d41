/*
 * Shorter names for app.permission's permission type and checker.
 */
package permissions

typealias Permission = app.permission.PermissionType

typealias PermissionChecker = app.permission.PermissionChecker
