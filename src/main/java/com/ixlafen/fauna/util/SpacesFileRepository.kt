/*
 * Fetches a file by key from the app's server with OkHttp and stores it in the cache directory.
 * downloadFile() enqueues the request on OkHttp's own threads, and every outcome, whether failure
 * or success, is posted to the main looper so that the callback may touch views.
 */
package com.ixlafen.fauna.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixlafen.fauna.serverUrl
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads objects of the file storage (clinician signatures, clinic logos) into the app's cache.
 */
class SpacesFileRepository(private val appContext: Context) {

    private val client = OkHttpClient()

    /**
     * Downloads serverUrl + "files/" + key and calls back on the main thread with the local file,
     * or with null and the exception when the download failed.
     */
    fun downloadFile(key: String, callback: (File?, Exception?) -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        val request = Request.Builder().url(serverUrl + "files/" + key).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback(null, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // A non-2xx answer becomes an IOException, so it reaches the same catch as
                        // a failed read or write and the callback gets null plus that exception.
                        if (!it.isSuccessful) throw IOException("Download of $key failed: ${it.code()}")
                        // Slashes become underscores so that the key names a single file directly
                        // in cacheDir. For example, logos/a.png is saved as logos_a.png, and a
                        // later download of the same key overwrites it.
                        val file = File(appContext.cacheDir, key.replace('/', '_'))
                        // The body stream is copied straight to disk, and use closes the file even
                        // if the copy throws.
                        file.outputStream().use { output -> it.body()!!.byteStream().copyTo(output) }
                        mainHandler.post { callback(file, null) }
                    }
                } catch (e: IOException) {
                    mainHandler.post { callback(null, e) }
                }
            }
        })
    }
}
