// Stand-in for the Compose runtime's rememberedValue as the decompiled code calls it, without its composer: the value
// that the composer of the decompiled function running on this thread remembers next.
package app.state

fun K(): Any? = k3.t_2.current.get()?.K()
