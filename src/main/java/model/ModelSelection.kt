package model

/** The scope that a model option is drawn in. */
interface ModelScope

/** One model the user can pick. */
interface ModelOption

/** Whether the picked model is available. */
data class ModelState(val isAvailable: Boolean)
