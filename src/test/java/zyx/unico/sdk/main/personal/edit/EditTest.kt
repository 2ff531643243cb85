/*
 * Drives the profile editor, the alias editor and the album adapter under Robolectric against a
 * local Backend, asserting on the requests they send and the screens they start. The screens load
 * the user from member/userInfo. Tests wait for a view's tag or text before clicking, since the
 * rows fill only after that answer. The album test calls the adapter directly, with a view holder
 * built on a bare FrameLayout and the photo limit set through AppConfigs.
 */
package zyx.unico.sdk.main.personal.edit

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.hd.newuser.InputMoreInfoActivity
import zyx.unico.sdk.main.personal.edit.hobby.UserEditHobbyActivity
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditAdapter
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditViewAddHolder
import zyx.unico.sdk.main.personal.profile.userinfo.album.Pic
import zyx.unico.sdk.main.personal.profile.userinfo.video.EditVideoActivity
import zyx.unico.sdk.main.personal.text
import zyx.unico.sdk.main.personal.views
import zyx.unico.sdk.tools.AppConfigs

/** Editing the profile, the alias of another member, and the album. */
@RunWith(RobolectricTestRunner::class)
class EditTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theEditScreenOpensTheHobbyEditorWithTheHobbiesAndSavesAPickedAvatar() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 2))
        backend.answers["member/userInfo"] = """{"code":0,"data":{"id":5,"nickName":"Ann","hobbyList":[{"name":"跑步","hobbyType":0},{"name":"游泳","hobbyType":0}]}}"""
        backend.answers["member/updateInfo"] = """{"code":0}"""
        // Opening the editor requests the user with memberId=5.
        val screen = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        assertEquals("memberId=5", backend.sent("member/userInfo"))
        // The sport row's tag appears once the hobbies are loaded; waiting for it makes the click
        // pass the loaded hobbies.
        await { screen.binding.sport.tag }
        screen.binding.sport.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(UserEditHobbyActivity::class.java.name, started.component!!.className)
        // The hobby names go to the editor joined by commas, in list order.
        assertEquals("跑步,游泳", started.getStringExtra("tag"))
        screen.binding.avatar.performClick()
        clickDialogText(screen.getString(R.string.confirm))
        // The upload is completed by calling the callback directly with a URL, which is expected
        // to send member/updateInfo.
        AvatarAlbumCallback().uploadSuccess("http://files/a.jpg")
        // Only the start of the value is checked, since the rest of the URL goes out form-encoded.
        assertTrue(backend.sent("member/updateInfo").contains("profilePicture=http"))
    }

    @Test
    fun everyRowOfTheScrollingEditScreenReadsItsNameAndOpensItsEditor() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 2))
        backend.answers["member/userInfo"] = """{"code":0,"data":{"id":5,"nickName":"Ann"}}"""
        val screen = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val root = screen.window.decorView
        await { text(root, "Ann") }
        await { screen.binding.tag.tag }
        // The editor is expected to hold exactly one ScrollView; single() fails otherwise.
        val scroll = views(root).filterIsInstance<ScrollView>().single()
        val labels = listOf("相册", "视频", "喜欢的运动", "喜欢的美食", "喜欢的音乐", "喜欢的书籍", "旅行足迹", "喜欢的影视剧", "我的标签")
        // Each row is the parent of the TextView that carries its label.
        val rows = labels.map { text(root, it)!!.parent as View }
        // The last row starts below the visible area and must come into view after scrolling to
        // the bottom and idling the looper.
        assertFalse(rows.last().getGlobalVisibleRect(Rect()))
        scroll.fullScroll(View.FOCUS_DOWN)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rows.last().getGlobalVisibleRect(Rect()))
        rows.forEach { it.performClick() }
        // The started intents are drained and reversed to line up with the rows in label order.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component!!.className }.toList().reversed()
        val hobby = UserEditHobbyActivity::class.java.name
        // The album and video rows open their own editors, the six hobby rows share the hobby
        // editor, and the tag row opens InputMoreInfoActivity.
        assertEquals(listOf(NewAlbumEditActivity::class.java.name, EditVideoActivity::class.java.name, hobby, hobby, hobby, hobby, hobby, hobby, InputMoreInfoActivity::class.java.name), started)
    }

    @Test
    fun anAliasIsSavedAndItsScreenClosed() {
        backend.answers["member/updateOtherAliasName"] = """{"code":0}"""
        UserEditAliasController.clearAliasUpdatedFlag()
        // The memberId extra 9 names the member whose alias is edited.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserEditAliasActivity::class.java).putExtra("memberId", 9)
        val screen = Robolectric.buildActivity(UserEditAliasActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.editTextValue).setText("老王")
        screen.findViewById<View>(R.id.editTextSave).performClick()
        // The alias is sent UTF-8 percent-encoded, so 老王 becomes %E8%80%81%E7%8E%8B.
        assertEquals("memberId=9&aliasName=%E8%80%81%E7%8E%8B", backend.sent("member/updateOtherAliasName"))
        assertNotNull(await { UserEditAliasController.editAliasResult.value })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theAlbumEndsWithItsAddTileAndKeepsTheLeastApprovedPhotos() {
        val adapter = NewAlbumEditAdapter().apply {
            setIsSelf(true)
            addData(arrayListOf(Pic(1, "a", 1), Pic(2, "b", 0)))
        }
        // For one's own album, two photos plus the trailing add tile make three items.
        assertEquals(3, adapter.itemCount)
        // The holder is made from the view type at position 2, the tile's position.
        val tile = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(2))
        assertTrue(tile is NewAlbumEditViewAddHolder)
        adapter.bindViewHolder(tile, 2)
        assertTrue(views(tile.itemView).any { it is TextView && it.text.toString() == "+" && it.visibility == View.VISIBLE })
        val limit = 2
        // The limit of 2 is installed through the start config that the adapter reads.
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = AccountSignatureBean(memberHeadImageNumLimit = limit), pureBagFlag = 0, homePageStyle = null, end = null))
        adapter.addData(ArrayList((1..limit).map { Pic(it, "p$it", 1) } + Pic(99, "x", 0)))
        // With two pictures marked 1 and one marked 0, position 0 may not be deleted, while
        // position 2 may.
        assertFalse(adapter.checkDelValid(0))
        assertTrue(adapter.checkDelValid(limit))
        adapter.addData(arrayListOf(Pic(1, "a", 1), Pic(99, "x", 0)))
        // With a single picture marked 1, which is below the limit, position 0 still may not be
        // deleted.
        assertFalse(adapter.checkDelValid(0))
    }
}
