// Stand-in for Compose UI's Alignment under an invented name (Java callers name the class): an alignment handing on to
// the real one.
package alignment

import androidx.compose.ui.Alignment

open class AlignmentProvider(alignment: Alignment) : Alignment by alignment
