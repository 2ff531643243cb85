package zyx.unico.sdk.basic.exceptions

import cn.ucloud.ufile.api.ApiError
import cn.ucloud.ufile.bean.UfileErrorBean

/** A failed UFile upload, with the client's error and the server's answer, for crash reports. */
class UFileUploadFailureException(val error: ApiError?, val response: UfileErrorBean?) :
    Exception("UFile upload failed: $error; response: $response")
