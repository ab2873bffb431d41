package app.sheet

/** What a sheet shows: its lines of text, top to bottom. */
class SheetModel(val lines: List<String>)
