// Stand-in for Compose's Role under an invented name: the role by the number Compose gives it (0 Button ... 6
// DropdownList); one with nodes.NodeCompanion, the name the Java callers (foundation a_2) take.
package semantics

import androidx.compose.ui.semantics.Role

class SemanticRole(val value: Int) :
    nodes.NodeCompanion(listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value])
