/*
 * Decides whether an ad may be shown at a given position and, if so, which provider serves it,
 * keeping per-position counters and the hide-ad state in shared preferences. init or localInit
 * sets up the ad SDKs from the platform list cached in preferences, and init then fetches a fresh
 * list for the next start. showAd runs onListener, which gates the request through checkShowAd
 * (global switch, SDK state, new-user shield, hide-ad period) and then calls checkAdCount with
 * counting on to pick a provider, spend one use and save the counters. Hide-ad uses a daily
 * allowance saved together with its date, plus a start time that a timer coroutine clears.
 */
package com.app.bimo.library_common.ad.core

import com.app.bimo.library_common.ad.api.AdsRepository
import com.app.bimo.library_common.ad.bean.AdCount
import com.app.bimo.library_common.ad.bean.AdPlatform
import com.app.bimo.library_common.ad.bean.AdPosition
import com.app.bimo.library_common.ad.bean.AdProvider
import com.app.bimo.library_common.ad.listener.AdShowListener
import com.app.bimo.library_common.ad.show.ByteDanceHolder
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.getPrefLong
import com.app.bimo.library_common.ext.getPrefString
import com.app.bimo.library_common.ext.putPrefLong
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.library_common.helper.AppConfigHelper
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.library_common.helper.coroutine.Coroutine
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.qq.e.comm.managers.GDTAdSdk
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

object AdManager {

    /**
     * initAdSDK returns at once when this is false, so no SDK is set up and checkShowAd then
     * always refuses.
     */
    private const val isAdShow = true

    // 是否初始化SDK
    var isInitSDK: Boolean = false

    // ====================穿山甲相关

    var isInitByteDance: Boolean = false

    // 穿山甲配置
    const val BYTE_DANCE_AD = 1

    // 腾讯 广点通配置
    const val TENCENT_AD = 2

    var isInitTencent: Boolean = false

    /**
     * Remaining hide-ad uses for today, seeded from preferences when the object is created.
     */
    var hideAdLimit = initHideAdLimit()
        set(value) {
            // Writes only on a real change, storing "yyyy-MM-dd,limit" for the server day
            // (serverTime is in seconds, hence the ×1000), which is the format initHideAdLimit
            // parses back.
            if (field != value) {
                field = value
                val record = SimpleDateFormat(
                    "yyyy-MM-dd", Locale.CHINA
                ).format(Date(AppConfigHelper.serverTime * 1000)) + "," + hideAdLimit
                BaseApplication.instance.putPrefString(PreferKey.HIDE_AD_LIMIT, record)
            }
        }

    /**
     * Built lazily per position by checkAdCount and kept in memory for the process; each list
     * holds one AdCount per platform, ordered by sort from high to low.
     */
    private var countMap = mutableMapOf<String, ArrayList<AdCount>>()//本地记录的广告配置
    /**
     * Fallback settings per platform type; both entries carry the same sort and default values, so
     * neither outranks the other when sorted.
     */
    private var sdkCount = mutableMapOf(
        BYTE_DANCE_AD to AdCount(BYTE_DANCE_AD, 10, 10, 0, emptyList()),
        TENCENT_AD to AdCount(TENCENT_AD, 10, 10, 0, emptyList())
    )

    /**
     * Maps a position value to the platform type picked last in sequential mode; a null value
     * means the position was seen but nothing was consumed yet, and a corrupt stored JSON falls
     * back to an empty map.
     */
    private var adPositionSdk: MutableMap<String, Int?> = try {// 记录上次投放的广告类型
        BaseApplication.instance.getPrefString(PreferKey.AD_POSITION_SDK)?.let {
            Gson().fromJson<MutableMap<String, Int?>>(it, object : TypeToken<MutableMap<String, Int?>>() {}.type)
        } ?: mutableMapOf()
    } catch (e: Exception) {
        mutableMapOf()
    }//各个广告位的广告类型配置

    /**
     * Read from preferences when the object is created; initAdSDK and getAdProviders see null
     * until a list has been stored.
     */
    private var adPlatforms: List<AdPlatform>? = loadLocalAdPlatform()


    /* ----------------- 免广告 ------------------ */

    private var hideAdTimerJob: Coroutine<*>.Job? = null
    /**
     * Server time in seconds at which hide-ad was switched on; 0 means no period is active.
     */
    private var hideAdTime: Long =
        BaseApplication.instance.getPrefLong(PreferKey.HIDE_AD_TIME, 0)// 开启免广告的时间

