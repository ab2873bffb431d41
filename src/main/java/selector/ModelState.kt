package selector

/** The model selector: the models to pick from and the one picked. */
data class ModelState(val models: List<String>, val selected: String?)
