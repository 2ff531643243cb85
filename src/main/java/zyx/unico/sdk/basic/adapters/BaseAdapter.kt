package zyx.unico.sdk.basic.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows report events through callback; setListener decides who hears them.
 * Holders may keep callback from creation on: it always reaches the current listener.
 */
abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((String, Any?) -> Unit)? = null

    val callback: (String, Any?) -> Unit = { action, data -> listener?.invoke(action, data) }

    fun setListener(listener: ((String, Any?) -> Unit)?) {
        this.listener = listener
    }
}
