/*
 * Hosts the three main tabs in a ViewPager2 that cannot be swiped, kept in step with a bottom
 * navigation menu, and sends the user on to pages named by incoming routes. On creation and on
 * every new intent it selects the tab named by tabIndex. It then follows any push target left in
 * PushHelper and any jumpPath in the companion object, clearing each so it is used once. The
 * companion state is shared across instances: PushActivity reads isMainAlive to choose between
 * jumping directly and going through the splash screen. isInitedData limits the version check and
 * device-token report to once per process.
 */
package com.app.bimo.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Menu
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.R
import com.app.bimo.bookshelf.viewmodel.BookShelfViewModel
import com.app.bimo.databinding.ActivityMainBinding
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.constant.Constant
import com.app.bimo.library_common.ad.core.AdHolder
import com.app.bimo.library_common.ad.show.ReadTimeAd
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.putPrefBoolean
import com.app.bimo.library_common.helper.AppDownLoadHelper
import com.app.bimo.library_common.helper.PushHelper
import com.app.bimo.library_common.helper.VersionHelper
import com.app.bimo.library_common.model.bean.ReportBean
import com.app.bimo.library_common.util.DoubleUtils
import com.app.bimo.library_common.util.JumpUtils
import com.app.bimo.library_common.util.RegexUtil
import com.app.bimo.library_common.util.TapPosition
import com.app.bimo.viewmodel.MainViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.umeng.commonsdk.utils.UMUtils