    /**
     * Any earlier timer is cancelled first so only one period ends the state. Example: useful time
     * 3600, started 600 s ago → waits 3000 s, then clears the time in memory and in preferences; a
     * period that has already run out clears at once.
     */
    private fun hideAdTimer() {
        hideAdTimerJob?.cancel()
        hideAdTimerJob = Coroutine.async {
            // Seconds left of the hide-ad period that started at hideAdTime.
            val second = (AppConfigHelper.appConfig.adFlowPositionConfig?.hideAdUsefulTime ?: 0) -
                    (AppConfigHelper.serverTime - hideAdTime)
            delay((second * 1000).toLong())
            hideAdTime = 0
            //调用了免广告，走检测返回广告
            BaseApplication.instance.putPrefLong(PreferKey.HIDE_AD_TIME, 0)
        }.onSuccess {
        }.start()
    }


    /* ---------------- NightMode 设置 ----------------- */
    private var lastNightMode = BaseApplication.instance.getPrefBoolean(PreferKey.NightMode, false)


    /**
     * Sets up the SDKs from the cached platform list only, with no network call.
     */
    fun localInit() {
        initAdSDK()
    }

    /**
     * The callback always receives true.
     */
    fun init(callback: ((Boolean) -> Unit)? = null) {
        initAdSDK()
        Coroutine.async {
            loadAdPlatform()
        }.invokeOnCompletion {
            callback?.invoke(true)
        }.start()
    }

    /**
     * 校验规则
     */
    private fun checkRules(adPosition: AdPosition): Boolean {
        // Shields new accounts: with globalShieldTime 86400 and an account created 3600 s ago,
        // diff 3600 < 86400 gives false. With no user, createTime is 0, so diff is the whole
        // server time.
        val nowTime = AppConfigHelper.serverTime
        val createTime = UserHelper.user?.createTime ?: 0
        val diffTime = nowTime - createTime
        val globalShieldTime = AppConfigHelper.appConfig.adFlowGlobalConfig?.globalShieldTime ?: 0
        return diffTime >= globalShieldTime
    }

