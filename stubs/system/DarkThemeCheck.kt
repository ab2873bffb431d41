// Stand-in for Compose's isSystemInDarkTheme under another invented name (util/HashUtils.kt is the first).
package system

object DarkThemeCheck {
    fun isDark(composer: androidx.compose.runtime.Composer, key: Int, groupComposer: androidx.compose.runtime.Composer, isNode: Boolean) =
        util.HashUtils.rememberBoolean(composer, key, groupComposer, isNode)
}
