// Stand-in for a merged lambda class of the lifecycle library (kind 0x16) that the mediator keeps but never calls.
package mapping

class ValueMapper(val kind: Int)
