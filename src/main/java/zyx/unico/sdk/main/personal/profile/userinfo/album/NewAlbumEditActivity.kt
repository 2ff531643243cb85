/*
 * Shows a member's album photos in a three-column grid and, when the member is the signed-in user,
 * lets them add and delete photos. onCreate wires the adapter, then load asks AlbumViewModel for
 * the album and passes the result to adapter.addData. Adding runs the AlbumUtils picker, hands the
 * uploaded url to uploadHeadImage and then calls load again. Deleting sends the ids of the photos
 * to keep, and drops the photo from the adapter only when the server agrees.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.main.videocover.PicClickListener
import zyx.unico.sdk.tools.Util

/** A member's album; on the user's own it adds and deletes photos. */
class NewAlbumEditActivity : PureBaseActivity(), PicClickListener {

    companion object {
        fun start(context: Context, memberId: Int, nickName: String?) {
            context.startActivity(Intent(context, NewAlbumEditActivity::class.java).putExtra("memberId", memberId).putExtra("nickName", nickName))
        }
    }

    private val viewModel by lazy { ViewModelProvider(this)[AlbumViewModel::class.java] }
    private val adapter = NewAlbumEditAdapter()
    /**
     * Falls back to 0 when the extra is missing.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_person_list)
        title = intent.getStringExtra("nickName")
        // Editing is offered only when the id matches Util.self().id.
        adapter.setIsSelf(memberId == Util.self().id)
        adapter.setPicClickListener(this)
        findViewById<RecyclerView>(R.id.personList).run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@NewAlbumEditActivity.adapter
        }
        load()
    }

    private fun load() = viewModel.queryAlbum(this, memberId) {
        adapter.addData(ArrayList(it))
        adapter.notifyDataSetChanged()
    }

    override fun onAddClick(view: View) {
        AlbumUtils.init(1, this, false, 1080, 1080, clippingMode = 0, callback = object : AlbumUtils.OnSelectCallback {
            override fun uploadSuccess(url: String) {
                viewModel.uploadHeadImage(this@NewAlbumEditActivity, url) { load() }
            }
        })
    }

    override fun onDelClick(position: Int) {
        // Stops here when the adapter rejects the delete.
        if (!adapter.checkDelValid(position)) return
        val pic = adapter.dataPicList[position]
        // Joins the ids of all other photos with commas: with ids 3, 5 and 8, deleting 5 sends
        // "3,8".
        val ids = adapter.dataPicList.filter { it !== pic }.joinToString(",") { it.id.toString() }
        // Finds the photo again by indexOf, because position may no longer point at it when the
        // reply arrives.
        viewModel.updateHeadImage(this, ids, pic.id.toString()) { ok -> if (ok) adapter.removeItem(adapter.dataPicList.indexOf(pic)) }
    }
}
