/*
 * Encrypts, signs and tags every outgoing request that has a body, then decrypts the JSON envelope
 * of each response before the caller sees it. On the way out, it adds fixed and per-call headers
 * and AES-encrypts the body. It signs an MD5 digest of the lowercased headers, a key and the
 * ciphertext, then adds device headers and sends the request as a POST. On the way back, it saves
 * the gap between the server clock and the device clock from a response header. Later calls add
 * that stored gap to their timestamp header.
 */
package cmn.rcf.ffd.base_api_net

import android.util.Log
import cmn.rcf.ffd.base_api_net.utils.AesUtil
import cmn.rcf.ffd.base_api_net.utils.MD5Util
import app.common.StringDecoder
import cmn.rcf.ffd.pl190.host668.DeviceUtils
import cmn.rcf.ffd.base_api_net.utils.SharedPreUtils
import cmn.rcf.ffd.pl190.host668.StrongContext
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import app.settings.Settings
import app.util.LogUtil

class RequestInterceptor : Interceptor {


    private var isOpenLog: Boolean = true

    private val TAG: String = StringDecoder.decode("", "")

    private val AESKEY = StringDecoder.decode("", "")
    private val PARAMSKEY = StringDecoder.decode("", "")


    //获取请求参数
    private fun getRequestInfo(request: Request?): String {
        if (request == null) return ""
        if (request.body == null) return ""

        try {
            val buffer = Buffer()
            request.body!!.writeTo(buffer)
            return buffer.readString(Charset.forName(StringDecoder.decode("", "")))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }

    private fun logI(msg: String) {
        LogUtil.logMessage(TAG, "" + msg)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        isOpenLog = true
        var request = chain.request()
        var responseProceed: Response


        Charset.forName(StringDecoder.decode("", ""))

        // Requests without a body skip header, encryption and signing work and are sent as they
        // are.
        val requestBody = request.body
        if (requestBody != null) {
            // request
            val mediaType = requestBody.contentType()
            logI(StringDecoder.decode("", "") + mediaType)
            try {

                // The plain body is read here because both the ciphertext and the signature are
                // derived from this text.
                val requestInfo = getRequestInfo(request)

                val builder = request.newBuilder()
                builder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                builder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                builder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // The UUID is regenerated and hashed on every call, so this header differs between
                // requests.
                builder.addHeader(StringDecoder.decode("", ""), MD5Util.getMD5code(UUID.randomUUID().toString()))
                if (Settings.debugMode == true) {
                    builder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
                else {
                    builder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
                val currentTimestamp = System.currentTimeMillis() / 1000
                // The timestamp is device seconds plus the stored server offset; for example, a
                // device clock of 1000 and a stored offset of 30 send 1030.
                builder.addHeader(StringDecoder.decode("", ""), "" + (currentTimestamp + SharedPreUtils.getInstance().getInt(StringDecoder.decode("", ""), 0)))
                builder.addHeader(StringDecoder.decode("", ""), "" + UUID.randomUUID())
                builder.addHeader(StringDecoder.decode("", ""), Settings.profileName)
                // Building here fixes request.headers to exactly the headers added so far, so the
                // signature and device headers added later are not part of the signed string.
                request = builder.build()


                val url = request.url.toString()
                logI(StringDecoder.decode("", "") + url)

                val inputStr = AesUtil.encrypt(requestInfo)
                logI(StringDecoder.decode("", "") + requestInfo)
                // 拼接请求头
                val stringBuild = StringBuilder()
                val header = request.headers
                var i = 0
                val len = header.size
                while (i < len) {
                    val name = header.name(i)
                    val value = header.value(i)
                    // Each header becomes name=value&, in the order the headers appear in the
                    // request.
                    stringBuild.append(name + "=" + value + "&")
                    i++
                }
                // Removes the trailing ampersand left by the loop.
                stringBuild.replace(stringBuild.length - 1, stringBuild.length, "")

                val headerKeyValue = stringBuild.toString().lowercase(Locale.ROOT)
                val md5 = MD5Util.getMD5code(headerKeyValue + PARAMSKEY + inputStr)
                // Only the ten characters at index 5 through 14 of the digest are sent as the
                // signature.
                val sign = md5.substring(5, 15)

                builder.addHeader(StringDecoder.decode("", ""), sign)
                builder.addHeader(StringDecoder.decode("", ""), DeviceUtils.getWebUA())
                builder.addHeader(StringDecoder.decode("", ""), DeviceUtils.getAndroidId(StrongContext.getApplication()))
                builder.addHeader(StringDecoder.decode("", ""), DeviceUtils.getOaId())

                // The ciphertext replaces the original body and keeps its media type; builder.post
                // makes the request a POST whatever its original method was.
                val encryptedBody = RequestBody.create(mediaType, inputStr)

                builder.post(encryptedBody)
                request = builder.build()

                logI(StringDecoder.decode("", "") + request.headers)
            } catch (e: Exception) {
                Log.e(TAG, StringDecoder.decode("", "") + e)
                // On failure, the request is sent as last assigned; a failure before the first
                // build sends the original, unmodified request.
                return chain.proceed(request)
            }
        }

        responseProceed = chain.proceed(request)

        // 返回解析响应时间
        val datetimeString = responseProceed.headers.get(StringDecoder.decode("", ""))
        if (datetimeString != null) {
            // The offset is server seconds minus device seconds; for example, a server value of
            // 1030 and a device value of 1000 store 30.
            val deltaInSeconds = datetimeString.toLong() - (System.currentTimeMillis() / 1000)
            SharedPreUtils.getInstance().putInt(StringDecoder.decode("", ""), deltaInSeconds.toInt())
        }

        val responseBody = responseProceed.body
        if (responseBody == null) {
            LogUtil.logMessage(TAG, StringDecoder.decode("", ""))
            responseProceed = chain.proceed(request)
            return responseProceed
        }

        try {
            // Can re-use the bytes
            val source = responseBody.source()
            // Asking for Long.MAX_VALUE buffers the whole body, so the clone below can be read
            // without draining the source.
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()

            var charset = Charset.forName(StringDecoder.decode("", ""))
            val contentType = responseBody.contentType()
            if (contentType != null) {
                // A charset declared by the response overrides the default.
                charset = contentType.charset(charset)
            }

            val clone = buffer.clone()

            var json = clone.readString(charset!!)

            // 提取内容
            val jsonObject = JSONObject(json)
            // The envelope must hold a string data field, a string message and an integer code; a
            // missing field throws and the original response is returned.
            val dataStr = jsonObject.getString(StringDecoder.decode("", ""))
            val message = jsonObject.getString(StringDecoder.decode("", ""))
            val code = jsonObject.getInt(StringDecoder.decode("", ""))

            // 解码内容
            val decrypted = AesUtil.decrypt(dataStr, AESKEY)

            var dataJson = StringDecoder.decode("", "")
            // The decrypted text is used only when it is non-null, non-empty and unequal to the
            // decoded comparison string.
            if (decrypted != null && decrypted.isNotEmpty() && StringDecoder.decode("", "") != decrypted) {
                dataJson = decrypted
            }

            var result = JSONObject()

            // The data is nested as a JSON object, so text that does not parse as an object throws
            // and falls back to the original response.
            result.put(StringDecoder.decode("", ""), JSONObject(dataJson))
            result.put(StringDecoder.decode("", ""), message)
            result.put(StringDecoder.decode("", ""), code)


            logI(StringDecoder.decode("", "") + request.url + StringDecoder.decode("", "") + result)

            val urlStr = request.url.toString()
            if (urlStr.endsWith(StringDecoder.decode("", ""))) {
                StringDecoder.decode("", "")
                val sb = StringBuilder()
                sb.append(StringDecoder.decode("", ""))
                        .append(code).append(StringDecoder.decode("", ""))
                        .append(message).append(StringDecoder.decode("", "")).append(result)
            }

            val jsonResult = result.toString()

            // The replacement body carries the rebuilt envelope under the response's original
            // content type.
            val responseReplace = ResponseBody.create(contentType, jsonResult)

            responseProceed = responseProceed.newBuilder().body(responseReplace).build()
        } catch (e: Exception) {
            // Because only a clone of the buffer was read, the original response returned here
            // still has its full body.
            LogUtil.logMessage(TAG, StringDecoder.decode("", "") + e)
            return responseProceed
        }

        return responseProceed
    }
}