    /**
     * 校验广告次数
     * @param adPosition 广告位
     * @param isCount 是否需要计数
     */
    private fun checkAdCount(adPosition: AdPosition, isCount: Boolean = false): AdProvider? {
        // First use of this position: one AdCount is built per platform that has providers
        // configured for it.
        if (!countMap.containsKey(adPosition.value)) {//第一次初始化此广告位
            countMap[adPosition.value] = arrayListOf()
            val providersByPlatform = getAdProviders(adPosition)
            providersByPlatform.forEach { (platType, providers) ->
                var localCount: AdCount? = null
                // Restores the saved counter for this platform and position; a parse failure seeds
                // it from sdkCount instead.
                try {
                    localCount =
                        BaseApplication.instance.getPrefString("AD_COUNT_${platType}_${adPosition.value}")
                            ?.let { Gson().fromJson(it, AdCount::class.java) }
                } catch (e: Exception) {//解析出错，重新初始化
                    localCount = sdkCount[platType]?.let {
                        AdCount(
                            platType,
                            it.sort,
                            it.defaultCount,
                            it.defaultCount,
                            providers
                        )
                    } ?: AdCount(platType, 0, 0, 0, emptyList())
                }
                // No saved entry: start from the sdkCount defaults, or all zeros for a platform
                // type missing from sdkCount.
                localCount = localCount ?: sdkCount[platType]?.let {
                    AdCount(
                        platType,
                        it.sort,
                        it.defaultCount,
                        it.defaultCount,
                        providers
                    )
                } ?: AdCount(platType, 0, 0, 0, emptyList())
                // Providers always come from the current config, since the saved JSON may list
                // outdated ones.
                localCount.adProviders = providers
                countMap[adPosition.value]?.add(localCount)
            }

            // When defaultCount changed, the saved count is dropped and refilled to the new
            // default.
            countMap[adPosition.value]?.forEach { cache ->
                val config = sdkCount[cache.platFormType] ?: return@forEach
                cache.sort = config.sort//更新下排序
                if (config.defaultCount != cache.defaultCount) {
                    //重置或者新的配置，去掉本地缓存
                    cache.count = config.defaultCount
                }
                cache.defaultCount = config.defaultCount
            }

            if (countMap[adPosition.value]!!.size > 1) {
                //根据优先级对广告配置进行排序
                countMap[adPosition.value]!!.sortByDescending { it.sort }
            }
        }
        //如果次数为 0 - 是否还需要请广告
        var isCountEmpty = true
        countMap[adPosition.value]!!.forEach {
            if (it.count > 0) isCountEmpty = false
        }
        // Every platform is used up, so all restart from defaultCount. Example: defaults 10 and 5,
        // both at 0 → refilled to 10 and 5.
        if (isCountEmpty) {//需要强制使用 default 次数
            countMap[adPosition.value]!!.forEach{
                it.count = it.defaultCount
                if (it.count > 0) isCountEmpty = false
                Logger.e("====================ad:adCount-defaultCount-" + it.defaultCount)
            }
        }
        // Reached only when every defaultCount is 0 or no platform serves this position.
        if (isCountEmpty) return null
        Logger.e("====================ad:count-size " + countMap[adPosition.value]!!.size)
        var providerReturn: AdProvider? = null
        // Takes the first platform in priority order that still has uses and providers, then a
        // random provider from it.
        if (getDeliveryMode() != 1) {//随机模式
            for (adCount in countMap[adPosition.value]!!) {
                if (adCount.count <= 0) continue
                if (adCount.adProviders.isNotEmpty()) {// 随机选择一个广告配置
                    providerReturn = adCount.adProviders.random()
                    providerReturn.platformType = adCount.platFormType
                    if (isCount) {
                        adCount.count -= 1
                    }
                    break
                }
            }
        } else {//顺序模式
            //先显示上次的广告类型，计次后结束，
            //创建新的缓存，从上往下找config，总数大于0，结束
            //全部耗尽，进行init
            var isFirst = false
            // A position never seen before lets the loop take the first platform with uses left.
            if (!adPositionSdk.containsKey(adPosition.value)) {
                isFirst = true
                adPositionSdk[adPosition.value] = null
            }
            var configReturn: AdCount? = null
            // Rotates past the last-used platform. The match at the end of an iteration turns on
            // selection for the following entries. Example: [A, B] with A last → B is picked. With
            // B last → nothing follows, so the fallback below takes A.
            for (adCount in countMap[adPosition.value]!!) {
                if (isFirst) {
                    if (adCount.count > 0 && providerReturn == null) {//第一次
                        providerReturn = adCount.adProviders.random()
                        providerReturn.platformType = adCount.platFormType
                        if (isCount) {
                            adCount.count -= 1
                            adPositionSdk[adPosition.value] = providerReturn.platformType
                        }
                    }
                }
                if (adPositionSdk[adPosition.value] == adCount.platFormType) {
                    isFirst = true
                }
                // The first platform with uses left, kept as the wrap-around choice.
                if (adCount.count > 0 && configReturn == null) {
                    configReturn = adCount
                }
            }
            //未找到时，取第一个还有次数的配置
            if (providerReturn == null && configReturn != null) {
                providerReturn = configReturn.adProviders.random()
                providerReturn.platformType = configReturn.platFormType
                if (isCount) {
                    configReturn.count -= 1
                    adPositionSdk[adPosition.value] = configReturn.platFormType
                }
            }
        }
        // Only a consuming call saves anything, so checks made with isCount false leave counters
        // and the last-used map unchanged.
        if (isCount && providerReturn != null) {
            //保存上次选择的广告类型
            if (getDeliveryMode() == 1) {
                BaseApplication.instance.putPrefString(
                    PreferKey.AD_POSITION_SDK,
                    Gson().toJson(adPositionSdk)
                )
            }
            //保存缓存至本地
            countMap[adPosition.value]!!.forEach { count ->
                BaseApplication.instance.putPrefString(
                    "AD_COUNT_${count.platFormType}_${adPosition.value}",
                    Gson().toJson(count)
                        .also { Logger.e("====================ad:count-json-${adPosition.value}:" + it) }
                )
            }
        }
        return providerReturn
    }

    /**
     * With no config the delivery mode is 1, which is sequential.
     */
    private fun getDeliveryMode(): Int {
        return AppConfigHelper.appConfig.adFlowGlobalConfig?.globalDeliveryMode ?: 1
    }

