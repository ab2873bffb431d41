// Other names of the Box measure policies' stand-in (arrange/Arrangements.kt), and material3's DropdownMenu scope:
// the real ColumnScope.
package containers

typealias BoxPolicies = arrange.BoxPolicies

typealias MenuScope = androidx.compose.foundation.layout.ColumnScope
