/*
 * Runs a one-argument callback chosen by caseIndex. Most branches treat p1 as an index, take the
 * item from the captured list or ItemSource and pass it to a key function, returning that
 * function's result. IndexedKey and RowKey receive the index as well. Other branches return
 * whether a key event was consumed, record a viewer page into a drawing scope, remove a waiter
 * from a WaiterList under its lock, or pass a wrapped gesture event on.
 */
package app.ui.lambdas

import com.google.android.gms.internal.measurement.E1_2

import core.UnitResult

import drawing.DrawingScope

import entries.EntryKey

import focus.DefaultFocusNavigator
import focus.FocusNavigator

import gestures.GestureEvent

import images.ImageKey

import input.InputSupport
import input.KeyEventTypes
import input.KeyInput

import keys.KeyChecks

import pagers.PageKey

import platform.DefaultInputController

import rows.RowKey

import selection.SelectionManager

import sources.ItemSource

import support.RecordSupport

import sync.WaiterList

import tasks.TaskKey

import textinput.InteractionMode
import textinput.TextInputController

import tiles.TileKey

import viewer.ViewerRecorder
import viewer.ViewerState

import waiters.Waiter

import wrappers.GestureWrapper

// One-argument callbacks (item keys, key handlers, cleanup); caseIndex selects the body, first and second hold the captured values.
class MappedCallback(
  @JvmField val caseIndex: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? =
    when (caseIndex) {
      0 -> {
        val index = (p1 as Number).toInt()
        // Nothing checks the index, so an index outside the list throws IndexOutOfBoundsException.
        val item = (second as List<*>)[index]
        (first as IndexedKey).invoke(index, item)
      }
      1 -> {
        val event = (p1 as KeyInput).nativeEvent
        val handled: Boolean
        // The event is consumed, clearing the selection, only in Selection mode when the E1_2.m
        // check on the native event also passes; otherwise false is returned.
        if ((first as TextInputController).mode() == InteractionMode.Selection && E1_2.m(event)) {
          (second as SelectionManager).select(null)
          handled = true
        } else {
          handled = false
        }
        handled
      }
      2 -> {
        val event = (p1 as KeyInput).nativeEvent
        val device = event.device
        var handled = false
        // Only non-virtual devices that report source 513 are handled; a null device leaves
        // handled false.
        if (device != null && (device.supportsSource(513) && !device.isVirtual)) {
          val type = InputSupport.keyEventType(event)
          // Only events of type 2 whose source is not 257 go on; any other event, or an unmatched
          // key code, returns false.
          if (KeyEventTypes.sameType(type, 2) && event.source != 257) {
            // Key codes 19..22 move focus in a direction, 23 activates the text input.
            val upPressed = KeyChecks.isKey(19, event)
            val navigator = first as FocusNavigator
            if (upPressed) {
              handled = (navigator as DefaultFocusNavigator).moveFocus(5)
            } else if (KeyChecks.isKey(20, event)) {
              handled = (navigator as DefaultFocusNavigator).moveFocus(6)
            } else if (KeyChecks.isKey(21, event)) {
              handled = (navigator as DefaultFocusNavigator).moveFocus(3)
            } else if (KeyChecks.isKey(22, event)) {
              handled = (navigator as DefaultFocusNavigator).moveFocus(4)
            } else if (KeyChecks.isKey(23, event)) {
              // Key 23 counts as handled even when there is no input controller to activate.
              val controller = (second as TextInputController).inputController
              if (controller != null) {
                (controller as DefaultInputController).activate()
              }
              handled = true
            }
          }
        }
        handled
      }
      // Branches 3 and 4 share one body, and TileKey receives only the item, not its index.
      3, 4 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as TileKey).invoke(item)
      }
      5 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as IndexedKey).invoke(index, item)
      }
      6 -> {
        val index = (p1 as Number).toInt()
        val item = (second as ItemSource<*>).get(index)
        (first as PageKey).invoke(item)
      }
      7 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as EntryKey).invoke(item)
      }
      8 -> {
        val scope = p1 as DrawingScope
        val page = (second as ViewerState).page
        val layer = page.layer
        val drawLayer = if (layer == null) null else layer
        // The page's layer may be null, and record then receives null.
        RecordSupport.record(scope, first as ViewerRecorder, page, drawLayer)
        UnitResult.instance
      }
      9 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as TaskKey).invoke(item)
      }
      10 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as ImageKey).invoke(item)
      }
      11 -> {
        p1 as Throwable?
        val list = first as WaiterList
        val lock = list.lock
        val waiter = second as Waiter
        // The waiter is removed while holding list.lock, so other code holding that lock never
        // sees a half-changed list. ArrayList.remove drops only the first occurrence and does
        // nothing if the waiter is absent. p1 is only cast and may be null.
        synchronized(lock) { (list.waiters as ArrayList<Any?>).remove(waiter) }
        UnitResult.instance
      }
      12 -> {
        p1 as GestureEvent
        // The callback receives a wrapper around the captured event in second; p1 is only checked
        // by its cast.
        val wrapper = GestureWrapper(second as GestureEvent)
        (first as Function1<Any?, Any?>).invoke(wrapper)
        UnitResult.instance
      }
      13 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as ImageKey).invoke(item)
      }
      14 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as ImageKey).invoke(item)
      }
      // Unlike the other ImageKey branches, branch 15 discards the key result and always returns
      // the string "image".
      15 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as ImageKey).invoke(item)
        "image"
      }
      16 -> {
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as RowKey).invoke(index, item)
      }
      else -> {
        // Any caseIndex above 16 lands here and behaves exactly like branch 16.
        val index = (p1 as Number).toInt()
        val item = (second as List<*>)[index]
        (first as RowKey).invoke(index, item)
      }
    }
}
