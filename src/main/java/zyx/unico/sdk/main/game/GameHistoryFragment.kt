/*
 * A dialog fragment listing prize records in a plain white RecyclerView. Once the view exists it
 * calls request, and the answer replaces the adapter's rows. Subclasses override request to list
 * other records through this same screen. Every row is drawn by EggGameHistoryViewHolder.
 */
package zyx.unico.sdk.main.game

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.game.GameHistoryBean
import zyx.unico.sdk.main.game.egg.EggGameHistoryViewHolder
import zyx.unico.sdk.tools.Util

/** The user's turntable records, one row a prize won. */
open class GameHistoryFragment : DialogFragment() {

    /**
     * Created with the fragment and handed to the RecyclerView in onCreateView.
     */
    private val adapter = RecordAdapter()

    /**
     * Overridable hook; the default asks zpHistory for page 1 with 50 records.
     */
    protected open fun request(listener: ApiRespListener<List<GameHistoryBean>?>) = getApi2(this).zpHistory(1, 50, listener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GameHistoryFragment.adapter
            // Keeps the dialog at least 300 dp tall while the list is still empty.
            minimumHeight = Util.dpToPx(300)
            setBackgroundColor(Color.WHITE)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Issued from onViewCreated, so every new view fetches the records again.
        request(object : ApiRespListener<List<GameHistoryBean>?>() {
            override fun onSuccess(t: List<GameHistoryBean>?) {
                // A null answer clears the list.
                adapter.set(t ?: emptyList())
            }
        })
    }

    fun show(manager: FragmentManager?) {
        // A null manager shows nothing; the tag is the runtime class's simple name, so a subclass
        // is tagged by its own name.
        manager?.let { show(it, javaClass.simpleName) }
    }

    private class RecordAdapter : BaseAdapter() {
        private val records = mutableListOf<GameHistoryBean>()

        fun set(list: List<GameHistoryBean>) {
            // Replaces the rows rather than appending, then redraws all of them.
            records.clear()
            records.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = EggGameHistoryViewHolder(parent)

        /**
         * The cast holds because onCreateViewHolder only ever makes this holder type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as EggGameHistoryViewHolder).bind(records[position])

        override fun getItemCount() = records.size
    }
}
