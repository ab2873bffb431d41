// Stand-in for kotlin's NoWhenBranchMatchedException under an invented name.
package errors

typealias NoWhenBranchMatched = kotlin.NoWhenBranchMatchedException
