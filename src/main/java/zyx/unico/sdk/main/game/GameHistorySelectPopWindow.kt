/*
 * Shows a dropdown popup that lists history periods and highlights the currently chosen one.
 * Builder.create inflates the layout and wraps it in a focusable PopupWindow. It then attaches an
 * adapter whose rows report clicks through the adapter listener, and that listener forwards the
 * choice to the caller's callback and closes the popup. The view holder sends the action string
 * "SELECT_ITEM_CLICK" with a pair of its adapter position and label, and the Builder listener
 * matches that exact string, so both sides must stay in sync.
 */
package zyx.unico.sdk.main.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.databinding.HistorySelectPopwindowItemBinding

class GameHistorySelectPopWindow {
    /**
     * Null until Builder.create assigns it, so show and dismiss do nothing on an instance built
     * any other way.
     */
    private var popWindow: PopupWindow? = null

    fun dismiss() {
        if (popWindow?.isShowing == true) {
            popWindow?.dismiss()
        }
    }

    fun show(anchor: View) {
        popWindow?.showAsDropDown(anchor)
    }

    class Builder(val context: Context) {
        private var callback: ((Pair<Int, String>) -> Unit)? = null

        fun setCallback(callback: ((Pair<Int, String>) -> Unit)?): Builder {
            this.callback = callback
            return this
        }

        /**
         * Builds a new popup on every call, so the highlighted row is always the selectedPosition
         * passed here.
         */
        fun show(selectedPosition: Int, anchor: View) {
            create(selectedPosition).show(anchor)
        }

        fun create(selectedPosition: Int): GameHistorySelectPopWindow {
            val view = LayoutInflater.from(context).inflate(R.layout.history_select_popwindow, null)
            // The final true makes the window focusable, so it takes input while it is open.
            val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            // A non-null background drawable, here one with no bitmap, is what lets touches
            // outside the popup close it on older Android versions.
            popupWindow.setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))

            val selectPopWindow = GameHistorySelectPopWindow()
            selectPopWindow.popWindow = popupWindow

            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // selectedPosition is compared with each row's adapter position, so 1 highlights the
            // second label and a value outside 0..1 highlights none.
            val adapter = GameHistorySelectPopWindowAdapter(selectedPosition)
            recyclerView.adapter = adapter


            // Action strings other than the select click are ignored.
            adapter.setListener { action, data ->
                when (action) {
                    "SELECT_ITEM_CLICK" -> {
                        // The cast is unchecked, and a null payload skips the callback.
                        @Suppress("UNCHECKED_CAST")
                        val selectItem = data as Pair<Int, String>?
                        if (selectItem != null) {
                            callback?.invoke(selectItem)
                        }
                        // Runs after every select click, even when no callback was set.
                        selectPopWindow.dismiss()
                    }
                }
            }
            return selectPopWindow
        }
    }


    class GameHistorySelectPopWindowAdapter(
        var selectedPosition: Int
    ) : BaseAdapter() {
        /**
         * There are two fixed labels, and a label's index here is the Int that comes back in the
         * click pair.
         */
        var dataList: List<String> = mutableListOf<String>("本月", "上月")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Hands the adapter's callback to the holder so row clicks reach the listener set in
            // Builder.create.
            return GameHistorySelectPopWindowViewHolder(callback, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameHistorySelectPopWindowViewHolder) {
                // The highlight is decided at bind time, so a change to selectedPosition only
                // shows after the rows are rebound.
                holder.bind(dataList[position], selectedPosition)
            }
        }

        override fun getItemCount(): Int = dataList.size
    }

    class GameHistorySelectPopWindowViewHolder(
        private val callback: (String, Any?) -> Unit,
        parent: ViewGroup,
        private val viewBing: HistorySelectPopwindowItemBinding =
            HistorySelectPopwindowItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
    ) : RecyclerView.ViewHolder(viewBing.root) {

        /**
         * The click lambda reads absoluteAdapterPosition when the row is tapped, not when it is
         * bound.
         */
        fun bind(data: String, selectedPosition: Int) {
            viewBing.itemName.text = data

            viewBing.itemName.setOnClickListener {
                callback.invoke("SELECT_ITEM_CLICK", Pair(absoluteAdapterPosition, data))
            }
            // One color marks the selected row and another marks the rest; both are opaque ARGB
            // literals converted with toInt because setTextColor takes an Int.
            if (selectedPosition == absoluteAdapterPosition) {
                viewBing.itemName.setTextColor(0xFFF3CC37.toInt())
            } else {
                viewBing.itemName.setTextColor(0xFFEEEBFB.toInt())
            }
        }
    }

}
