/*
 * Lets the user enter an invite code and bind to the inviter, or shows the existing inviter once
 * one is bound. Spaces are kept out of the field in two ways: the input filter drops a lone typed
 * space, and the text watcher rewrites any text that still holds spaces, such as pasted text. The
 * watcher also enables the confirm button. Confirm sends the trimmed code to a check call. On
 * success, a dialog shows the inviter and asks before calling requestBindGuild. The observed user
 * data picks which of the two panels is visible.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.personal.UserInfo
import zyx.unico.sdk.databinding.ActivityMineBindGuildBinding
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.tools.Util.Companion.isNullOrZero
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.dialog.AlertDialog
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

class MineBindGuildActivity : PureBaseActivity() {
    /**
     * Built lazily on first access, which is setContentView in onCreate; the watcher and observer
     * reuse this same instance.
     */
    private val binding by lazy { ActivityMineBindGuildBinding.inflate(layoutInflater) }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineBindGuildActivity::class.java))
        }
    }

    // Drops a single typed space
    private class SpaceFilter: InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning "" discards the inserted text and returning null keeps it as is, so input
            // of more than one character that contains spaces passes through to the watcher.
            if (source == " ") return ""
            return null
        }
    }

    private val inputListener = object: TextWatcher {
        override fun beforeTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) { }

        override fun onTextChanged(char: CharSequence?, start: Int, p2: Int, p3: Int) {
            // setText with the stripped text fires this method again; the second pass has no
            // spaces and takes the false branch, which updates the button. Example: text "ab" with
            // "c d" pasted at start 2 gives "abc d", rewritten to "abcd" with the cursor at 2.
            when (char.toString().contains(" ")) {
                // Strip spaces from pasted text; the resulting change re-enters this listener
                true -> {
                    val buffer = StringBuffer()
                    char.toString().split(" ").toTypedArray().forEach { i -> buffer.append(i) }
                    binding.etMineBindGuildContent.setText(buffer.toString())
                    binding.etMineBindGuildContent.setSelection(start)
                }
                false -> {
                    // Reads the field itself rather than char; on this branch both hold the same
                    // text.
                    val enable = binding.etMineBindGuildContent.text.isNotEmpty()
                    binding.txtMineBindGuildConfirm.setBackgroundResource(if (enable) R.drawable.shape_ff5475_26 else R.drawable.shape_fff_26_storke_cfcfcf_1)
                    binding.txtMineBindGuildConfirm.isEnabled = enable
                    binding.txtMineBindGuildConfirm.setTextColor(if (enable) Color.WHITE else Color.parseColor("#939393"))
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) { }
    }

    private val filter = SpaceFilter()

    /**
     * Keeps the loading dialog, the clicked view (used only for its context), the code as it was
     * at click time and the activity that requestBindGuild receives.
     */
    private class InviteCheckListener(private val loadingDialog: LoadingDialog,
                                      private val view: View,
                                      private val code: String,
                                      private val activity: MineBindGuildActivity): ApiRespListener<UserInfo>() {
        override fun onSuccess(t: UserInfo) {
            super.onSuccess(t)
            // Both outcomes dismiss the loading dialog, so it never stays on screen after the
            // check returns.
            loadingDialog.dismiss()
            val context = view.context
            AlertDialog.Builder(context)
                .setTitle("邀请确认")
                .setMessage("邀请人昵称:${t.nickName}\n邀请人ID:${t.roomNo}")
                .setPositiveButton("确认绑定") { _, _ ->
                    AppUserController.requestBindGuild(code, activity)
                }
                .setNegativeButton ("取消") { _, _ -> }
                .create().show()

        }

        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            loadingDialog.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imgMineBindGuildBack.setOnClickCallback { finish() }
        binding.etMineBindGuildContent.addTextChangedListener(inputListener)
        binding.etMineBindGuildContent.filters = arrayOf(filter)
        binding.txtMineBindGuildConfirm.setOnClickCallback {
            // trim only strips the ends; a blank result returns early, so no dialog or request is
            // made.
            val code = binding.etMineBindGuildContent.text.toString().trim()
            if (code.isEmpty()) return@setOnClickCallback
            val dialog = LoadingDialog.Builder(this).create()
            dialog.show()
            getApi2().inviteApiCheckBindInviteCode(code, InviteCheckListener(dialog, it, code, this))
        }

        // Runs on every user update while the activity is active. The input panel shows unless the
        // nickname is non-empty and the room number is neither null nor zero; for example, a
        // nickname with a room number of 0 still shows the input panel.
        AppUserController.user.observe(this) { info ->
            when (info?.inviteNickName.isNullOrEmpty() || info?.inviteRoomNo.isNullOrZero()) {
                true -> {
                    binding.conMineBindGuildPost.visibility = View.VISIBLE
                    binding.conMineBindGuildSuccess.visibility = View.GONE
                }
                false -> {
                    binding.conMineBindGuildPost.visibility = View.GONE
                    binding.conMineBindGuildSuccess.visibility = View.VISIBLE
                    binding.txtMineBindGuildResult.text = "邀请人昵称:${info?.inviteNickName}\n邀请人ID:${info?.inviteRoomNo}"
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher that onCreate added.
        binding.etMineBindGuildContent.removeTextChangedListener(inputListener)
    }

}
