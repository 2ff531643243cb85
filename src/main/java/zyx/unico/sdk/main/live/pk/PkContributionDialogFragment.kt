/*
 * Builds a plain white list and asks the server once for the PK contributors of the current room.
 * When a row reports a click, it opens that member's profile.
 */
package zyx.unico.sdk.main.live.pk

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.live.RoomContributionUserBean
import zyx.unico.sdk.main.live.LiveController
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.tools.Util

/** The contributors of the room's PK in the server's order; a row's tap opens that member's profile. */
class PkContributionDialogFragment : PureBaseDialogFragment() {

    private val adapter = PkContributionAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PkContributionDialogFragment.adapter
            // Keeps the dialog 300dp tall even while the list is empty.
            minimumHeight = Util.dpToPx(300)
            setBackgroundColor(Color.WHITE)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This matches the action string that PkContributionViewHolder reports, and the data is
        // cast to RoomContributionUserBean.
        adapter.setListener { action, data ->
            if (action == "PK_CONTRIBUTION_CLICK") UserInfoNewActivity.start(requireContext(), (data as RoomContributionUserBean).memberId)
        }
        // roomNo comes from LiveController and is null when the user is in no room; a failed
        // request leaves the list empty.
        getApi2(this).pkContributionList(LiveController.roomInfo.value?.roomNo, object : ApiRespListener<List<RoomContributionUserBean>>() {
            // A null body is handed on to the adapter unchanged.
            override fun onSuccess(t: List<RoomContributionUserBean>?) = adapter.set(t)
        })
    }
}
