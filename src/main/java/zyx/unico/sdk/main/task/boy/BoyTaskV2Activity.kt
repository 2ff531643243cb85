/*
 * Fetches the task list for the source it was started with and draws one row per task; claiming a
 * reward posts the task id, and a successful claim fetches the whole list again, so each row's
 * label and state come only from the server.
 */
package zyx.unico.sdk.main.task.boy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.tools.Util

/** The man's task list: each task with its reward; a finished task's reward is claimed here. */
class BoyTaskV2Activity : PureBaseActivity() {

    companion object {
        fun start(context: Context, source: String) {
            context.startActivity(Intent(context, BoyTaskV2Activity::class.java).putExtra("source", source))
        }
    }

    /** status: 0 not done, 1 done with the reward unclaimed, 2 claimed. */
    data class BoyTaskInfo(val taskId: Int = 0, val title: String? = null, val content: String? = null, val status: Int = 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        findViewById<TextView>(R.id.pageHeader).text = "任务中心"
        request()
    }

    private fun request() {
        // Runs on create and after every successful claim; only the success path touches the
        // views.
        getApi2().boyTaskList(intent.getStringExtra("source"), object : ApiRespListener<List<BoyTaskInfo>>() {
            override fun onSuccess(t: List<BoyTaskInfo>) {
                val list = findViewById<LinearLayout>(R.id.pageList)
                // Reloads redraw from scratch, so without this a refresh after a claim would add
                // every row a second time.
                list.removeAllViews()
                t.forEach { task ->
                    val row = LayoutInflater.from(this@BoyTaskV2Activity).inflate(R.layout.item_page_row, list, false)
                    row.findViewById<TextView>(R.id.rowTitle).text = task.title
                    row.findViewById<TextView>(R.id.rowContent).text = task.content
                    row.findViewById<TextView>(R.id.rowAction).run {
                        // Status 1 gives an enabled row at full opacity; 0 and 2 give a disabled
                        // row at half opacity, each with its own label.
                        text = if (task.status == 2) "已领取" else if (task.status == 1) "领取" else "未完成"
                        isEnabled = task.status == 1
                        alpha = if (isEnabled) 1f else 0.5f
                        // Every row gets the listener, but a disabled View does not deliver
                        // clicks, so only a status 1 row can call receive.
                        setOnClickListener { receive(task.taskId) }
                    }
                    list.addView(row)
                }
            }
        })
    }

    private fun receive(taskId: Int) {
        getApi2().boyTaskReceive(taskId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("领取成功")
                // The list is fetched again rather than patching the row, so the claimed task
                // shows the status the server now reports.
                request()
            }
        })
    }
}
