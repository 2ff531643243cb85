/*
 * Shows the noble levels as one tab each and the amount the user has recharged, both from one
 * server answer. The recharge button opens QuickRechargeActivity with source "noble". Tabs are
 * added only after the answer arrives, so until then the tab row is empty.
 */
package zyx.unico.sdk.main.noble

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.databinding.ActivityNobleLayoutBinding
import zyx.unico.sdk.main.wallet.QuickRechargeActivity

/**
 * The noble levels: a tab per level shows what it grants; the user's level comes from what the
 * user has topped up, so the button opens the top-up.
 */
class NobleActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NobleActivity::class.java))
        }
    }

    /**
     * Both types are filled from the server answer. All fields are nullable or defaulted, so
     * missing keys still parse.
     */
    data class NobleLevel(val name: String? = null, val explain: String? = null)
    data class NobleInfo(val rechargeCount: String? = null, val levels: List<NobleLevel> = emptyList())

    private val binding by lazy { ActivityNobleLayoutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.title.text = "贵族"
        binding.backButton.setOnClickListener { finish() }
        binding.rechargeButton.text = "去充值"
        binding.rechargeButton.setOnClickListener { QuickRechargeActivity.show("noble") }
        getApi2().nobleInfo(object : ApiRespListener<NobleInfo>() {
            override fun onSuccess(t: NobleInfo) {
                // A null rechargeCount shows as "0".
                binding.rechargeCount.text = "已充值：${t.rechargeCount ?: "0"}"
                // The listener is added before the tabs. The first addTab selects the first tab,
                // so this fills the explanation for it right away.
                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tabs are added in the order of levels, one per level, so the tab
                        // position indexes levels directly.
                        binding.nobleExplain.text = t.levels[tab.position].explain
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
                // If levels is empty, no tab is added and the explanation stays blank.
                t.levels.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.name)) }
            }
        })
    }
}
