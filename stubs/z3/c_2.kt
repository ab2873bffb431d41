// Stand-in for Compose's DragAndDropEvent under an obfuscated name: the platform drag event it carries.
package z3

class c_2(@JvmField val event: android.view.DragEvent)
