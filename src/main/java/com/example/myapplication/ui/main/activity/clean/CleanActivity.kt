/*
 * Shows a four-group list of junk items (app caches, uninstall residue, installation packages, ad
 * cache), fills it by scanning, and hands the checked paths to AnimActvivty with type "clean".
 * initView builds the groups and the NodeSectionAdapter, then either starts the scan or asks for
 * STORAGE first and starts the same scan from onPermissionResult. Each scan collects a flow in a
 * GlobalScope coroutine and posts every result to the UI thread, where it adds a ChildBean,
 * refreshes that group's row and updates a running byte total. When the bundle's "from" is
 * "first", back is ignored and the clean may start by itself once scanning ends.
 */
package com.example.myapplication.ui.main.activity.clean

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravevel.mvvm.base.BaseActivity
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.App
import com.example.myapplication.adpter.NodeSectionAdapter
import com.example.myapplication.bean.ChildBean
import com.example.myapplication.bean.CleanBean
import com.example.myapplication.databinding.ActivityCleanBinding
import com.example.myapplication.ui.main.activity.anim.AnimActvivty
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog.AppDialogs
import event.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.AnalyticsLogger
import app.util2.CacheUtil
import app.lifecycle.bindRecycle
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Groups are reached by fixed index (0, 2, 3) into the list from createCleanGroups, so that list's
 * order is part of how the scan code works.
 */
