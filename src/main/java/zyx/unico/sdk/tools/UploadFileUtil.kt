/*
 * Uploads local files to a UCloud UFile bucket and reports progress through callbacks that carry a
 * status, byte counts and the resulting URLs. Each public entry point checks its input, takes a
 * fresh id from currentTaskId and lists it in taskIdList. It then passes files to innerUploadFile,
 * which builds the storage client from the account held in AppConfigs. Several files go one at a
 * time, each started from the previous file's SUCCESS callback. Under the object's lock, cancel
 * removes an id, and every upload callback goes silent once its id is gone.
 */
package zyx.unico.sdk.tools

import cn.ucloud.ufile.UfileClient
import cn.ucloud.ufile.api.ApiError
import cn.ucloud.ufile.api.`object`.ObjectConfig
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization
import cn.ucloud.ufile.bean.PutObjectResultBean
import cn.ucloud.ufile.bean.UfileErrorBean
import cn.ucloud.ufile.http.BaseHttpCallback
import cn.ucloud.ufile.util.MimeTypeUtil

import com.tencent.bugly.crashreport.CrashReport

import java.io.File

import okhttp3.Request

import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.basic.exceptions.UFileUploadFailureException
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.tools.file.UFileSigner

object UploadFileUtil {
    /**
     * SUCCESS and FAILED end a task, while UPLOADING may repeat; in the multi-file path only the
     * last file's success is reported as SUCCESS.
     */
    enum class UploadStatus {
        UPLOADING, SUCCESS, FAILED
    }

    /**
     * 上传多个文件
     * @param callback (status, uploadSize, totalSize, results) 上传状态、已上传文件大小、文件总大小、返回每个文件在文件服务器上的访问地址
     * @return 上传任务ID
     */
    fun uploadFiles(files: Array<String>, callback: (status: UploadStatus, uploadSize: Long, totalSize: Long, results: List<String>) -> Unit): Int {
        // An empty array is reported to crash reporting and fails at once, with -1 as the task id.
        if (files.isEmpty()) {
            CrashReport.postCatchedException(NullPointerException("upload files count is NULL"))
            callback.invoke(UploadStatus.FAILED, 0, 0, emptyList())
            return -1
        }
        // Paths are not checked for existence here, unlike in uploadFile, and a missing path adds
        // 0 bytes to the total.
        return uploadFiles(files.map {
            File(it)
        }.toTypedArray(), callback)
    }

    /**
     * 上传单个文件
     * @param callback (status, uploadSize, totalSize, result) 上传状态、已上传文件大小、文件总大小、返回文件在文件服务器上的访问地址
     * @return 上传任务ID
     */
    fun uploadFile(filePath: String, callback: (status: UploadStatus, uploadSize: Long, totalSize: Long, result: String) -> Unit): Int {
        // A missing file fails before any id is taken, and the result string carries the error
        // text instead of a URL.
        if (!File(filePath).exists()) {
            callback.invoke(UploadStatus.FAILED, 0, 0, "upload file is not exist: $filePath")
            return -1
        }
        return uploadFile(File(filePath), callback)
    }

    /**
     * 停止一个正在进行的上传任务
     */
    fun cancel(taskId: Int): Boolean {
        // Only removes the id: the upload callbacks then find it missing and return early, so the
        // caller hears nothing more. Returns false when the id is unknown or its task has already
        // ended.
        synchronized(this) {
            return taskIdList.remove(taskId)
        }
    }

    /**
     * 上传多个文件
     * @param callback (status, uploadSize, totalSize, results) 上传状态、已上传文件大小、文件总大小、返回每个文件在文件服务器上的访问地址
     * @return 上传任务ID
     */
    private fun uploadFiles(files: Array<File>, callback: (status: UploadStatus, uploadSize: Long, totalSize: Long, remoteFiles: List<String>) -> Unit): Int {
        val totalSize = files.map {
            it.length()
        }.sum()
        var uploadSize = 0L // 记录上传的总数量
        var doneSize = 0L // bytes of the files already uploaded
        val emptyResult = mutableListOf<String>()
        val result = mutableListOf<String>()
        var i = 0
        val taskId: Int
        // The counter is only touched under the object's lock, so concurrent calls get distinct
        // ids, starting at 1.
        synchronized(this) {
            taskId = ++currentTaskId
            taskIdList.add(taskId)
        }
        // Uploads files[i] and is called once to start and again from each SUCCESS, so files go
        // strictly one after another. Here and in its lambda, this is the UploadFileUtil object,
        // so the lock matches the one cancel uses.
        fun uploadFile() {
            synchronized(this) {
                if (!taskIdList.contains(taskId)) {
                    return
                }
            }
            if (i == files.size) {
                return
            }
            // Example with files of 100 and 300 bytes: progress of 50 on the first reports 50/400,
            // and its SUCCESS sets doneSize to 100. Progress of 120 on the second then reports
            // 220/400, and the final SUCCESS reports 400/400 with both URLs.
            innerUploadFile(taskId, files[i]) { status, fileUploadSize, _, remoteFile ->
                // fileUploadSize counts the current file's bytes so far (its length on SUCCESS).
                uploadSize = doneSize + fileUploadSize
                when (status) {
                    UploadStatus.UPLOADING -> {
                        callback.invoke(status, uploadSize, totalSize, emptyResult)
                    }
                    // One failure ends the whole batch: the id is dropped, and URLs gathered so
                    // far are not passed on.
                    UploadStatus.FAILED -> {
                        synchronized(this) {
                            taskIdList.remove(taskId)
                        }
                        callback.invoke(status, uploadSize, totalSize, emptyResult)
                    }
                    UploadStatus.SUCCESS -> {
                        result.add(remoteFile)
                        doneSize = uploadSize
                        i++
                        if (i == files.size) {
                            // Only the last file's success reaches the caller as SUCCESS, with
                            // URLs in file order; earlier ones go out as UPLOADING with an empty
                            // list.
                            synchronized(this) {
                                taskIdList.remove(taskId)
                            }
                            callback.invoke(status, uploadSize, totalSize, result)
                        } else {
                            callback.invoke(UploadStatus.UPLOADING, uploadSize, totalSize, emptyResult)
                        }
                        // After the last file the id is already gone, so this call returns at the
                        // membership check.
                        uploadFile()
                    }
                }
            }
        }
        // With no storage account configured, the FAILED callback runs synchronously, before the
        // id is returned.
        uploadFile()
        return taskId
    }