    /**
     * Groups the providers whose adAliasName equals the position value by their platform type; an
     * empty map means no platform serves the position.
     */
    private fun getAdProviders(adPosition: AdPosition): MutableMap<Int, ArrayList<AdProvider>> {
        val providers = hashMapOf<Int, ArrayList<AdProvider>>()
        adPlatforms?.forEach {
            it.showPositionList.forEach { provider ->
                if (provider.adAliasName == adPosition.value) {
                    if (!providers.containsKey(it.platformType)) {
                        providers[it.platformType] = arrayListOf()
                    }
                    providers[it.platformType]?.add(provider)
                }
            }
        }
        return providers
    }


    /**
     * 显示广告
     * @param adShowListener 广告监听者
     * @param adPosition 广告位置
     */
    fun showAd(adShowListener: AdShowListener, adPosition: AdPosition) {
        onListener(adShowListener, adPosition)
    }


    /**
     * 初始化广告 SDK
     */
    private fun initAdSDK() {
        if (!isAdShow) return
        // Only types 1 and 2 start an SDK and set the init flags; other platform types are
        // ignored.
        adPlatforms?.forEach {
            when (it.platformType) {
                BYTE_DANCE_AD -> {// 穿山甲
                    isInitSDK = true
                    isInitByteDance = true
                    ByteDanceHolder.init(BaseApplication.instance, it.appKey)
                }
                TENCENT_AD -> {// 广点通
                    isInitSDK = true
                    isInitTencent = true
                    GDTAdSdk.init(BaseApplication.instance, it.appKey)
                }
            }
        }
        setNightMode()
    }

    /**
     * 加载广告平台配置
     */
    private suspend fun loadAdPlatform(): Coroutine<List<AdPlatform>>.Job = coroutineScope {
        Coroutine.async {
            // Stored for the next initAdSDK; init's callback does not wait for it.
            AdsRepository.loadAdSlot()
        }.onSuccess { setAdPlatforms(it) }.start()
    }


    /**
     * 监听
     */
    private fun onListener(adShowListener: AdShowListener, adPosition: AdPosition) {
        // checkShowAd has already run checkAdCount without counting; this call spends the use. A
        // provider of any other platform type gets no callback at all.
        if (checkShowAd(adPosition)) {
            Logger.e("====================ad:show")
            val provider = checkAdCount(adPosition, true) ?: return
            if (provider.platformType == BYTE_DANCE_AD) {//穿山甲
                adShowListener.onShowAd(provider, BYTE_DANCE_AD)
            } else if (provider.platformType == TENCENT_AD) {//广点通
                adShowListener.onShowAd(provider, TENCENT_AD)
            }
        } else {
            adShowListener.onNotShowAd()
        }
    }


    /**
     * 判断当前广告位是否展示广告
     */
    fun checkShowAd(adPosition: AdPosition): Boolean {
        // Checks run in order: global switch, SDK initialised, then the shield and hide-ad rules,
        // then the counters.
        if (AppConfigHelper.appConfig.adFlowGlobalConfig?.globalSwitch != 1)
            return false
        if (!isInitSDK) return false
        if (!checkRules(adPosition)
            || checkHideAd().also { Logger.e("===================ad:${adPosition.value}免广告：$it") }  //屏蔽规则后 或者免广告
        ) {
            // These positions still request ads during the new-user shield or an active hide-ad
            // period.
            if (
                adPosition != AdPosition.SPLASH_AD
                && adPosition != AdPosition.SWITCH_SPLASH_AD
                && adPosition != AdPosition.CHANNEL_AD
                && adPosition != AdPosition.BOOK_COIN_AD
            ) {//屏蔽规则后除了以下广告位，其余都不请求
                return false
            }
        }
        if (checkAdCount(adPosition) == null) return false
        return true
    }

    /**
     * 检查免广告
     */
    fun checkHideAd(): Boolean {
        // True only while hide-ad is in its period. Example: useful time 3600, started 1000 s ago
        // → 1000 < 3600 gives true. The HIDE_AD position must also have counters available and
        // pass the shield rule.
        if (AppConfigHelper.appConfig.adFlowPositionConfig?.hideAdButtonSwitch != 1) return false
        if (hideAdTime == 0L) return false//是否申请免广告
        if (AppConfigHelper.appConfig.adFlowPositionConfig?.hideAdUsefulTime == 0) return false
        if (checkAdCount(AdPosition.HIDE_AD) == null) return false
        if (!checkRules(AdPosition.HIDE_AD)) return false
        if ((AppConfigHelper.serverTime - hideAdTime)
            < (AppConfigHelper.appConfig.adFlowPositionConfig?.hideAdUsefulTime ?: 0)
        ) {
            return true
        }
        return false
    }

