// Stand-in for a viewer's page recording helper under an invented name: hands the page and its layer to the recorder.
package support

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import viewer.ViewerRecorder
import viewer.ViewerState

object RecordSupport {
    fun record(scope: DrawScope, recorder: ViewerRecorder, page: ViewerState.Page, layer: GraphicsLayer?) = recorder.record(scope, page, layer)
}
