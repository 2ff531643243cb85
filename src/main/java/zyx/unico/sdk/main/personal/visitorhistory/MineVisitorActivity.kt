/*
 * Lists who visited the user's profile, using data from MineVisitorViewModel and rows from
 * MineVisitorAdapter. Opening the screen clears MineVisitorHelper's new-visitor flag and then
 * requests the list. A "chatUp" action from a row calls the chatUp API, and on success the view
 * model marks that visitor as chatted up.
 */
package zyx.unico.sdk.main.personal.visitorhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.personal.MineVisitorInfo

/** Who visited the user's profile. */
class MineVisitorActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineVisitorActivity::class.java))
        }
    }

    /**
     * The view model comes from MineVisitorViewModelFactory and outlives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, MineVisitorViewModelFactory())[MineVisitorViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_person_list)
        title = "访客记录"
        val adapter = MineVisitorAdapter()
        // Only the "chatUp" action is handled; any other action is ignored.
        adapter.setListener { action, data ->
            val info = data as? MineVisitorInfo ?: return@setListener
            if (action == "chatUp") getApi2().chatUp(info.memberId, object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Runs only after the server accepts, so the row changes only then.
                    viewModel.reducingChatUpStatusToTrue(info.memberId)
                }
            })
        }
        findViewById<RecyclerView>(R.id.personList).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewModel.dataList.observe(this) { adapter.submitList(it) }
        // The flag is cleared as soon as the screen opens, before the list has loaded.
        MineVisitorHelper.clearNewVisitorFlag()
        viewModel.request()
    }
}
