/*
 * Measures app caches and finds APK files on external storage. getAppInfos turns installed
 * non-system apps into AppProcessInfo records and sizes each external cache through
 * getExternalCacheSize, which sums the directory tree with getDirSize and getFileSize.
 * scanDownload emits .apk files under this app's external cache path. formatSize turns byte counts
 * into display strings, and getApkIcon reads the icon from an APK file.
 */
package app.util2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.example.myapplication.bean.AppProcessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat

object CacheUtil {
    private const val tag = "CacheUtil"

    //获取文件大小，文件不存在时创建该文件
    private fun getFileSize(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            // available() on a freshly opened stream is taken as the file length; use closes the
            // stream afterwards.
            size = FileInputStream(file).use { it.available().toLong() }
        } else {
            file.createNewFile()
            Log.e(tag, "获取文件大小不存在!")
        }
        return size
    }

    fun getApkIcon(context: Context, apkPath: String?): Drawable? {
        val pm = context.packageManager
        val pkgInfo = if (apkPath == null) null else pm.getPackageArchiveInfo(
            apkPath,
            PackageManager.GET_ACTIVITIES
        )
        if (pkgInfo != null) {
            // Both source paths point at the APK file so that loadIcon reads resources from that
            // archive. A null path, an archive that cannot be parsed, or a failing loadIcon all
            // return null.
            val appInfo = pkgInfo.applicationInfo
            /* 必须加这两句 */appInfo.sourceDir = apkPath
            appInfo.publicSourceDir = apkPath
            try {
                return appInfo.loadIcon(pm)
            } catch (e: Exception) {
            }
        }
        return null
    }


    /**
     * Cold flow run on Dispatchers.IO. With isCache true, it emits only apps whose cache size is
     * above zero, sets path to that cache directory, and waits 100 ms after each non-system app.
     * With isCache false, it emits every non-system app with memory set and path left unset.
     */
    fun getAppInfos(context: Context, isCache: Boolean): Flow<AppProcessInfo> {
        return flow {
            val packageManager: PackageManager = context.packageManager
            val applications =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            for (applicationInfo in applications) {
                val appProcessInfo = AppProcessInfo()
                appProcessInfo.isSystem =
                    applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                val icon = applicationInfo.loadIcon(context.packageManager)
                val appName = applicationInfo.loadLabel(context.packageManager).toString()
                appProcessInfo.icon = icon
                appProcessInfo.appName = appName
                appProcessInfo.packName = applicationInfo.packageName
                try {
                    if (appProcessInfo.isSystem == false) {
                        val packageContext =
                            context.createPackageContext(applicationInfo.packageName, Context.CONTEXT_IGNORE_SECURITY)
                        appProcessInfo.memory =
                            getExternalCacheSize(packageContext)
                        if (isCache) {
                            if ((appProcessInfo.memory ?:0L) > 0) {
                                appProcessInfo.path =
                                    packageContext.externalCacheDir?.absolutePath
                                emit(appProcessInfo)
                            }
                            delay(100)
                        } else {
                            emit(appProcessInfo)
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * If listFiles returns null, as it does for a non-directory or an I/O error, or any step
     * throws, the loop stops and returns the sum so far. So an unreadable or empty directory gives
     * 0.
     */
    fun getDirSize(f: File): Long {
        var size: Long = 0
        try {
            val flist = f.listFiles()
            var i = 0
            while (i < flist.size) {
                size += if (flist[i].isDirectory) {
                    getDirSize(flist[i])
                } else {
                    getFileSize(flist[i])
                }
                i++
            }
        } catch (e: Exception) {
        }
        return size
    }

    /**
     * Returns 0 when external storage is not mounted or its state cannot be read. A null
     * externalCacheDir throws at the assertion, which is caught and logged, leaving 0.
     */
    fun getExternalCacheSize(context: Context): Long {
        var size: Long = 0
        // 判断SD卡是否已挂载
        try {
            if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                return 0
            }
        } catch (e: Exception) {
            return 0
        }
        val storageDir: File?
        try {
            storageDir = context.externalCacheDir
            size += getDirSize(storageDir!!)
            Log.d(tag, context.externalCacheDir.toString() + "    " + size)
        } catch (e: Exception) {
            try {
                Log.e(tag, e.message + e.cause)
            } catch (ex: Exception) {
            }
        }
        return size
    }

    /**
     * Depth-first walk that waits 10 ms before checking each regular file. It runs in the
     * collector's context, and the delays let it be cancelled.
     */
    suspend fun scan(
        dir: File,
        flowCollector: FlowCollector<File>
    ) {
        val files = FileUtils.listFilesInDir(dir)
        for (file in files) {
            if (file.isDirectory) {
                scan(file, flowCollector)
            } else {
                delay(10)
                if (file.absolutePath.endsWith(".apk")) {

                    flowCollector.emit(File(file.absolutePath))
                }
            }
        }
    }

    /**
     * The path is read when scanDownload is called, but the walk runs only when the flow is
     * collected, and again on each collection.
     */
    fun scanDownload(): Flow<File> {
        val downloadPath: String = PathUtils.getExternalAppCachePath()
        return flow { scan(File(downloadPath), this) }
    }

    /**
     * For 204800, 204800/104857600 is 0 and 204800/102400 is 2, so 204800/1048576f = 0.195 prints
     * as "0.2MB". For 500, the third branch gives 500/1024 = "0KB". A size of 50 returns "50B".
     */
    fun formatSize(size: Long): String {
        val G = 104857600L
        val M = 102400L
        val K = 100L
        if (size / G > 0) {
            return DecimalFormat("#.##").format(size / 1073741824f) + "GB"
        } else if (size / M > 0) {
            return DecimalFormat("#.##").format(size / 1048576f) + "MB"
        } else if (size / K > 0) {
            return "" + size / 1024 + "KB"
        }
        return "" + size + "B"
    }

}
