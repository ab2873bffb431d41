package app.items

/** An entry of a paged items list. */
data class Item(val id: String, val title: String)

/** What the list shows; a loaded list [isLoadingMore] while it has more pages to load. */
sealed interface ItemsContent {
    data object Loading : ItemsContent

    data object Error : ItemsContent

    data class Loaded(val items: List<Item>, val isLoadingMore: Boolean) : ItemsContent
}

/** The action sheet of the chosen [item]; null while hidden. */
data class ItemSheetState(val item: Item? = null)

/** The confirmation dialog for [item]'s secondary action; null while hidden. */
data class ItemDialogState(val item: Item? = null)

data class ItemsScreenState(
    val content: ItemsContent = ItemsContent.Loading,
    val sheet: ItemSheetState = ItemSheetState(),
    val dialog: ItemDialogState = ItemDialogState(),
)

/** What the user does on the items screen. */
sealed interface ItemsEvent {
    data object LoadMore : ItemsEvent

    data class Clicked(val item: Item) : ItemsEvent

    data class PrimaryAction(val item: Item) : ItemsEvent

    data class SecondaryAction(val item: Item) : ItemsEvent

    data class Confirmed(val item: Item) : ItemsEvent

    data object Dismissed : ItemsEvent
}

/** The sheet's action its [kind] names for the sheet's item: 0 the primary one, 1 the secondary one. */
class SheetAction(private val onEvent: (ItemsEvent) -> Unit, private val sheet: ItemSheetState, val kind: Int) : () -> Unit {
    override fun invoke() {
        val item = sheet.item ?: return
        onEvent(if (kind == 0) ItemsEvent.PrimaryAction(item) else ItemsEvent.SecondaryAction(item))
    }
}
