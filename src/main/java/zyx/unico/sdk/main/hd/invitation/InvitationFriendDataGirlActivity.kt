/*
 * Shows the invitation details as two swipeable pages, with the income log at position 0 and the
 * recharge log at 1. A tab strip is linked to the pager through TabLayoutMediator. The adapter and
 * the tab titles both branch on position 0, so a change to the page order must change both
 * together.
 */
package zyx.unico.sdk.main.hd.invitation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityInvitationFriendDataGirlBinding
import zyx.unico.sdk.main.hd.invitation.data.InviteIncomeLogFragment
import zyx.unico.sdk.main.hd.invitation.data.InviteRechargeLogFragment

/** A female user's invitation details: the charm income from each invitee, and the recharge rewards. */
class InvitationFriendDataGirlActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InvitationFriendDataGirlActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInvitationFriendDataGirlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.binding.tvTitle.text = "邀请明细"
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // Any position other than 0 gets the recharge log, which with a count of 2 means only
            // position 1.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) InviteIncomeLogFragment.newInstance() else InviteRechargeLogFragment.newInstance()
        }
        // The mediator reads the pager's adapter when attached, so it is created after the adapter
        // is set; attaching before that would fail.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "收益明细" else "充值明细"
        }.attach()
    }
}
