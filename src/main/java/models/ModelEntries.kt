package models

/** A model's row in a list: its name; modelviews.ModelComposables.EntryContent draws it. */
class Entry(val name: String)

/** A model's name and its description; modelviews.ModelComposables.DetailContent draws it. */
class Detail(val name: String, val description: String)
