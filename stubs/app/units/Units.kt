// Stand-ins for Compose's Density, Dp, LayoutDirection and IntSize under other invented names (see units/Dimensions.kt,
// units/Units.kt and u4/s_2.kt).
package app.units

typealias Density = units.Density

typealias Dimens = units.Dimens

typealias LayoutDirection = units.LayoutDirection

typealias SizeValue = u4.s_2
