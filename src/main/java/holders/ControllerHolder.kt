package holders

/** Holds the controller of a running export. */
class ControllerHolder(val controller: Any?)
