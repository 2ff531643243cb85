/*
 * Lists anchors from SearchPkController's shared LiveData and sends a PK invite for the row
 * tapped. A new search starts on the button, on any editor action, and once with an empty keyword
 * when the view opens. Results arrive through the observer, not as a return value of the request,
 * so the list shows whatever the controller last posted.
 */
package zyx.unico.sdk.main.live.pk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.live.LiveRoomDetail
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** Finds an anchor to PK with: the anchors for a keyword, page by page; a row's 邀请 invites that anchor. */
class PkSearchDialogFragment : PureBaseDialogFragment() {

    private val adapter = SearchResultAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pk_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.pkSearchInput)
        view.findViewById<RecyclerView>(R.id.pkSearchResult).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PkSearchDialogFragment.adapter
        }
        adapter.setListener { action, data -> if (action == "PK_INVITE") invite(data as LiveRoomDetail) }
        // This is observed with the view's lifecycle, so updates stop once the dialog's view is
        // destroyed.
        SearchPkController.searchPkUserListData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        view.findViewById<View>(R.id.pkSearchButton).setOnClickCallback { search(input.text.toString()) }
        // Any editor action starts a search, and returning true marks the action as handled.
        input.setOnEditorActionListener { _, _, _ -> search(input.text.toString()); true }
        search("")
    }

    private fun search(keyword: String) {
        SearchPkController.clearSearchResultState()
        SearchPkController.reqSearchPkUserList(true, keyword)
    }

    private fun invite(room: LiveRoomDetail) {
        getApi2(this).pkInvite(room.memberId, object : ApiRespListener<Any>() {
            override fun onSuccess(t: Any?) {
                // A toast shows only on success; a failed invite shows nothing here.
                Util.showToast("已向${room.nickName}发出PK邀请")
            }
        })
    }
}
