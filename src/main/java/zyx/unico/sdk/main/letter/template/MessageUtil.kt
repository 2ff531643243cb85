package zyx.unico.sdk.main.letter.template

import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * Reads the chat-up marks (chatUpType, chatSource) that the server puts in a message's JSON or in
 * its extra JSON.
 */
object MessageUtil {

    fun extractChatUpType(content: MessageContent?): Int = chatUpInfo(content)?.optInt("chatUpType") ?: 0

    fun extractChatSource(content: MessageContent?): Any = chatUpInfo(content)?.opt("chatSource") ?: 0

    private fun chatUpInfo(content: MessageContent?): JSONObject? {
        val json = try { JSONObject(String(content?.encode() ?: return null)) } catch (e: Exception) { return null }
        if (json.has("chatUpType")) return json
        return try { JSONObject(json.optString("extra")) } catch (e: Exception) { null }
    }
}
