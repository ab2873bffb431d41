/*
 * A Dagger factory that builds a new AnnotatedStringList on every get, pairing the constant 1 with
 * the item list source taken from the wrapped factory.
 */
package app.providers

import app.itemsource.ItemSourceModule
import app.permission.ItemListSource
import dagger.internal.Factory

public class LazyProvider(
    scope: ItemSourceModule,
    private val provider: Factory<ItemListSource>
) : Factory<AnnotatedStringList> {

    override fun get(): AnnotatedStringList = AnnotatedStringList(
        1, provider.get()
    )

    public companion object
}
