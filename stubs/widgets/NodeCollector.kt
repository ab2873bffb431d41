// Stand-in for the scroll-capture search's callback under an invented name.
package widgets

typealias NodeCollector = (capture.NodeInfo) -> Unit
