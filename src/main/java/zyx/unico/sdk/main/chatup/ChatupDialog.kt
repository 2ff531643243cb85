/*
 * Shows a centered popup that lists the user's saved chat-up messages and lets them send one to a
 * target member. Construction fills the list from a JSON copy cached in preferences under the
 * signed-in user's id, then refreshes it from api2; while the dialog is shown, an
 * "actionChatupDataChanged" local broadcast triggers another refresh. Callers are expected to use
 * show(memberId, callback), which sets the target and callback and registers the receiver; dismiss
 * undoes each of these. Both send paths post to privateChat/anchorChatUp and report true or false
 * through the callback, and an empty server list triggers one automatic default request.
 */
package zyx.unico.sdk.main.chatup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jiandanlangman.requester.Requester

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.chatup.ChatupBean
import zyx.unico.sdk.bean.chatup.RandomChatUp
import zyx.unico.sdk.databinding.ChatupListItemBinding
import zyx.unico.sdk.databinding.DialogChatupBinding
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.PressEffectUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

class ChatupDialog(context: Context, private val chatSource:Int): AppCompatDialog(context, 0) {

    /**
     * Makes requestByEmpty post at most once per dialog instance, even though initData runs from
     * init, from show and on every broadcast; it is never reset.
     */
    private var invokeJustOnce = false

    private val binding = DialogChatupBinding.inflate(LayoutInflater.from(context))

    /**
     * Created on the first send; not cancelable, so the user cannot back out of the spinner while
     * the request is running.
     */
    internal val loadingDialog by lazy {
        LoadingDialog.Builder(context).setCancelable(false).create()
    }

    /**
     * Stays 0 until show sets it; sent as chatMemberId by both requests and passed to
     * ChatupHelper.
     */
    internal var memberId = 0
    /**
     * Receives true when a chat-up counts as sent and false otherwise; dismiss swaps it for a
     * no-op, so responses that arrive later reach nobody.
     */
    internal var callback: (Boolean)->Unit = {}