@Route(path = "/bimo/MainActivity")
class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Created in initBookshelfVm during initView, scoped to this activity and bound to the layout;
     * onBackPressed reads its selection state, so it must be set before any back press.
     */
    private lateinit var bookShelfVm: BookShelfViewModel

    /**
     * Replaced by the view model's list in initVp; list index is the page index and must match the
     * order of menuIds and tabTitles.
     */
    private var fragments = ArrayList<Fragment>()
    /**
     * Index i of this list, of menuIds and of the icon list in initBottomView describe the same
     * tab, so the three lists must keep the same order and length.
     */
    private val tabTitles = arrayListOf("书架", "书城", "我的")

    /**
     * When non-empty, checkChannel opens the reader with this id as soon as the screen is created.
     */
    @JvmField
    @Autowired(name = "NovelId")
    var novelId: String = ""

    /**
     * Passed on to the reader; null is sent as -1.
     */
    @JvmField
    @Autowired(name = "read_from")
    var readFrom: Int? = -1 // 分享分渠道相关

    @JvmField
    @Autowired(name = "ChapterId")
    var chapterId: String? = null

    /**
     * 跳转主页的某个 Fragment
     */
    @JvmField
    @Autowired(name = "tabIndex", required = false, desc = "跳转某个Fragment")
    var tabIndex: String = "bookshelf"


    override val layoutId: Int = R.layout.activity_main

    override val vm: MainViewModel by viewModels()

    /**
     * Order matters: checkChannel clears jumpPath before checkJumpPath runs, and jumpTab needs the
     * pager adapter and menu items built by initVp and initBottomView.
     */
    override fun initView() {
        super.initView()
        // Set here and cleared in onDestroy, so PushActivity only hands a push straight to
        // JumpUtils while this screen exists.
        isMainAlive = true
        checkChannel()
        initVp()
        initBottomView()
        initBookshelfVm()
        jumpTab()
        checkPush()
        checkJumpPath()

        LogUtils.e("AndroidId值=" + Constant.androidId)
    }

    private fun initBookshelfVm() {
        bookShelfVm = ViewModelProvider(this)[BookShelfViewModel::class.java]
        ui.vm = bookShelfVm
    }

    private fun checkChannel() {
        Logger.e("------->渠道novelId:$novelId")
        Logger.e("------->渠道chapterId:$chapterId")
        if (novelId.isNotEmpty()) {
            // Clearing the pending path lets the reader launch take priority; otherwise
            // checkJumpPath would open a second page at the end of initView.
            jumpPath = null
            ARouter.getInstance().build("/reader/page")
                .withInt("read_from", readFrom ?: -1)
                .withString("NovelId", novelId)
                .withString("ChapterId", chapterId).navigation(this)
        }
    }

    private fun checkJumpPath() {
        jumpPath?.let {
            // Cleared once followed, so a new intent or a new main screen does not open it again.
            jumpPath = null
            JumpUtils.jumpPage(ReportBean(it, -1, null))
        }
    }

    private fun checkPush() {
        with(PushHelper) {
            Logger.e("=============push:checkPush：${this.pushBean}")
            // pushBean is filled by PushActivity; both it and taskid are reset after the jump so a
            // later checkPush does not repeat it.
            pushBean?.let {
                JumpUtils.jumpPage(it)
                pushBean = null
                taskid = null
            }
        }
    }

    private fun initVp() {
        fragments = vm.getFragments()
        ui.viewPager2.apply {

            // With a limit equal to the page count (three), every tab's fragment is created and
            // kept alive instead of being rebuilt when switching.
            offscreenPageLimit = fragments.size
            // Swiping is off, so pages change only through the bottom menu, jumpTab or the
            // SCROLL_MAIN_PAGE event.
            isUserInputEnabled = false

            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
        }
    }

    private fun jumpTab() {
        // Maps the injected name to a page and menu index; any other value leaves the current tab
        // unchanged.
        when (tabIndex) {
            "bookshelf" -> {
                ui.viewPager2.setCurrentItem(0, false)
                ui.bnv.menu.getItem(0).isChecked = true
            }

            "bookshop" -> {
                ui.viewPager2.setCurrentItem(1, false)
                ui.bnv.menu.getItem(1).isChecked = true

                // The preference defaults to true, so on a fresh install the first jump to the
                // bookshop writes false and posts IS_FIRST_OPEN once; later jumps find false and
                // post nothing.
                if (BaseApplication.instance.getPrefBoolean(PreferKey.IsFirstOpenApp, true)) {
                    BaseApplication.instance.putPrefBoolean(PreferKey.IsFirstOpenApp, false)
                    LiveEventBus.get<Unit>(EventBus.IS_FIRST_OPEN).post(Unit)
                }
            }

            "userCenter" -> {
                ui.viewPager2.setCurrentItem(2, false)
                ui.bnv.menu.getItem(2).isChecked = true
            }

            else -> {}
        }
    }

    private fun initBottomView() {
        // A null tint list makes the selector drawables show their own colors instead of the
        // menu's tint.
        ui.bnv.itemIconTintList = null

        val menu = ui.bnv.menu
        val menuIcon = arrayListOf(
            R.drawable.selector_menu_bookself,
            R.drawable.selector_menu_store,
            R.drawable.selector_menu_mine
        )

        // Removes any existing items so the menu holds only the three added below, each with order
        // i.
        menu.clear()

        for (i in tabTitles.indices) {
            menu.add(Menu.NONE, menuIds[i], i, tabTitles[i])
            menu.findItem(menuIds[i]).setIcon(menuIcon[i])
        }
    }

    @SuppressLint("MissingPermission")
    override fun initEvent() {
        super.initEvent()
        // 长按菜单项时同样切换到对应页面
        with(ui.bnv.getChildAt(0) as BottomNavigationMenuView) {
            menuIds.forEachIndexed { index, _ ->
                findViewById<View>(menuIds[index]).setOnLongClickListener { v ->
                    ui.bnv.selectedItemId = v.id
                    ui.viewPager2.setCurrentItem(index, false)
                    true
                }
            }
        }

        ui.bnv.setOnItemSelectedListener {
            // The item's order is used as the page index, e.g. bookShopFragment was added with
            // order 1, so it shows page 1.
            ui.viewPager2.setCurrentItem(ui.bnv.menu.findItem(it.itemId).order, false)
            true
        }

        // Reselecting the bookshop or bookshelf tab posts the Boolean from
        // DoubleUtils.isFastDoubleClick with isRecord = false; reselecting the mine tab does
        // nothing.
        ui.bnv.setOnItemReselectedListener {
            when (it.itemId) {
                R.id.bookShopFragment -> LiveEventBus
                    .get<Boolean>(EventBus.SCROLL_TO_TOP_FOR_BOOKSTORE)
                    .post(DoubleUtils.isFastDoubleClick(TapPosition.SCROLL_TO_TOP_FOR_BOOKSTORE, isRecord = false))

                R.id.bookselfFragment -> LiveEventBus
                    .get<Boolean>(EventBus.REFRESH_BOOKSHELF_RECOMMEND)
                    .post(DoubleUtils.isFastDoubleClick(TapPosition.REFRESH_BOOKSHELF_RECOMMEND, isRecord = false))

                else -> {}
            }
        }

        ui.tvDelete.setOnClickListener {
            LiveEventBus.get<Any>(EventBus.CLICK_BTN_DELETE).post(Any())
        }

        // Registered here and unregistered in onDestroy; the listener object is built with the
        // activity, so it exists before this runs.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            // Keeps ReadTimeAd's connection flag in line with network state.
            ReadTimeAd.setConnect(false)
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            // Both calls share one try block, so if AdHolder.onNetworkConnected throws,
            // setConnect(true) is skipped and the exception is dropped.
            try {
                AdHolder.onNetworkConnected()
                ReadTimeAd.setConnect(true)
            } catch (_: Exception) {
            }
        }
    }

    override fun initEventBus() {
        super.initEventBus()
        LiveEventBus
            .get(EventBus.SCROLL_MAIN_PAGE, Int::class.javaObjectType)
            .observe(this) {
                // The posted Int is used as both page index and menu index, so it must lie in
                // 0..2.
                ui.viewPager2.setCurrentItem(it, false)
                ui.bnv.menu.getItem(it).isChecked = true
            }
    }

    /**
     * 首页数据只初始化一次
     */
    override fun initData() {
        // The flag lives in the companion object, so a later MainActivity in the same process
        // skips initHomeData.
        if (!isInitedData) {
            initHomeData()
            isInitedData = true
        }
    }

    /**
     * 首页启动数据的初始化及版本检查
     */
    private fun initHomeData() {
        // 版本更新检查
        VersionHelper.versionLiveData.observe(this) {
            // False when the data, its version or the version check is null or false; only a
            // version that checkAppVersion accepts counts as new.
            val isNewVersions = it?.version?.let { version -> RegexUtil.checkAppVersion(version) } == true
            val isUpdate = if (isNewVersions) it!!.isUpgrade!! else 0
            // The dialog appears only when isUpgrade is 1 and type is 2 or 3, e.g. isUpgrade 1
            // with type 1 shows nothing.
            if (isUpdate == 1 && (it?.type == 2 || it?.type == 3)) {
                LogUtils.e("版本升级=$isUpdate")
                AppDownLoadHelper.showUpdateDialog(this, it!!)
            }
            // Removing the observer after the first value means the update dialog is considered
            // once per initHomeData call.
            VersionHelper.versionLiveData.removeObservers(this)
        }

        // 上报设备号
        with(UMUtils.getDeviceToken(this)) {
            LogUtils.eTag(this::class.java.simpleName, "友盟推送Token：$this")
            vm.reportDeviceInfo(this)
        }
    }

    /**
     * Starts at 0, so the first back press is always more than two seconds after it and shows the
     * toast.
     */
    private var exitTime: Long = 0
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // While the bookshelf is in selection mode, back leaves that mode instead of exiting.
        if (bookShelfVm.isSelectLive.value == true) {
            bookShelfVm.complete()
            return
        }
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 ms stores 10000; a press at 11500 ms (1500 < 2000) exits,
        // while one at 12500 ms shows the toast again and stores 12500.
        if (currentTime - exitTime < 2 * 1000) {
            super.onBackPressed()
        } else {
            ToastUtils.showShort(getString(R.string.press_again_to_exit))
            exitTime = currentTime
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isMainAlive = false
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so inject rereads the route fields from
        // it; checkChannel is not rerun, so a new novelId alone opens nothing here.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        jumpTab()
        checkPush()
        checkJumpPath()
    }

    companion object {
        /**
         * Order matches tabTitles and page indices; used both to build the menu and to attach
         * long-click handlers.
         */
        private val menuIds =
            mutableListOf(R.id.bookselfFragment, R.id.bookShopFragment, R.id.mineFragment)

        /**
         * This is shared by all instances, and read and cleared by checkJumpPath.
         */
        var jumpPath: String? = null
        var isMainAlive = false // 主页面是否活着

        /**
         * Private to this class and kept for the process, guarding initData.
         */
        private var isInitedData = false
    }
}
