package zyx.unico.sdk.tools

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Checks Chinese resident ID card numbers: the 15-digit form by its birth date, the 18-digit form
 * by its birth date and its check character.
 */
object IdcardUtil {

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val checkCodes = "10X98765432"

    fun validate15IDCard(idcard: String): Boolean =
        idcard.length == 15 && idcard.all { it.isDigit() } && isDate("19" + idcard.substring(6, 12))

    fun validate18Idcard(idcard: String): Boolean {
        if (idcard.length != 18) return false
        val body = idcard.substring(0, 17)
        if (!body.all { it.isDigit() } || !isDate(idcard.substring(6, 14))) return false
        val sum = body.indices.sumOf { (body[it] - '0') * weights[it] }
        return checkCodes[sum % 11] == idcard[17].uppercaseChar()
    }

    private fun isDate(yyyyMMdd: String): Boolean = try {
        SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }.parse(yyyyMMdd) != null
    } catch (e: Exception) {
        false
    }
}
