/*
 * Starts a one-shot countdown after which, unless the customer-service account has written first,
 * the server is asked to send the automatic customer-service message. A private message whose
 * sender ID equals customerServiceMemberId cancels the countdown. A finished API call, whether it
 * succeeds or fails, also cancels it. A non-null messageTimer means a countdown is pending. The
 * receive listener is registered once, on first access to the object.
 */
package zyx.unico.sdk.main.letter

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.sdk.rong.RongIMManager2
import zyx.unico.sdk.tools.logger.LogRecordUtil

object CustomerServiceMessageHelper {

    private val minSecond = 10
    /**
     * Compared as text with the sender ID of each incoming private message, so it must be set
     * before the reply is expected.
     */
    var customerServiceMemberId: Int = 0
    private var messageTimer: Timer? = null
    private val messageReceivedListener: (message: Message) -> Unit = { message ->
        LogRecordUtil.record("appLogTest", "客服自动回复消息 收到消息 发送者的ID=${message.senderUserId} customerServiceMemberId =${customerServiceMemberId}")
        if (message.conversationType == Conversation.ConversationType.PRIVATE && message.senderUserId == customerServiceMemberId.toString()) {
            LogRecordUtil.record("appLogTest", "客服自动回复消息 收到客服消息 结束任务")
            stopCustomerServiceRunnable()
        }
    }
    private var waitCustomerServiceResponseTime: Long = 10000L

    init {
        RongIMManager2.registerMessageReceiveListener(messageReceivedListener)
    }

    fun startCustomerServiceRunnable() {
        LogRecordUtil.record("appLogTest", "客服自动回复消息 任务开启")
        // While a countdown is pending, further starts are ignored rather than rescheduled.
        if (messageTimer != null) {
            return
        }
        // nextInt(10) yields 0..9, so the delay is 10000 to 19000 ms; a draw of 4 gives 14000 ms.
        waitCustomerServiceResponseTime = minSecond * 1000L + Random().nextInt(minSecond) * 1000L
        messageTimer = Timer()
        messageTimer?.schedule(object : TimerTask() {
            override fun run() {
                sendCustomerMsg()
            }
        }, waitCustomerServiceResponseTime)
    }

    private fun stopCustomerServiceRunnable() {
        // A cancelled Timer cannot be rescheduled, so it is dropped and
        // startCustomerServiceRunnable builds a new one next time.
        messageTimer?.cancel()
        messageTimer = null
        LogRecordUtil.record("appLogTest", "客服自动回复消息 任务结束")
    }

    private fun sendCustomerMsg() {
        LogRecordUtil.record("appLogTest", "客服自动回复消息 调用自动回复接口")
        api2.sendCustomerMsg(object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                LogRecordUtil.record("appLogTest", "客服自动回复消息 接口调用成功")
                // Clearing the timer here lets a later start schedule a fresh countdown.
                stopCustomerServiceRunnable()
                super.onSuccess(t)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                LogRecordUtil.record("appLogTest", "客服自动回复消息 接口调用失败")
                stopCustomerServiceRunnable()
            }
        })
    }
}