    /**
     * Backing list read directly by the adapter and the view holders, so notifyDataSetChanged must
     * follow every change.
     */
    internal val datas = ArrayList<ChatupBean>()
    /**
     * Registered only between show and dismiss; each broadcast refetches the whole list.
     */
    private val dataChangedReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            initData()
        }
    }

    /**
     * initView has to run before the cache is read because that path calls adapter!!. Parsing sits
     * inside runCatching, and addAll only runs once fromJson has returned, so corrupt JSON leaves
     * the list empty instead of crashing the dialog.
     */
    init {
        setWindowAttributes()
        setContentView(binding.root)
        initView()
        Util.spReadString("chat_up_list_${Util.self().id}")?.run {
            if(isNotEmpty()) {
                runCatching {
                    datas.addAll(Gson().fromJson(this, object : TypeToken<ArrayList<ChatupBean>>(){}.type))
                    binding.chatupList.adapter!!.notifyDataSetChanged()
                    if(datas.isNotEmpty())
                        binding.emptyLayout.visibility = View.GONE
                    else
                        binding.emptyLayout.visibility = View.VISIBLE
                }
            }
        }
        // Runs after the cache load so the server list replaces the cached one when it arrives.
        initData()
    }

    override fun dismiss() {
        super.dismiss()
        // The same dialog object is passed as the second argument of both Requester.post calls.
        Requester.cancelAll(this)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(dataChangedReceiver)
        PressEffectUtil.removePressEffect(binding.settingsButton, binding.emptyCloseButton, binding.emptySettingsButton)
        callback = {}
    }

    /**
     * Sets the target and callback before fetching and registering, so a refresh or auto request
     * triggered from here already uses them; show() comes last.
     */
    fun show(memberId: Int, callback: (Boolean)->Unit) {
        this.memberId = memberId
        this.callback = callback
        PressEffectUtil.addPressEffect(binding.settingsButton, binding.emptyCloseButton, binding.emptySettingsButton)
        initData()
        LocalBroadcastManager.getInstance(context).registerReceiver(dataChangedReceiver, IntentFilter("actionChatupDataChanged"))
        show()
    }

    /**
     * Both settings buttons open the settings screen, report false and close. The empty-state
     * close button only dismisses, so the callback is never called for it because dismiss replaces
     * it first.
     */
    private fun initView() {
        binding.chatupList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.chatupList.adapter = ChatupListAdapter()
        binding.settingsButton.setOnClickCallback {
            ChatupSettingsActivity.to(context)
            callback.invoke(false)
            dismiss()
        }
        binding.emptyCloseButton.setOnClickCallback {
            dismiss()
        }
        binding.emptySettingsButton.setOnClickCallback {
            ChatupSettingsActivity.to(context)
            callback.invoke(false)
            dismiss()
        }
    }

    /**
     * The list is requested with argument 1. On success the list is replaced, the empty layout is
     * toggled and the JSON is written back under the same key that init reads. There is no failure
     * override, so a failed fetch keeps the cached list on screen.
     */
    private fun initData() {
        api2.chatUpSetList(1, object : ApiRespListener<List<ChatupBean>>(){
            override fun onSuccess(t: List<ChatupBean>) {
                datas.clear()
                datas.addAll(t)
                binding.chatupList.adapter!!.notifyDataSetChanged()
                if(datas.isNotEmpty())
                    binding.emptyLayout.visibility = View.GONE
                else
                    binding.emptyLayout.visibility = View.VISIBLE
                Util.spWrite("chat_up_list_${Util.self().id}", Gson().toJson(t, object : TypeToken<ArrayList<ChatupBean>>(){}.type))
                // An empty server list leads to one default chat-up request, guarded by
                // invokeJustOnce.
                if (datas.isEmpty()) {
                    requestByEmpty()
                }
            }
        })
    }

    /**
     * Posts with isDefault=1 and no chatUpId, and neither shows the loading dialog nor dismisses
     * this one. Code 0 logs a "chatup" event with gender and chatSource and shows the success
     * toast. Code 20003 shows the server message instead. Both of these mark the member and report
     * true.
     */
    private fun requestByEmpty() {
        if (invokeJustOnce)
            return
        invokeJustOnce = true
        Requester
            .post("privateChat/anchorChatUp", this)
            .addParam("chatSource", chatSource)
            .addParam("chatVersion", 0)
            .addParam("isDefault", 1)
            .addParam("chatMemberId", memberId)
            .start(BaseResponseBean::class.java){
                when {
                    it.parsedData.code == 20003 || it.parsedData.code == 0 -> {
                        if(it.parsedData.code == 0) {
                            val map = HashMap<String, String>().also {
                                it["gender"] = "${Util.self().gender}"
                                it["chatSource"] = "$chatSource"
                            }
                            DataRangerHelper.analytics("chatup", map)
                            Util.showToast("聊天成功~")
                        }
                        else
                            Util.showToast(it.parsedData.message)
                        ChatupHelper.mark(memberId)
                        callback.invoke(true)
                    }
                    // For 20011 a random chat-up is fetched. The callback fires only inside
                    // onSuccess, so a failed fetch reports nothing.
                    it.parsedData.code == 20011 -> {
                        api2.privateChatAnchorRandomChatUp(object : ApiRespListener<RandomChatUp>() {
                            override fun onSuccess(t: RandomChatUp) {
                                Util.showToast("聊天成功~")
                                // it here is still the outer response, so the code passed is
                                // always 20011. Null fields of the random chat-up become "" or 0.
                                ChatupHelper.processChatUpError(
                                    it.parsedData.code,
                                    memberId,
                                    ChatupBean(
                                        t.chatContent ?: "",
                                        t.chatType ?: 0,
                                        t.chatUpId ?: 0
                                    )
                                )
                                ChatupHelper.mark(memberId)
                                callback.invoke(true)
                            }
                        })
                    }
                    // 4029 shows the string resource toast and reports false, as does any other
                    // code.
                    it.parsedData.code == 4029 -> {
                        Util.showToast(Util.getString(R.string.onlineInvisibleEnableToast))
                        callback.invoke(false)
                    }
                    else -> {
                        callback.invoke(false)
                    }
                }
            }
    }

    /**
     * Posts the chosen chatUpId for the current memberId. Unlike requestByEmpty, code 20011
     * reports true at once, without a random fetch or mark.
     */
    internal fun send(chatup: ChatupBean) {
        Util.tryCatchInvoke {
            loadingDialog.show()
        }
        Requester.post("privateChat/anchorChatUp", this)
            .addParam("chatSource", chatSource)
            .addParam("chatVersion", 0)
            .addParam("chatMemberId", memberId)
            .addParam("chatUpId", chatup.chatUpId)
            .start(BaseResponseBean::class.java){
                when {
                    it.parsedData.code == 20003 || it.parsedData.code == 0 -> {
                        if(it.parsedData.code == 0) {
                            val map = HashMap<String, String>().also {
                                it["gender"] = "${Util.self().gender}"
                                it["chatSource"] = "$chatSource"
                            }
                            DataRangerHelper.analytics("chatup", map)
                            Util.showToast("聊天成功~")
                        }
                        else
                            Util.showToast(it.parsedData.message)
                        ChatupHelper.mark(memberId)
                        callback.invoke(true)
                    }
                    it.parsedData.code == 20011 -> {
                        callback.invoke(true)
                        Util.showToast("聊天成功~")
                    }
                    it.parsedData.code == 4029 -> {
                        Util.showToast(Util.getString(R.string.onlineInvisibleEnableToast))
                        callback.invoke(false)
                    }
                    else -> {
                        callback.invoke(false)
                    }
                }
                // Runs for every response code, after the branch has invoked the callback.
                ChatupHelper.processChatUpError(it.parsedData.code, memberId, chatup)
                // Both dismissals follow the callback on purpose: dismiss replaces callback with a
                // no-op, so calling it afterwards would drop the result.
                Util.tryCatchInvoke {
                    loadingDialog.dismiss()
                }
                Util.tryCatchInvoke {
                    dismiss()
                }
            }
    }

    /**
     * The transparent background and zero decor padding leave only the layout's own shape visible.
     * The window wraps its content, is centered, and dims what lies behind it by half.
     */
    private fun setWindowAttributes() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            val params: WindowManager.LayoutParams = attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5f)
        }
    }

    private inner class ChatupListAdapter: RecyclerView.Adapter<ChatupListViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatupListViewHolder {
            return ChatupListViewHolder(ChatupListItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ChatupListViewHolder, position: Int) {
            val item = datas[position]
            // position is 0-based, so the first row gets 1 in the chatup_position_ format.
            holder.binding.title.text = context.getString(R.string.chatup_position_, position + 1)
            val hasContent = item.chatContent.isNotEmpty()
            val hasImg = item.imgUrl.isNotEmpty()
            val hasVideo = item.videoUrl.isNotEmpty()
            val hasVoice = item.voiceUrl.isNotEmpty()
            // Type 1: when chatContent is non-empty, the voice label shows voiceDuration followed
            // by a mark, plus an image or video icon joined by addFlag1 if either URL exists; the
            // image wins when both do. With empty content the icon is shown alone. Text and
            // addFlag2 are always hidden.
            when (item.chatType) {
                1 -> {
                    if(hasContent) {
                        holder.binding.voice.visibility = View.VISIBLE
                        holder.binding.voice.text = "${item.voiceDuration}’’"
                        if(hasImg || hasVideo) {
                            holder.binding.imageOrVideo.setImageResource(if(hasImg) R.mipmap.icon_chatup_img else R.mipmap.icon_chatup_video)
                            holder.binding.addFlag1.visibility = View.VISIBLE
                            holder.binding.imageOrVideo.visibility = View.VISIBLE
                        }else {
                            holder.binding.addFlag1.visibility = View.GONE
                            holder.binding.imageOrVideo.visibility = View.GONE
                        }
                    }else {
                        holder.binding.imageOrVideo.setImageResource(if(hasImg) R.mipmap.icon_chatup_img else R.mipmap.icon_chatup_video)
                        holder.binding.voice.visibility =  View.GONE
                        holder.binding.addFlag1.visibility = View.GONE
                        holder.binding.imageOrVideo.visibility = View.VISIBLE
                    }
                    holder.binding.addFlag2.visibility = View.GONE
                    holder.binding.text.visibility = View.GONE
                }
                // Type 0: an image or video icon is shown when either URL exists, and the text is
                // joined to it by addFlag2 only if chatContent is non-empty. Without media the
                // text is shown alone. The voice views are hidden.
                0 -> {  //文字
                    if(hasImg || hasVideo) {
                        holder.binding.imageOrVideo.setImageResource(if(hasImg) R.mipmap.icon_chatup_img else R.mipmap.icon_chatup_video)
                        holder.binding.imageOrVideo.visibility = View.VISIBLE
                        if(hasContent) {
                            holder.binding.addFlag2.visibility = View.VISIBLE
                            holder.binding.text.visibility = View.VISIBLE
                            holder.binding.text.text = item.chatContent
                        }else {
                            holder.binding.addFlag2.visibility = View.GONE
                            holder.binding.text.visibility = View.GONE
                        }
                    }else {
                        holder.binding.imageOrVideo.visibility = View.GONE
                        holder.binding.addFlag2.visibility = View.GONE
                        holder.binding.text.visibility = View.VISIBLE
                        holder.binding.text.text = item.chatContent
                    }
                    holder.binding.voice.visibility = View.GONE
                    holder.binding.addFlag1.visibility = View.GONE
                }
                else -> {
                    holder.binding.text.text = item.chatContent
                    holder.binding.text.visibility = View.VISIBLE
                    holder.binding.imageOrVideo.setImageResource(if(hasImg) R.mipmap.icon_chatup_img else R.mipmap.icon_chatup_video)
                    holder.binding.imageOrVideo.visibility = View.VISIBLE
                    holder.binding.voice.text = "${item.voiceDuration}’’"
                    holder.binding.voice.visibility = if(hasVoice) View.VISIBLE else View.GONE
                    holder.binding.addFlag1.visibility = if(hasVoice) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Reads datas live, so the count changes as soon as initData or the cache load edits the
         * list.
         */
        override fun getItemCount() = datas.size

    }

    /**
     * The position is read at click time. A holder that is no longer bound returns -1, so
     * datas[-1] throws; the empty catch swallows it and the click does nothing.
     */
    inner class ChatupListViewHolder(val binding: ChatupListItemBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.sendButton.setOnClickCallback {
                try {
                    val item = datas[bindingAdapterPosition]
                    send(item)
                }catch (_: Throwable) {
                }
            }
        }
    }
}