    /**
     * 反查是否应该展示免广告按钮
     */
    fun isShowHideAd(): Boolean {
        // The button needs uses left today, the switch on, a non-zero useful time and the HIDE_AD
        // position showable.
        if (hideAdLimit <= 0) return false
        if (AppConfigHelper.appConfig.adFlowPositionConfig?.hideAdButtonSwitch != 1) return false
        if (AppConfigHelper.appConfig.adFlowPositionConfig?.hideAdUsefulTime == 0) return false
        if (!checkShowAd(AdPosition.HIDE_AD)) return false
        return true
    }

    /**
     * 重新读取今日剩余免广告次数
     */
    fun resetHideAdLimit() {
        // The setter writes preferences only when the reread value differs.
        hideAdLimit = initHideAdLimit()
    }

    /**
     * 使用一次免广告，并记录开启时间
     */
    fun resetHideAdTime() {
        // The decrement goes through the setter, so the new remainder is saved with today's date.
        hideAdLimit -= 1//使用一次，免广告机会减一
        setHideAdTime(AppConfigHelper.serverTime)
    }

    /**
     * Same day: the saved remainder is used, capped at the current daily limit. Example: saved 5,
     * daily limit 3 → 3. Another day, no record or a bad record → the full daily limit.
     */
    private fun initHideAdLimit(): Int {
        val shared =
            BaseApplication.instance.getPrefString(PreferKey.HIDE_AD_LIMIT)
        var todayLimit: Int? = null
        if (shared != null) {
            try {
                val today = SimpleDateFormat(
                    "yyyy-MM-dd", Locale.CHINA
                ).format(Date(AppConfigHelper.serverTime * 1000))
                val split = shared.split(",")
                if (split.size == 2 && today == split[0]) {//同一天，沿用记录的剩余次数
                    val dailyLimit = AppConfigHelper.appConfig.adFlowPositionConfig?.hideAdDailyLimit ?: 0
                    val storedLimit = split[1].toInt()
                    todayLimit = minOf(storedLimit, dailyLimit)
                }
            } catch (e: Exception) {
            }
        }
        val limit = todayLimit ?: AppConfigHelper.appConfig.adFlowPositionConfig?.hideAdDailyLimit ?: 0
        Logger.e("===================ad:今日剩余免广告次数：$limit")
        return limit
    }

    /**
     * The timer is restarted from the new start time before it is written to preferences.
     */
    private fun setHideAdTime(hideAdTime: Long) {
        this.hideAdTime = hideAdTime
        hideAdTimer()
        BaseApplication.instance.putPrefLong(PreferKey.HIDE_AD_TIME, this.hideAdTime)
    }

    private fun loadLocalAdPlatform(): List<AdPlatform>? {
        return BaseApplication.instance.getPrefString(PreferKey.AdConfig)?.let {
            Gson().fromJson<List<AdPlatform>>(it, object : TypeToken<List<AdPlatform>>() {}.type)
        }
    }

    /**
     * Only stores the list; the SDKs are set up from it on the next initAdSDK call.
     */
    fun setAdPlatforms(adPlatforms: List<AdPlatform>?) {
        this.adPlatforms = adPlatforms
        BaseApplication.instance.putPrefString(PreferKey.AdConfig, Gson().toJson(this.adPlatforms))
    }


    /**
     * 设置广告 SDK 的夜间模式
     */
    fun setNightMode(isNightMode: Boolean = BaseApplication.instance.getPrefBoolean(PreferKey.NightMode, false)) {
        // The default argument reads the same preference that seeded lastNightMode, so a call
        // without an argument acts only after that preference changed. Night sets theme status 1
        // and day sets 0, for ByteDance only.
        if (isNightMode != lastNightMode && isInitSDK) {// 只有 NightMode 发生变化并且 SDK 已经初始化才进行设置
            lastNightMode = isNightMode
            if (isNightMode) {//夜间
                if (isInitByteDance) {
                    ByteDanceHolder.get()?.setThemeStatus(1)
                }
            } else {
                if (isInitByteDance) {
                    ByteDanceHolder.get()?.setThemeStatus(0)
                }
            }
        }
    }
}
