/*
 * Shows the invitation details in a ViewPager2 with a single page, the invitees' recharge log,
 * under the title 邀请明细. There are no tabs here; callers open the screen through start with any
 * Context.
 */
package zyx.unico.sdk.main.hd.invitation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityInvitationFriendDataBoyBinding
import zyx.unico.sdk.main.hd.invitation.data.InviteRechargeLogFragment

/** A male user's invitation details: the rewards from his invitees' recharges. */
class InvitationFriendDataBoyActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InvitationFriendDataBoyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInvitationFriendDataBoyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.binding.tvTitle.text = "邀请明细"
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // With a count of one, createFragment is only asked for position 0, so the position is
            // ignored.
            override fun getItemCount() = 1
            override fun createFragment(position: Int) = InviteRechargeLogFragment.newInstance()
        }
    }
}
