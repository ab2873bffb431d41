package app.ui.blocks

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.markdown.MarkdownReceiver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A chart's labels and its first data set's values, from a chartjs config; null while the text is no whole config. */
class ChartData(val type: String, val labels: List<String>, val values: List<Double>)

fun parseChart(text: String): ChartData? = runCatching {
    val config = Json.parseToJsonElement(text).jsonObject
    val data = config["data"]!!.jsonObject
    val values = (data["datasets"]!!.jsonArray[0] as JsonObject)["data"]!!.jsonArray.map { it.jsonPrimitive.doubleOrNull ?: 0.0 }
    val labels = (data["labels"] as? JsonArray)?.map { it.jsonPrimitive.content } ?: values.indices.map { "${it + 1}" }
    ChartData(config["type"]?.jsonPrimitive?.content ?: "bar", labels, values)
}.getOrNull()

/**
 * The chart a chartjs code block describes ([language] "chartjs" while it streams, "chartjs-complete" once whole): a
 * bar for each value (a line through them for a line chart); its text while it is no whole config yet.
 */
@Composable
fun renderChartContainer(text: String, language: String, isThinking: Boolean, modifier: Modifier) {
    val chart = remember(text) { parseChart(text) }
    if (chart == null) {
        Text(if (isThinking) "…" else text, modifier)
        return
    }
    Canvas(modifier.semantics { contentDescription = "${chart.type} chart: " + chart.labels.zip(chart.values).joinToString { "${it.first} ${it.second}" } }) {
        val max = chart.values.maxOrNull()?.takeIf { it > 0 } ?: 1.0
        val step = size.width / chart.values.size.coerceAtLeast(1)
        val points = chart.values.mapIndexed { i, v -> Offset(step * i + step / 2, size.height * (1 - (v / max).toFloat())) }
        if (chart.type == "line") {
            points.zipWithNext { a, b -> drawLine(Color(0xFF1E88E5), a, b, 4f) }
        } else {
            points.forEach { drawRect(Color(0xFF1E88E5), Offset(it.x - step / 3, it.y), Size(step * 2 / 3, size.height - it.y)) }
        }
    }
}

/** A source the answer links to: its host, opened in the browser when tapped. */
@Composable
fun renderSourceItem(receiver: MarkdownReceiver, content: String, modifier: Modifier, isUser: Boolean) {
    val context = LocalContext.current
    val uri = Uri.parse(content)
    Column(modifier.clickable { links.LinkAction(content, 0, context)() }.padding(8.dp)) {
        Text(uri.host?.removePrefix("www.") ?: content, color = if (isUser) Color.Unspecified else Color(0xFF1E88E5))
    }
}