class CleanActivity : BaseActivity<CleanViewModel, ActivityCleanBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_clean
    }


    override fun initView(savedInstanceState: Bundle?) {

        // "from" is read as Any? and only compared with "first"; a missing bundle or key gives
        // null, which counts as not "first".
        val bundle = intent.getBundleExtra("extal")
        val from = bundle?.get("from")

        BarUtils.transparentStatusBar(this)
        // Checked first so that running initView again does not register twice; onDestroy removes
        // the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 创建颜色动画
        val colorAnim = ObjectAnimator.ofInt(
            mBinding.top,
            "backgroundColor",
            Color.parseColor("#554EF2"), // 起始颜色 (靛蓝)
            Color.parseColor("#F04C1E")  // 结束颜色 (橙色)
        )
        // ArgbEvaluator blends each colour channel over the 10 seconds, instead of stepping
        // through the raw int values between the two colours.
        colorAnim.duration = 10000
        colorAnim.setEvaluator(ArgbEvaluator()) // 设置颜色过渡器
        colorAnim.start()

        // Stays hidden until the scan ends and one of the branches near the end of the coroutine
        // shows it or skips it.
        mBinding.clean.visibility = View.INVISIBLE

        mBinding.back.setOnClickListener {
            onBackPressed()
        }
        mBinding.viewmodel = viewModel

        val adapter = NodeSectionAdapter()
        mBinding.cleanrv.adapter = adapter
        val list = createCleanGroups()
        adapter.setList(list)
        (mBinding.cleanrv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mBinding.clean.setOnClickListener {

            // For the same "from" value, this event is also logged when the first clean starts on
            // its own.
            if (from == "first") {
                val bundle = Bundle()
                AnalyticsLogger.logEvent("Firstdata_clean", bundle)
            }

            // Only children whose ischeck is true and whose path is not null are sent on. For
            // example, two checked app entries and one unchecked APK give a list of two paths.
            val arr = ArrayList<String>()
            for (cleanBean in list) {
                cleanBean as CleanBean
                cleanBean.childNode?.forEach {
                    it as ChildBean
                    if (it.ischeck == true) {
                        it.path?.let { path -> arr.add(path) }
                    }
                }
            }
            val bundle = Bundle()
            bundle.putString("type", "clean")
            bundle.putStringArrayList("arr", arr)
            toActivity(AnimActvivty::class.java, bundle)
            // The activity finishes so that back from AnimActvivty does not return to this list.
            finish()
        }
        // Without STORAGE, the dialog is shown and initView returns early, so the scan starts only
        // from the permission callback.
        if (!PermissionUtils.isGranted("STORAGE")) {
            AppDialogs.createPermissionDialog(this) {
                val bundle = Bundle()
                bundle.putString("feature", "clean")
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this@CleanActivity)
                firebaseAnalytics.logEvent("Permission_click", bundle)

                // onPermissionResult gets the grant lists but does not read them, so the scan runs
                // whichever way the request ends.
                PermissionUtils.permission(
                    "STORAGE"
                )
                    .callback { isAllGranted, granted, deniedForever, denied ->
                        onPermissionResult(list, from, adapter, isAllGranted, granted, deniedForever, denied)
                    }.request()

            }.show()



            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@CleanActivity)
            val bundle = Bundle()
            bundle.putString("feature", "clean")
            // Logged when the dialog is shown; Permission_click above is logged only when the user
            // acts on it.
            firebaseAnalytics.logEvent("Permission_impression", bundle)

            return
        }
        // Scan app caches, then installation packages, then add the ad cache entry
        GlobalScope.launch {
            // Running total for all groups, captured by the UI-thread lambdas. For example, app
            // caches of 2 MB and 3 MB and then a 10 MB APK show the formatted 15 MB.
            var memory: Long = 0L
            (list[0] as CleanBean).isScan = true
            CacheUtil.getAppInfos(this@CleanActivity, true)
                .collect { result ->
                    runOnUiThread {
                        if (list[0] is CleanBean) {
                            // A null size counts as 0, and null names and paths become empty
                            // strings, so each result still adds a row.
                            memory += (result.memory ?: 0L)
                            adapter.nodeAddData(
                                list[0],
                                ChildBean(
                                    result.icon,
                                    result.appName ?: "",
                                    result.memory ?: 0L,
                                    result.path ?: ""
                                )
                            )
                        }
                        // Finds the group row by title in adapter.data. The result is -1 if no row
                        // has that title.
                        adapter.notifyItemChanged(indexOfGroup(list[0] as CleanBean, adapter.data))
                        mBinding.cleanText.text = CacheUtil.formatSize(memory)
                    }

                }

            // Runs after the flow has finished, so the group's scanning flag is cleared and its
            // row rebound only once all its children are in.
            withContext(Dispatchers.Main) {
                (list[0] as CleanBean).isScan = false
                adapter.notifyItemChanged(indexOfGroup(list[0] as CleanBean, adapter.data))
            }

            (list[2] as CleanBean).isScan = true
            // Each emitted File's size comes from FileUtils.getLength and its icon from the APK at
            // that path.
            CacheUtil.scanDownload()
                .collect { result ->
                    runOnUiThread {
                        if (list[2] is CleanBean) {
                            memory += FileUtils.getLength(
                                result
                            )
                            adapter.nodeAddData(
                                list[2],
                                ChildBean(
                                    CacheUtil.getApkIcon(this@CleanActivity, result.absolutePath),
                                    result.name,
                                    FileUtils.getLength(result),
                                    result.absolutePath
                                )
                            )
                        }
                        adapter.notifyItemChanged(indexOfGroup(list[2] as CleanBean, adapter.data))
                        mBinding.cleanText.text = CacheUtil.formatSize(memory)

                    }

                }

            withContext(Dispatchers.Main) {
                (list[2] as CleanBean).isScan = false
                adapter.notifyItemChanged(indexOfGroup(list[2] as CleanBean, adapter.data))
            }

            runOnUiThread {
                if (list[3] is CleanBean) {
                    // With cleanTime null the fallback is minus the total, which is above zero
                    // only if the total is negative. So cleanTime 5000 adds 5000, while null, zero
                    // or a negative value adds a 0-byte "AD cache" row and leaves the total as it
                    // was.
                    if ((App.cleanTime
                            ?: (0L - memory)) > 0
                    ) {
                        memory += (App.cleanTime
                            ?: (0L - memory))
                        // cleanTime is not null in this branch, so the elvis fallback below does
                        // not apply and the row size equals the amount just added.
                        adapter.nodeAddData(
                            list[3],
                            ChildBean(
                                null,
                                "AD cache",
                                App.cleanTime
                                    ?: (0L - memory),
                                "ad"
                            )
                        )
                    } else {
                        adapter.nodeAddData(
                            list[3],
                            ChildBean(
                                null,
                                "AD cache",
                                0L,
                                "ad"
                            )
                        )
                    }
                }
                // The second group, "APP uninstall residue", gets no children in this sequence;
                // only groups 0, 2 and 3 are filled.
                adapter.notifyItemChanged(indexOfGroup(list[3] as CleanBean, adapter.data))
                mBinding.cleanText.text = CacheUtil.formatSize(memory)
            }
            // When not from "first", the clean button is shown through post so that the view is
            // changed on its own thread.
            if (from != "first") {

                mBinding.clean.post {
                    mBinding.clean.visibility = View.VISIBLE
                }
            } else {

                // The preference defaults to true when unset, so a first run cleans on its own
                // unless "autoFirstClean" has been saved as false.
                if (SPStaticUtils.getBoolean("autoFirstClean", true)) {


                    mBinding.clean.visibility = View.INVISIBLE


                    // Same path collection as the click handler: checked children with a non-null
                    // path from every group.
                    val arr = ArrayList<String>()
                    for (cleanBean in list) {
                        cleanBean as CleanBean
                        cleanBean.childNode?.forEach {
                            it as ChildBean
                            if (it.ischeck == true) {
                                it.path?.let { path -> arr.add(path) }
                            }
                        }
                    }
                    val bundle = Bundle()
                    AnalyticsLogger.logEvent("Firstdata_clean", bundle)
                    val animBundle = Bundle()
                    animBundle.putString("type", "clean")
                    animBundle.putStringArrayList("arr", arr)
                    toActivity(AnimActvivty::class.java, animBundle)
                    finish()

                } else {
                    mBinding.clean.post {
                        mBinding.clean.visibility = View.VISIBLE
                    }
                }
            }
        }.bindRecycle(lifecycle)
    }

    /**
     * The back arrow calls this too, so when "from" is "first" neither the arrow nor the system
     * back leaves the screen.
     */
    override fun onBackPressed() {
        val bundle = intent.getBundleExtra("extal")
        if (bundle?.get("from") != "first") {
            super.onBackPressed()
        }
    }


    /**
     * All setup happens in initView.
     */
    override fun initData() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageEvent) {
    }

    /**
     * Titles serve as group identity in indexOfGroup, so they must stay unique.
     * CopyOnWriteArrayList lets the children be read while rows are added, without a
     * ConcurrentModificationException.
     */
    private fun createCleanGroups(): List<BaseNode> {
        val list = mutableListOf<BaseNode>(
            CleanBean(
                CopyOnWriteArrayList<ChildBean>(),
                "APP cache",
            ).apply { isScan = false },
            CleanBean(
                CopyOnWriteArrayList<ChildBean>(),
                "APP uninstall residue"
            ).apply { isScan = false },

            CleanBean(
                CopyOnWriteArrayList<ChildBean>(),
                "Installiation package"
            ).apply { isScan = false },
            CleanBean(
                CopyOnWriteArrayList<ChildBean>(),
                "Advertising spam"
            ).apply { isScan = false },

            )

        (list[0] as CleanBean).isExpanded = false
        // Only the first group is set to collapsed; the others keep CleanBean's own isExpanded
        // value.
        return list
    }

    /**
     * Searches adapter.data rather than the group list, so the result is a position in the
     * adapter, which shifts as children are shown above a group.
     */
    fun indexOfGroup(node: CleanBean, list: List<BaseNode>): Int {
        return list.indexOfFirst { it is CleanBean && it.title == node.title }
    }

    /**
     * Runs the same scan, ad-cache row and first-run branch as initView, using the list, adapter
     * and "from" value built there.
     */
    private fun onPermissionResult(
        list: List<BaseNode>,
        from: Any?,
        adapter: NodeSectionAdapter,
        isAllGranted: Boolean,
        granted: List<*>,
        deniedForever: List<*>,
        denied: List<*>
    ) {
        // Each call starts a new coroutine with its own total, so a second callback would add a
        // second set of children to the same groups.
        GlobalScope.launch {
            var memory: Long = 0L
            (list[0] as CleanBean).isScan = true
            CacheUtil.getAppInfos(this@CleanActivity, true)
                .collect { result ->
                    runOnUiThread {
                        if (list[0] is CleanBean) {

                            // Null sizes count as 0, as in initView.
                            memory += (result.memory ?: 0L)

                            adapter.nodeAddData(
                                list[0],
                                ChildBean(
                                    result.icon,
                                    result.appName ?: "",
                                    result.memory ?: 0L,
                                    result.path ?: ""
                                )
                            )
                        }
                        adapter.notifyItemChanged(
                            indexOfGroup(
                                list[0] as CleanBean,
                                adapter.data
                            )
                        )
                        mBinding.cleanText.text = CacheUtil.formatSize(memory)
                    }

                }

            // Switches to the main thread only after collection ends, so the flag is cleared once
            // per group.
            withContext(Dispatchers.Main) {
                (list[0] as CleanBean).isScan = false
                adapter.notifyItemChanged(indexOfGroup(list[0] as CleanBean, adapter.data))
            }

            (list[2] as CleanBean).isScan = true
            // Installation packages go into group index 2, the same slot initView uses.
            CacheUtil.scanDownload()
                .collect { result ->
                    runOnUiThread {
                        if (list[2] is CleanBean) {
                            memory += FileUtils.getLength(
                                result
                            )
                            adapter.nodeAddData(
                                list[2],
                                ChildBean(
                                    CacheUtil.getApkIcon(
                                        this@CleanActivity,
                                        result.absolutePath
                                    ),
                                    result.name,
                                    FileUtils.getLength(result),
                                    result.absolutePath
                                )
                            )
                        }
                        adapter.notifyItemChanged(
                            indexOfGroup(
                                list[2] as CleanBean,
                                adapter.data
                            )
                        )
                        mBinding.cleanText.text = CacheUtil.formatSize(memory)

                    }

                }

            withContext(Dispatchers.Main) {
                (list[2] as CleanBean).isScan = false
                adapter.notifyItemChanged(indexOfGroup(list[2] as CleanBean, adapter.data))
            }

            runOnUiThread {
                if (list[3] is CleanBean) {
                    // The Int 0 minus the Long total is a Long, so this works the same as
                    // initView's 0L form: null cleanTime gives a 0-byte row.
                    if ((App.cleanTime
                            ?: (0 - memory)) > 0
                    ) {
                        memory += (App.cleanTime
                            ?: (0 - memory))
                        adapter.nodeAddData(
                            list[3],
                            ChildBean(
                                null,
                                "AD cache",
                                App.cleanTime
                                    ?: (0 - memory),
                                "ad"
                            )
                        )
                    } else {
                        // The ad row is always added, with size 0 when cleanTime gives no positive
                        // amount.
                        adapter.nodeAddData(
                            list[3],
                            ChildBean(
                                null,
                                "AD cache",
                                0,
                                "ad"
                            )
                        )
                    }
                }
                adapter.notifyItemChanged(
                    indexOfGroup(
                        list[3] as CleanBean,
                        adapter.data
                    )
                )
                mBinding.cleanText.text = CacheUtil.formatSize(memory)
            }
            // "from" keeps the value read in initView; only "first" selects the auto-clean path.
            if (from != "first") {

                mBinding.clean.post {
                    mBinding.clean.visibility = View.VISIBLE
                }
            } else {

                // The same default of true applies as in initView.
                if (SPStaticUtils.getBoolean("autoFirstClean", true)) {


                    mBinding.clean.visibility = View.INVISIBLE


                    // Only checked children with a non-null path are sent to AnimActvivty.
                    val arr = ArrayList<String>()
                    for (cleanBean in list) {
                        cleanBean as CleanBean
                        cleanBean.childNode?.forEach {
                            it as ChildBean
                            if (it.ischeck == true) {
                                it.path?.let { path -> arr.add(path) }
                            }
                        }
                    }
                    val bundle = Bundle()
                    AnalyticsLogger.logEvent("Firstdata_clean", bundle)
                    val animBundle = Bundle()
                    animBundle.putString("type", "clean")
                    animBundle.putStringArrayList("arr", arr)
                    toActivity(AnimActvivty::class.java, animBundle)
                    // Finishing here means the first run returns from AnimActvivty without this
                    // list.
                    finish()

                } else {
                    mBinding.clean.post {
                        mBinding.clean.visibility = View.VISIBLE
                    }
                }
            }

        }.bindRecycle(lifecycle)
    }

    /**
     * Matches the register call in initView, so that a destroyed activity no longer receives
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this)
        }
    }


}
