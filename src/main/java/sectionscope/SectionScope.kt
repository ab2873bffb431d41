package sectionscope

/** A settings section's scope: the column its title and items stack in. */
typealias SectionScope = androidx.compose.foundation.layout.ColumnScope
