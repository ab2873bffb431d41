// Stand-in for the rich-text library's list options under an obfuscated name: whether lists are tight, and whether
// ordered and unordered lists show their markers.
package dc

class c_2(val tight: Boolean, val orderedMarkers: Boolean, val bulletMarkers: Boolean)
