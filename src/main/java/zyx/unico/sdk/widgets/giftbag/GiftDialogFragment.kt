/*
 * Fetches the gifts for the scene once the view exists, keeps them in a list the grid adapter
 * reads, and redraws the grid when they arrive. The arguments set by newInstance are read back
 * through getters each time they are used. The root view stays a bare RecyclerView, and
 * onViewCreated casts it back to one. A tap sends one gift and closes the panel straight away,
 * without waiting for the send's result.
 */
package zyx.unico.sdk.widgets.giftbag

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import zyx.unico.sdk.basic.POST
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.request
import zyx.unico.sdk.bean.gift.GiftListBean
import zyx.unico.sdk.tools.Util

/**
 * The gift panel at the bottom of the screen: the server's gifts in a grid; a tap sends one of
 * that gift to the member through GiftController and closes the panel.
 */
class GiftDialogFragment : PureBaseDialogFragment() {

    /**
     * Read from the arguments on every access; either value is 0 when there are no arguments or
     * the key is missing.
     */
    private val sceneType get() = arguments?.getInt("sceneType") ?: 0
    private val memberId get() = arguments?.getInt("memberId") ?: 0
    /**
     * This list is shared by the response callback, which replaces it whole, and by Adapter, which
     * reads it. It stays empty until a good answer arrives.
     */
    private val gifts = mutableListOf<GiftListBean>()

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            setBackgroundColor(0xFF222222.toInt())
            // Keeps the panel 240dp tall while the list is still empty.
            minimumHeight = Util.dpToPx(240)
            layoutManager = GridLayoutManager(context, 4)
            adapter = Adapter()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Requester.request("gift/list")
            .method(POST)
            .addParam("sceneType").value(sceneType)
            .responseAsync {
                // A transport error, a nonzero server code or a fragment no longer added all leave
                // the list as it was.
                if (it.requestErrorCode != ErrorCode.NO_ERROR || it.parsedData.code != 0 || !isAdded) return@responseAsync
                // The untyped data is written back to JSON and parsed again with a TypeToken to
                // get a typed list. A null result becomes an empty list.
                val list: List<GiftListBean>? = Gson().fromJson(Gson().toJson(it.parsedData.data), object : TypeToken<List<GiftListBean>>() {}.type)
                gifts.clear()
                gifts.addAll(list.orEmpty())
                (view as RecyclerView).adapter?.notifyDataSetChanged()
            }
    }

    /**
     * It is an inner class so it can read gifts, sceneType and memberId, and call dismiss.
     */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each cell is a bare TextView. onBindViewHolder depends on this when it casts itemView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            setPadding(0, Util.dpToPx(12), 0, Util.dpToPx(12))
        }) {}

        override fun getItemCount() = gifts.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gift = gifts[position]
            (holder.itemView as TextView).text = "${gift.giftName}\n${gift.giftPrice}甜豆"
            // The listener is set again on every bind, so it always captures the gift now bound to
            // this row.
            holder.itemView.setOnClickListener {
                // Sends a count of 1. The callback is empty, so success or failure of the send is
                // not seen here.
                GiftController.requestSendGiftBy1v1OrPrivateChat(sceneType, memberId, gift, 1, 0, "giftPanel") {}
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(sceneType: Int, memberId: Int) = GiftDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("sceneType", sceneType)
                putInt("memberId", memberId)
            }
        }
    }
}
