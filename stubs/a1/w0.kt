// Stand-in for a library class under an obfuscated name that app/chat2/ScreenContent hands its field layout
// (controls.UiComponents.FieldLayout); no member of it is called.
package a1

class w0
