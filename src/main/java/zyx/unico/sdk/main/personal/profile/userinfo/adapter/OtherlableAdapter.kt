/*
 * Feeds a list of user labels to a RecyclerView with a single row type. set replaces the entire
 * content and triggers a full redraw, and each row is drawn by OtherlableItemViewHolder.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.bean.UserLabelInfo

class OtherlableAdapter : BaseAdapter() {

    private val dataList = mutableListOf<UserLabelInfo>()

    /**
     * Copies the elements into dataList, so later changes to sourceList do not reach the adapter
     * until set is called again.
     */
    fun set(sourceList: List<UserLabelInfo>) {
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OtherlableItemViewHolder(parent)
    }

    /**
     * The safe cast skips binding if a holder of another type ever reaches this method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OtherlableItemViewHolder)?.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
