package app.providers

import app.itemsource.ItemSourceModule
import app.permission.ItemListSource

public class LazyProvider(
    scope: ItemSourceModule,
    private val provider: ee.c_2<ItemListSource>
) : ee.c_2<AnnotatedStringList> {

    /**
     * Tag 1 sets this list apart from ScopedProvider's, which passes 0.
     */
    override fun get(): AnnotatedStringList = AnnotatedStringList(
        1, provider.get()
    )

    public companion object
}
