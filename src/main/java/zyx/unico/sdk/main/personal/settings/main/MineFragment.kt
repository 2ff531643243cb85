/*
 * Builds the user's own page. Util.self is called first, and then the user LiveData fills in the
 * name, the circular avatar and the start-live row. The start-live row is shown only for gender 2.
 * Click handlers open the profile, the close friends list and the live screen, and also run the
 * version check and logout. The user id is read at click time, so the profile always opens for the
 * user signed in at that moment.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.closefriend.CloseFriendActivity
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.live.LiveActivity
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.account.LoginUtil
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/**
 * The home's page of the user's own: avatar and name open the user's profile; rows open the close
 * friends, the start-live screen (for a woman, the app's anchor), the version check and logout.
 */
class MineFragment : PureBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Util.self() // hands the stored user to AppUserController.user when none is set yet
        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed and no updates hit a dead view.
        AppUserController.user.observe(viewLifecycleOwner) {
            // A null user leaves the header as it is.
            val self = it ?: return@observe
            view.findViewById<TextView>(R.id.mineName).text = self.nickName
            ViewUtil.load(view.findViewById<ImageView>(R.id.mineAvatar), self.profilePicture, ViewUtil.transformCropCircle)
            // The start-live row is visible only when gender is 2.
            view.findViewById<View>(R.id.mineStartLive).visibility = if (self.gender == 2) View.VISIBLE else View.GONE
        }
        // Reads the id at click time rather than when the view is created.
        view.findViewById<View>(R.id.mineUser).setOnClickCallback { UserInfoNewActivity.start(it.context, Util.self().id) }
        view.findViewById<View>(R.id.mineCloseFriend).setOnClickCallback { CloseFriendActivity.start(it.context) }
        view.findViewById<View>(R.id.mineStartLive).setOnClickCallback { it.context.startActivity(Intent(it.context, LiveActivity::class.java)) }
        view.findViewById<View>(R.id.mineCheckUpdate).setOnClickCallback { AppUpdateUtil.getAppVersionInfo(true) }
        view.findViewById<View>(R.id.mineLogout).setOnClickCallback { LoginUtil.logout() }
    }
}
