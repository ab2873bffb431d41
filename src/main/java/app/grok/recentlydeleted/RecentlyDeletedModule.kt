package app.grok.recentlydeleted

/**
 * This class only holds its two constructor arguments and exposes no members.
 */
class RecentlyDeletedModule constructor(
  private val controllerProvider: ControllerProvider,
  private val mainContext: Any
)
