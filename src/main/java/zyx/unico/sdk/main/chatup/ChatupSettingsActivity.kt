/*
 * onCreate sets a TextView adapter over datas and calls load, which fetches the templates and
 * replaces datas. The single menu action opens InputActivity, whose text goes to add; add posts it
 * as a text template and, on code 0, calls load again and sends the change broadcast. Requests
 * from add are tagged with this activity and cancelled in onDestroy.
 */
package zyx.unico.sdk.main.chatup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jiandanlangman.requester.Requester
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.chatup.ChatupBean
import zyx.unico.sdk.tools.Util

/**
 * The user's own chat-up templates: lists them and adds a text one; after a change the open
 * ChatupDialog reloads through the data-changed broadcast.
 */
class ChatupSettingsActivity : PureBaseActivity() {

    companion object {
        fun to(context: Context) {
            context.startActivity(Intent(context, ChatupSettingsActivity::class.java))
        }
    }

    /**
     * Filled only by load, which clears and refills it before notifying the adapter.
     */
    private val datas = ArrayList<ChatupBean>()
    /**
     * Lazy, so the lookup runs after setContentView in onCreate.
     */
    private val list by lazy { findViewById<RecyclerView>(R.id.personList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_person_list)
        title = getString(R.string.chatup_settings)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Rows are bare TextViews built in code, with 16dp side padding and 12dp vertical
            // padding.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(Util.dpToPx(16), Util.dpToPx(12), Util.dpToPx(16), Util.dpToPx(12)) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The label is 1-based; empty content falls back to the voice length for chatType
                // 1 and to nothing otherwise, so an empty type-1 item at position 0 with
                // voiceDuration 5 reads as the first-position label, two spaces, then 5’’.
                val item = datas[position]
                (holder.itemView as TextView).text = getString(R.string.chatup_position_, position + 1) + "  " + item.chatContent.ifEmpty { if (item.chatType == 1) "${item.voiceDuration}’’" else "" }
            }
            override fun getItemCount() = datas.size
        }
        load()
    }

    private fun load() {
        api2.chatUpSetList(1, object : ApiRespListener<List<ChatupBean>>() {
            override fun onSuccess(t: List<ChatupBean>) {
                datas.clear()
                datas.addAll(t)
                list.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(R.string.chatup_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        InputActivity.start(this, true, 48, getString(R.string.chatup_add), "", false, false, object : InputActivity.InputListener {
            override fun onInput(inputText: CharSequence) = add(inputText.toString())
        })
        return true
    }

    private fun add(content: String) {
        // Tagged with this activity, so cancelAll in onDestroy drops a pending response.
        Requester.post("chatUp/add", this)
            .addParam("chatType", 0)
            .addParam("chatContent", content)
            .start(BaseResponseBean::class.java) {
                // A non-zero code shows the server message and skips both the reload and the
                // broadcast.
                if (it.parsedData.code != 0) {
                    Util.showToast(it.parsedData.message)
                    return@start
                }
                load()
                // load is asynchronous, so the broadcast can go out before this list has
                // refreshed.
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Constants.ACTION_CHATUP_DATA_CHANGED))
            }
    }

    override fun onDestroy() {
        Requester.cancelAll(this)
        super.onDestroy()
    }
}
