// Stand-in for the Intercom SDK's preview source under an invented name (the SDK is an Android-only AAR): where a
// previewed file comes from.
package preview

data class PreviewSource(val uri: String)
