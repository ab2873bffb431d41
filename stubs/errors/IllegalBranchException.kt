// Stand-in for kotlin's NoWhenBranchMatchedException under an invented name.
package errors

typealias IllegalBranchException = NoWhenBranchMatchedException
