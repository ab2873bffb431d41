package cache

/** Entries kept by key. */
class Registry(val entries: HashMap<Any?, Any?> = HashMap())