    /**
     * 上传单个文件
     * @param callback (status, uploadSize, totalSize, remoteFile) 上传状态、已上传文件大小、文件总大小、返回文件在文件服务器上的访问地址
     * @return 上传任务ID
     */
    private fun uploadFile(file: File, callback: (status: UploadStatus, uploadSize: Long, totalSize: Long, remoteFile: String) -> Unit): Int {
        val taskId: Int
        synchronized(this) {
            taskId = ++currentTaskId
            taskIdList.add(taskId)
        }
        innerUploadFile(taskId, file) { status, uploadSize, totalSize, remoteFile ->
            if (status == UploadStatus.SUCCESS || status == UploadStatus.FAILED) {
                // 上传完成后，移除任务ID
                synchronized(this) {
                    taskIdList.remove(taskId)
                }
            }
            callback.invoke(status, uploadSize, totalSize, remoteFile)
        }
        return taskId
    }

    /**
     * 内部方法：上传单个文件
     * @param callback (status, uploadSize, totalSize, remoteFile) 上传状态、已上传文件大小、文件总大小、返回文件在文件服务器上的访问地址
     */
    private fun innerUploadFile(taskId: Int, file: File, callback: (status: UploadStatus, uploadSize: Long, totalSize: Long, remoteFile: String) -> Unit) {
        val ucBean = AppConfigs.get().ucAccountBean
        if (ucBean != null) {
            val info = AppUserController.self()
            // The remote name is the user's id (0 if none), the time in milliseconds and the
            // File's hash code, plus the local extension; for user 42 and a.jpg this gives
            // 42_<millis>_<hash>.jpg.
            val remoteName = "${info?.id ?: 0}_${System.currentTimeMillis()}_${file.hashCode()}.${file.extension}"
            val fileLength = file.length()
            var uploadSize = 0L
            // Set once onResponse has run, so an error reported after a successful response is not
            // turned into FAILED.
            var uploaded = false
            UfileClient.`object`(
                    UfileObjectLocalAuthorization(ucBean.publicKey, ucBean.privateKey, UFileSigner()),
                    ObjectConfig(ucBean.region, ucBean.proxySuffix)
            ).putObject(file, MimeTypeUtil.getMimeType(file)).nameAs(remoteName).toBucket(ucBean.bucket).executeAsync(object : BaseHttpCallback<PutObjectResultBean, UfileErrorBean>() {
                override fun onProgress(bytesWritten: Long, contentLength: Long) {
                    // The label is needed because a bare this here is the anonymous callback,
                    // while the lock must be the one cancel uses.
                    synchronized(this@UploadFileUtil) {
                        if (!taskIdList.contains(taskId)) {
                            return
                        }
                    }
                    uploadSize = bytesWritten
                    callback.invoke(UploadStatus.UPLOADING, bytesWritten, contentLength, "")
                }

                override fun onResponse(response: PutObjectResultBean?) {
                    synchronized(this@UploadFileUtil) {
                        if (!taskIdList.contains(taskId)) {
                            return
                        }
                    }
                    uploaded = true
                    val filePath = "http://${ucBean.bucket}.${ucBean.region}.${ucBean.proxySuffix}/$remoteName"
                    requestUFileSaveUploadRecord(filePath)
                    callback.invoke(UploadStatus.SUCCESS, fileLength, fileLength, filePath)
                }

                override fun onError(request: Request?, error: ApiError?, response: UfileErrorBean?) {
                    synchronized(this@UploadFileUtil) {
                        if (!taskIdList.contains(taskId)) {
                            return
                        }
                    }
                    if (!uploaded){
                        CrashReport.postCatchedException(UFileUploadFailureException(error, response))
                        callback.invoke(UploadStatus.FAILED, uploadSize, fileLength, "")
                    }
                }
            })
        } else {
            callback.invoke(UploadStatus.FAILED, 0L, 0L, "")
        }
    }

    /**
     * Passes the URL to api2.uFileSaveUploadRecord; its failures are ignored, so the upload's
     * result does not depend on it.
     */
    private fun requestUFileSaveUploadRecord(url: String) {
        api2.uFileSaveUploadRecord(url, object : ApiRespListener<Any>() {
            override fun onFailure(e: Throwable) {}
        })
    }

    private var currentTaskId = 0
    /**
     * Ids of tasks still running, and being listed is what lets a task's callbacks through; it is
     * read and changed only under the object's lock.
     */
    private val taskIdList = mutableListOf<Int>()
}
