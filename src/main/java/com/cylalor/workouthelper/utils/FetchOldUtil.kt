/*
 * Downloads, one at a time, each id that DownloadManager lists once loading finishes. init records
 * the application, stops early when Analytics is unavailable, and otherwise starts the first
 * download after the load. Each onSuccess calls downloadNext, which advances the shared index and
 * starts the next id with the same listener. onError only logs, so the chain stops at the first
 * failure.
 */
package com.cylalor.workouthelper.utils

import android.app.Application
import android.content.Context
import android.util.Log
import workoutdata.Analytics
import downloads.DownloadManager

object FetchOldUtil {

    /**
     * This stays null until the load callback runs, and downloadNext does nothing while it is
     * null.
     */
    private var downloadIds: List<Long>? = null
    private var currentIndex = 0
    private var currentId = 0L
    private var application: Application? = null

    private val downloadListener: Analytics.DownloadCallback =
        object : Analytics.DownloadCallback {
            override fun onError(s: String?) {
                Log.e("FetchOldUtil", "onError  " + "ID = " + currentId + ", error = " + s)
            }

            override fun onSuccess() {
                Log.e(
                    "FetchOldUtil",
                    "onSuccess" +
                            "共" + downloadIds?.size + "个" +
                            "，已成功" + (currentIndex + 1) + "个 id = " + currentId
                )
                // 成功完成下载
                downloadNext()
            }

            override fun onProgress(i: Int) {
                Log.e("FetchOldUtil", "onProgress  " + "ID = " + currentId + ", progress = " + i)
            }
        }

    // 开启下载
    private fun downloadNext() {
        if (downloadIds == null) {
            return
        }

        // The index is advanced before the bounds check. With 3 ids, a success at index 2 makes it
        // 3, which fails 3 <= 2 and logs completion.
        currentIndex++

        if (currentIndex <= downloadIds!!.size - 1) {
            currentId = downloadIds!![currentIndex]
            Analytics.getInstance().download(application, currentId.toInt()).setCallback(downloadListener)
        } else {
            Log.e("FetchOldUtil", "download complete")
        }
    }

    // 初始化：プリロード
    fun init(context: Context) {
        // The cast throws ClassCastException if applicationContext is not an Application.
        application = context.applicationContext as Application

        // Returning here skips the load, so any ids from an earlier call stay in place.
        if (!Analytics.getInstance().isAvailable) return

        // 开始下载
        DownloadManager.load(context) {
            // The order of the map's keys sets the download order.
            downloadIds = DownloadManager.downloadMap.keys.toList()

            // An empty map ends the load callback without starting any download.
            if (downloadIds.isNullOrEmpty()) {
                return@load
            }

            // Resetting the index lets a later init restart from the first id.
            currentIndex = 0
            currentId = downloadIds!![currentIndex]
            Analytics.getInstance().download(context, currentId.toInt()).setCallback(downloadListener)
        }
    }
}
