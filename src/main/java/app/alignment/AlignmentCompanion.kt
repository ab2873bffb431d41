package app.alignment

import androidx.compose.ui.Alignment

/** Where a tooltip's anchor sits in its box. */
class AlignmentCompanion(@JvmField val alignment: Alignment)
