/*
 * Collects a stream of colors into a view: start walks up to the provider and collects its
 * MutableStateFlow on the main thread, setColor writes to it, and stop cancels the collection and
 * forgets the stream.
 */
package binder

import android.view.View
import app.colorchooser.ColorStreamProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Joins a view that collects colors to the stream of the nearest ColorStreamProvider above it.
 */
class ColorBinder(private val view: View) {
    private var stream: MutableStateFlow<Int>? = null
    private var job: Job? = null

    /**
     * Collects the stream into the view, starting with its current color; nothing happens
     * outside a provider.
     */
    @Suppress("UNCHECKED_CAST")
    fun start() {
        var parent = view.parent
        while (parent != null && parent !is ColorStreamProvider) {
            parent = parent.parent
        }
        val colors = (parent as? ColorStreamProvider)?.colorStream as MutableStateFlow<Int>? ?: return
        stream = colors
        // Main.immediate runs the collection at once when already on the main thread; the scope is
        // not tied to any lifecycle, so only stop ends it.
        job = CoroutineScope(Dispatchers.Main.immediate).launch { colors.collect(view as FlowCollector<Int>) }
    }

    fun stop() {
        job?.cancel()
        job = null
        stream = null
    }

    /** Sends the color to every view that follows the stream. */
    fun setColor(color: Int) {
        // Does nothing before start or after stop; a value equal to the current one is not sent
        // again.
        stream?.value = color
    }
}
