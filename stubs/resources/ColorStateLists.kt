// Stand-ins for AndroidX Core's ColorStateList cache and inflater (ResourcesCompat, Google Maven only) under
// invented names: inflated lists per resources and theme, each entry with the configuration and theme it was made for.
package resources

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.util.SparseArray
import android.util.TypedValue
import org.xmlpull.v1.XmlPullParser

data class ColorStateListKey(val resources: Resources, val theme: Resources.Theme?)

class ColorStateListEntry(val value: ColorStateList, configuration: Configuration, theme: Resources.Theme?) {
    val configuration = Configuration(configuration)
    val themeHash: Int = theme?.hashCode() ?: 0
}

object ColorStateListCache {
    @JvmField val lock = Any()
    @JvmField val cache = HashMap<ColorStateListKey, SparseArray<ColorStateListEntry>>()
    @JvmField val typedValues = ThreadLocal<TypedValue>()
}

object ColorStateListInflater {
    @JvmStatic
    fun createFromXml(resources: Resources, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList =
        ColorStateList.createFromXml(resources, parser, theme)
}
