// Stand-in for kotlinx.serialization's object serializer under an obfuscated name: b = the annotations its descriptor
// carries.
package fg

class Y_2(@JvmField val b: List<Annotation> = emptyList())
