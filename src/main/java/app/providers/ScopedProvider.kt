/*
 * A Dagger factory that builds a new AnnotatedStringList on every get, pairing the constant 0 with
 * the item list state taken from the wrapped factory.
 */
package app.providers

import app.itemlist.ItemListModule
import app.permission.ItemListState
import dagger.internal.Factory

public class ScopedProvider(
    scope: ItemListModule,
    private val provider: Factory<ItemListState>
) : Factory<AnnotatedStringList> {

    override fun get(): AnnotatedStringList = AnnotatedStringList(
        0, provider.get()
    )

    public companion object
}
