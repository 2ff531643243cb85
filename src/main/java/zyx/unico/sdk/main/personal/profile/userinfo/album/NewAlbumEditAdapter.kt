/*
 * Backs the album grid: photo cells come first, followed by one trailing add tile whose position
 * equals the photo count. The list, pageStatus and isSelf are set from outside, and every bind
 * reads them. Deletions go through checkDelValid, which enforces a minimum number of status-1
 * photos from AppConfigs. The two remove methods differ in how much they rebind after a removal.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.album

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.main.videocover.PicClickListener
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.Util

class NewAlbumEditAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only by the add tile to decide whether it is shown.
     */
    private var isSelf = false
    private var mPicClickListener: PicClickListener? = null
    /**
     * Public and mutable. Edits made directly to it bypass the notify calls below.
     */
    var dataPicList = arrayListOf<Pic>()
    var pageStatus: Int = Constants.PAGE_STATUS_VIEW//页面状态


    fun setIsSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    private fun getIsSelf(): Boolean {
        return  isSelf
    }


    fun setPicClickListener(mPicClickListener: PicClickListener) {
        this.mPicClickListener = mPicClickListener
    }

    /**
     * Does not notify the adapter, so the caller must refresh the view after calling it.
     */
    fun addData(listData: ArrayList<Pic>) {
        dataPicList.clear()
        dataPicList.addAll(listData)
    }

    /**
     * Out-of-range positions are ignored. Only the removal is announced, so rows after pos keep
     * their earlier binding.
     */
    fun removeItem(pos: Int) {
        if (dataPicList.size == 0) {
            return
        }
        if (pos < 0 || pos >= dataPicList.size) {
            return
        }
        dataPicList.removeAt(pos)
        notifyItemRemoved(pos)
    }

    fun removeItemFromDrag(pos: Int) {
        if (dataPicList.size == 0) {
            return
        }
        if (pos < 0 || pos >= dataPicList.size) {
            return
        }
        dataPicList.removeAt(pos)
        notifyItemRemoved(pos)
        // Rebinds every row from pos to the end, including the add tile. For example, with 5
        // photos, removing pos 2 leaves itemCount 5, which rebinds 3 rows (positions 2 to 4). The
        // payload is ignored by the two-argument onBindViewHolder, so each of these rows is fully
        // rebound.
        notifyItemRangeChanged(pos, itemCount - pos, "payload")
    }

    /**
     * Refuses deletion when the picture at position has status 1 and no more than
     * memberHeadImageNumLimit such pictures remain, and shows a toast. E.g. with a limit of 2 and
     * one or two status-1 pictures, deleting any of them is refused. An empty list or position -1 also
     * returns false.
     */
    fun checkDelValid(position: Int): Boolean {
        if (dataPicList.isEmpty()) {
            return false
        }
        // The limit is read from AppConfigs on every check.
        val minPic = AppConfigs.get().memberHeadImageNumLimit

        var picNum = 0 //审核照片
        for (pic in dataPicList) {
            if (pic.status == 1)
                picNum += 1
        }
        if(position == -1) return false //防止数组越界
        val pic = dataPicList[position]
        if (picNum <= minPic && pic.status == 1) {
            Util.showToast("最少保留${minPic}张已审核照片")
            return false
        }
        return true
    }

    // The add tile follows the photos.
    override fun getItemViewType(position: Int): Int = if (position == dataPicList.size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) NewAlbumEditViewAddHolder(parent) else NewAlbumEditViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewAlbumEditViewHolder) {
            holder.bind(dataPicList[position], pageStatus, mPicClickListener)
        }
        if (holder is NewAlbumEditViewAddHolder) {
            // The photo count lets the add tile hide itself once the album is full.
            holder.bind(getIsSelf(), pageStatus, mPicClickListener, dataPicList.size)
        }
    }

    /**
     * The extra item is the add tile. It is always counted, even when it hides itself.
     */
    override fun getItemCount(): Int {
        return dataPicList.size + 1
    }
}
