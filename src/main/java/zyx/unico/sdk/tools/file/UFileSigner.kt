package zyx.unico.sdk.tools.file

import android.util.Base64
import cn.ucloud.ufile.auth.sign.Signer
import cn.ucloud.ufile.auth.sign.UfileSignatureException
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs UCloud UFile requests on the device: the request signature is the Base64 HMAC-SHA1 of the
 * string to sign under the private key, the bucket signature the hex SHA-1 of its data.
 */
class UFileSigner : Signer {

    override fun signature(privateKey: String, data: String): String = try {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(privateKey.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        Base64.encodeToString(mac.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        throw UfileSignatureException(e)
    }

    override fun signatureBucket(data: String): String = try {
        MessageDigest.getInstance("SHA-1").digest(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        throw UfileSignatureException(e)
    }
}
