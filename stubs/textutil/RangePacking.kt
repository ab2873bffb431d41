// Another name of the TextRange packing stand-in (packing/RangePacking.kt).
package textutil

typealias RangePacking = packing.RangePacking
