package app.providers

import app.itemlist.ItemListModule
import app.permission.ItemListState

public class ScopedProvider(
    scope: ItemListModule,
    private val provider: ee.c_2<ItemListState>
) : ee.c_2<AnnotatedStringList> {

    /**
     * Tags the wrapped list with 0; LazyProvider uses 1 for its source.
     */
    override fun get(): AnnotatedStringList = AnnotatedStringList(
        0, provider.get()
    )

    public companion object
}
