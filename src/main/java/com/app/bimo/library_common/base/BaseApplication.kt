/*
 * Sets up the libraries the whole process uses, once, at startup. onCreate publishes the instance
 * and then runs onInit, which configures the following in order: logging, crash capture, routing,
 * key-value storage, the event bus, DNS, first-launch preferences, popup and toast styling, screen
 * adaptation, push and crash reporting. The companion holds the instance and the start timestamp,
 * which other code reads statically. It also holds an app status flag and its two values.
 * onTerminate tears down the router.
 */
package com.app.bimo.library_common.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.R
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.putPrefBoolean
import com.app.bimo.library_common.helper.AppHelper
import com.app.bimo.library_common.helper.LocalCacheHelper
import com.app.bimo.library_common.helper.PushHelper
import com.app.bimo.library_common.helper.http.OkHttpDns
import com.app.bimo.library_common.loadmore.LoadMoreHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PicturePreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.yalantis.ucrop.PictureMultiCuttingActivity

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class BaseApplication : MultiDexApplication() {
    companion object {
        /**
         * The private setter means only this class assigns it, and reading it before onCreate runs
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: BaseApplication
            private set

        /**
         * 应用启动时间
         */
        @JvmStatic
        var appStartTime: Long = 0L

        /**
         * 应用状态
         * 0 - 应用已停止
         * 1 - 应用正常运行
         */
        var APP_STATUS = BaseApplication.APP_STATUS_KILLED

        /**
         * APP_STATUS starts as APP_STATUS_KILLED, and these two constants are the only values
         * defined for it here.
         */
        const val APP_STATUS_KILLED    = 0
        const val APP_STATUS_NORMAL    = 1
    }

    override fun onCreate() {
        super.onCreate()
        // This must be assigned before onInit, which reads instance for MultiDex and the
        // preference calls.
        instance = this
        // onInit switches LogUtils output off, so the startup LogUtils.e call below it prints
        // nothing.
        onInit()
        LogUtils.e("启动App")
    }
    /**
     * 配置单位，保证某些情况下，使用绝对宽度
     */
    private fun configUnits() {
        // Turning off dp and sp adaptation and choosing PT as the subunit means AutoSize only
        // rescales sizes given in pt.
        AutoSizeConfig.getInstance()
            .unitsManager
            .setSupportDP(false)    // 不以dp作为单位进行适配
            .setSupportSP(false)    // 不以sp作为单位进行适配
            .supportSubunits = Subunits.PT // 使用pt作为副单位进行适配
    }

    /**
     * 取消第三方页面的屏幕适配
     */
    private fun customAdaptForExternal() {
        AutoSizeConfig.getInstance().externalAdaptManager
            .addCancelAdaptOfActivity(PictureSelectorActivity::class.java) //不需要自动适配的 Activity
            .addCancelAdaptOfActivity(PicturePreviewActivity::class.java) //不需要自动适配的 Activity
            .addCancelAdaptOfActivity(PictureMultiCuttingActivity::class.java) //不需要自动适配的 Activity
    }

    /**
     * NotificationChannel exists only from API 26, so any caller must check the SDK level before
     * calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun initChannelId() {
        //设置通知渠道
        val manager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // The as? cast yields null if the service is unavailable, and then no channel is created.
        if (manager != null) {
            // Low importance with lights, vibration and sound all off makes this channel's
            // notifications silent. Re-creating an existing channel id does not change its
            // importance afterwards.
            val channel = NotificationChannel(
                "channelIdSpeech", "听书", NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            manager.createNotificationChannels(listOf(channel))
        }
    }

    private fun initBugly() {
        //bugly配置
        val strategy = CrashReport.UserStrategy(this)
        // Crash reports wait 10 * 1000 ms, that is 10 seconds, after startup.
        strategy.appReportDelay = 10*1000L
        // Passing AppUtils.isAppDebug() as the third argument turns on the SDK's debug mode only
        // in debug builds.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", AppUtils.isAppDebug(), strategy)
    }

    /**
     * 基本初始化
     */
    private fun onInit() {
        // methodCount(0) leaves stack-trace lines out of every formatted message.
        val formatStrategy: PrettyFormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false) //是否显示线程信息
            .methodCount(0) //最多显示的方法行数
            .methodOffset(2) //隐藏内部方法调用到的偏移量
            .tag("笔墨") //全局标签
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(
            priority: Int,
            tag: String?
            ): Boolean {
                // Returning false for every priority and tag means this adapter never prints, so
                // Logger calls produce no output.
                return false
            }
        })

        CrashUtils.init();

        //关闭日志输出
        LogUtils.getConfig().setLogSwitch(false)

        //应用启动时间
        appStartTime = System.currentTimeMillis()

        //App生命周期
        registerActivityLifecycleCallbacks(AppHelper)
        // ARouter must be initialized before any route lookup, and onTerminate destroys it.
        ARouter.init(instance)

        //分包支持
        MultiDex.install(instance)
        // The storage root is a nineread folder inside filesDir, so the data lives in app-private
        // storage.
        MMKV.initialize(this, filesDir.absolutePath + "/nineread")

        //配置LiveEventBus
        LiveEventBus
            .config()
            .lifecycleObserverAlwaysActive(true)//观察者始终保持激活，处于后台时也能收到消息
            .enableLogger(false)//关闭LiveEventBus的日志功能
            .autoClear(false)//关闭自动清除

        OkHttpDns.init()

        // IsFirstOpenApp defaults to true when unset, so a fresh install gets volume-key paging
        // and full-screen reading turned on. This block does not write IsFirstOpenApp itself.
        if (instance.getPrefBoolean(PreferKey.IsFirstOpenApp, true)) {
            instance.putPrefBoolean(PreferKey.IsVolumePageUp, true)
            instance.putPrefBoolean(PreferKey.IsFullScreenOnReading, true)
        }

        //设置弹窗主题色
        XPopup.setPrimaryColor(ContextCompat.getColor(this, R.color.colorPrimary))
        LocalCacheHelper.initialize(this)
        LoadMoreHelper.init()

        //全局配置Toast
        val toastUtils = ToastUtils.getDefaultMaker()
        toastUtils.setMode("dark")
        toastUtils.setTextSize(16)

        // Screen adaptation is set after the other SDKs, and push and crash reporting are
        // initialized last.
        configUnits()
        customAdaptForExternal()
        initUmPush()
        initBugly()
    }

    private fun initUmPush() {
        //友盟初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", MetaDataUtils.getMetaDataInApp("channel_name"))
        // Umeng logging follows the debug flag, so release builds do not log from it.
        UMConfigure.setLogEnabled(AppUtils.isAppDebug())
        // In the main process PushHelper.init runs on a new thread so onCreate is not blocked. In
        // any other process it runs synchronously on the calling thread.
        if (UMUtils.isMainProgress(this)) {
            Thread(Runnable
            {
                PushHelper.init()
            }).start()
        } else
        {
            PushHelper.init()
        }
    }

    /**
     * 结束Application
     */
    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated environments, so this cleanup does not run on
        // real devices.
        ARouter.getInstance().destroy()
    }
}
