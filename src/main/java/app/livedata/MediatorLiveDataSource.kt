/*
 * Reads go through to the source most recently passed to switchSource, and the initial value is
 * returned until one is set. The h and g overrides call i or f on each sources entry's a, passing
 * the entry itself.
 */
package app.livedata

import androidx.lifecycle.N_2
import androidx.lifecycle.O_2
import codepoints.CodePoints
import collections.IterableMap
import common.Task
import mapping.ValueMapper

class MediatorLiveDataSource(val initialValue: Any?) : O_2(0) {
  var sources = IterableMap<O_2, N_2>()
  val valueHelper = ValueMapper(0x16)
  var currentSource: O_2? = null
  val value: Any? = initialValue

  override fun d(): Any? {
    val source = currentSource ?: return initialValue
    return source.d()
  }

  override fun h() {
    sources.forEach { (_, value: N_2) ->
      value.a.i(value)
    }
  }

  override fun g() {
    sources.forEach { (_, value: N_2) ->
      value.a.f(value)
    }
  }

  fun switchSource(liveDataSource: O_2) {
    // Stop observing the previous source before replacing it
    currentSource?.also {
      sources.remove(it)?.also { source -> source.a.i(source) }
    }

    currentSource = liveDataSource
    // The new source is handed to a posted Task instead of being added to sources here.
    CodePoints.post(Task(7, this, liveDataSource))
  }
}
