/*
 * Edits the user's own profile. Tapping the avatar runs a tip dialog and then a camera-or-album
 * choice. Each hobby row, the label row and the album and video entries get their own click
 * handler. requestSelfUserInfo fills UserEditController.userInfo, and the observer passes each
 * non-null value to UserEditResetter(this). reset writes the nickname and avatar and stores each
 * row's current values in its tag for the editor it opens.
 */
package zyx.unico.sdk.main.personal.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.personal.UserInfo
import zyx.unico.sdk.databinding.ActivityUserEditInfoBinding
import zyx.unico.sdk.tools.ViewUtil

/** Edits the user's own profile: the avatar here, the rest in the sub-editors its rows open. */
class UserEditActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserEditActivity::class.java))
        }
    }

    val binding by lazy { ActivityUserEditInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtil.setOnClickCallback(binding.avatar) {
            // Choosing item 0 (拍照) passes R.id.btn_camera to AlbumTypeSelector. Any other choice
            // passes 0, and each call passes 1 as its second argument.
            UserEditAvatarTipDialog.Builder(this).setCallback { _, _ ->
                AlertDialog.Builder(this).setItems(arrayOf("拍照", "从相册选择")) { _, which ->
                    AlbumTypeSelector(this).invoke(if (which == 0) R.id.btn_camera else 0, 1)
                }.show()
            }.show()
        }
        ViewUtil.setOnClickCallback(binding.sport, OpenHobbySports)
        ViewUtil.setOnClickCallback(binding.food, OpenHobbyFood)
        ViewUtil.setOnClickCallback(binding.music, OpenHobbyMusic)
        ViewUtil.setOnClickCallback(binding.book, OpenHobbyBooks)
        ViewUtil.setOnClickCallback(binding.travel, OpenHobbyTravel)
        ViewUtil.setOnClickCallback(binding.movie, OpenHobbyMovies)
        ViewUtil.setOnClickCallback(binding.tag, OpenUserEditLabel)
        ViewUtil.setOnClickCallback(binding.albumEnter, OpenNewAlbumEdit)
        ViewUtil.setOnClickCallback(binding.videoEnter, OpenEditVideo)
        // Null values, such as the one logoutClear sets elsewhere, are skipped.
        UserEditController.userInfo.observe(this) { info -> info?.let(UserEditResetter(this)) }
        // The observer above gets the answer, and it also gets the reloads that follow every save
        // in UserEditController.
        UserEditController.requestSelfUserInfo()
    }

    /** Shows info; each hobby row carries its hobbies (comma separated) as its tag for its editor. */
    fun reset(info: UserInfo) {
        binding.nicknameValue.text = info.nickName
        ViewUtil.load(binding.avatarValue, info.profilePicture)
        // The index in this list is the hobby type: 0 sport, 1 food, 2 music, 3 book, 4 travel, 5
        // movie. Example: hobbies (0, run), (0, swim), (2, jazz) give sport the tag "run,swim",
        // music the tag "jazz", and the other rows an empty tag.
        listOf(binding.sport, binding.food, binding.music, binding.book, binding.travel, binding.movie).forEachIndexed { type, row ->
            row.tag = info.hobbyList.orEmpty().filter { it.getHobbyType() == type }.joinToString(",") { it.getName() ?: "" }
        }
        // A null labelName adds an empty entry between the commas.
        binding.tag.tag = info.labelList.orEmpty().joinToString(",") { it.labelName ?: "" }
    }
}
