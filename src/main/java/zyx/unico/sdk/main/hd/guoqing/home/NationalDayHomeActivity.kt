package zyx.unico.sdk.main.hd.guoqing.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityNationaldayHomeEmptyBinding

/** The national-day campaign page that the home reminder opens; it has no pairs to list yet. */
class NationalDayHomeActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NationalDayHomeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNationaldayHomeEmptyBinding.inflate(layoutInflater)
        binding.emptyText.text = "暂无数据"
        setContentView(binding.root)
    }
}
