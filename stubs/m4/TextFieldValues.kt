// Stand-ins for Compose's text-field value and edit command under obfuscated names: F_2 is a value (a = its text,
// b = its selection, packed; c = its composition range or null), f_2 deletes text around the cursor (a before, b
// after it).
package m4

data class F_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: Long? = null)

data class f_2(@JvmField val a: Int, @JvmField val b: Int)
