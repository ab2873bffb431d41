// Stand-in for Compose foundation's offset node under an obfuscated name: J0 gives the offset (a packed u4.o_2) in
// the placement scope, K0 = whether it follows the layout direction (DispatchLambda kind 6).
package F2

class B0_2(@JvmField var J0: Function1<Any?, Any?>, @JvmField var K0: Boolean)
