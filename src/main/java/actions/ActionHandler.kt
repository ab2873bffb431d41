package actions

/** Handles the actions of a chat panel. */
interface ActionHandler
