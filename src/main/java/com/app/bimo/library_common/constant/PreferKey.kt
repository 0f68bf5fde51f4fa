/*
 * Collects string constants in a singleton object, named after settings, flags, counters, limits
 * and timestamps. As with any const val, each string is inlined wherever it is used at compile
 * time. Lookups by these strings are case-sensitive and depend only on the exact value. Renaming a
 * Kotlin name therefore leaves the key unchanged, but editing a value turns it into a different
 * key.
 */
package com.app.bimo.library_common.constant

object PreferKey {
    const val HOST_INDEX = "host_index"

    /**
     * Names here use both camelCase and UPPER_SNAKE_CASE, and for camelCase entries the value
     * usually copies the name's spelling exactly, so isAgreeProtocol is "isAgreeProtocol".
     */
    const val isAgreeProtocol = "isAgreeProtocol"

    /**
     * 获取本地设置字体的路径
     */
    const val KEY_PATH = "key_path"

    /**
     * 配置多渠道
     */
    const val KEY_CHANNEL_ID = "key_channel_id"

    const val KEY_CONFIG = "key_config"

    const val ApiUrl = "apiUrl"

    const val AppConfig = "appConfig"

    const val NightMode = "nightMode"

    /**
     * EventBus.SpeechSpeed has the same text, "speechSpeed"; the two objects keep the Kotlin names
     * apart, but the strings are equal.
     */
    const val SpeechSpeed = "speechSpeed"

    const val AutoSpeed = "autoSpeed"

    const val ClickGuide = "clickGuide"

    const val HIDE_AD_TIME = "hide_ad_time"

    const val HIDE_AD_LIMIT = "hide_ad_limit"

    const val BreakPointPosition = "BreakPointPosition"

    const val TextFont = "textFont"

    const val TextFontName = "textFontName"

    const val pushRegisterId = "pushRegisterId"

    const val IsFirstScroll = "IsFirstScroll"

    const val IsFirstScrollTip = "IsFirstScrollTip"

    const val isFinishRequestPermission = "isFinishRequestPermission"

    const val RecordCache = "recordCache"

    const val LayoutIndex = "layoutIndex"

    const val StyleIndex = "styleIndex"

    const val PageAnim = "pageAnim"

    const val ClipData = "clipData"

    /**
     * The value is "userClipData", not a copy of the name; it differs from ClipData's "clipData",
     * so the two are separate keys.
     */
    const val UsedClipData = "userClipData"

    const val SpiderPatch = "spiderPatch"

    const val IsFirstOpenApp = "IsFirstOpenApp"

    const val IsVolumePageUp = "isVolumePageUp"

    const val IsRegister = "isRegister"

    const val IsFullScreenOnReading = "isFullScreenOnReading"
    const val IsPreference = "isPreference"

    /**
     * ExploreIds, ExploreTagPage and ExploreRankPage keep a capital E in their values, unlike
     * camelCase entries such as layoutIndex.
     */
    const val ExploreIds = "ExploreIds"

    const val ExploreTagPage = "ExploreTagPage"
    const val ExploreRankPage = "ExploreRankPage"

    const val EXPLORE_AD_INDEX = "explore_ad_index"

    const val EXPLORE_FIRST_PAGE_AD = "explore_first_page_ad"

    const val EXPLORE_FIRST_VIDEO_AD = "explore_first_video_ad"

    const val EXPLORE_PAGE_AD_INDEX = "explore_page_ad_index"

    const val EXPLORE_PAGE_AD_INTERVAL = "explore_page_ad_interval"

    const val EXPLORE_VIDEO_AD_INDEX = "explore_video_ad_index"

    const val EXPLORE_VIDEO_AD_INTERVAL = "explore_video_ad_interval"

    const val APP_DOWNLOAD_CURRENT_VERSION = "app_download_current_version"

    const val APP_DOWNLOAD_SUCCESS_PATH = "app_download_success_path"

    const val DOWNLOAD_PROGRESS = "download_progress"

    const val TAN_SHU_ICON_URI = "tan_shu_Icon_Uri"

    const val TAN_SHU_ICON_URI_BYTE = "tan_shu_Icon_Uri_Byte"

    const val TAN_SHU_ICON_URI_HIGHLIGHT_BYTE = "tan_shu_Icon_Uri_Highlight_Byte"

    const val TAN_SHU_ICON_URI_HIGHLIGHT = "tan_shu_Icon_Uri_Highlight"

    /**
     * This value is fully lower case, "tan_shu_icon_bg_byte", unlike the mixed-case tan_shu keys
     * just above it.
     */
    const val TAN_SHU_ICON_BG_BYTE = "tan_shu_icon_bg_byte"

    const val TanshuBgUri = "tanshuBgUri"

    const val BrightnessProgress = "brightnessProgress"

    const val BrightnessAuto = "brightnessAuto"


    /**
     * AdConfig, AdRule and AdRuleTime keep their leading capital in the value, so "AdConfig" and
     * "adConfig" would be different keys.
     */
    const val AdConfig = "AdConfig"

    const val AdRule = "AdRule"

    const val AdRuleTime = "AdRuleTime"

    const val AD_RECOMMEND_POPUP_TIME = "ad_recommend_popup_time"

    const val IS_GRID_PATTERN = "is_grid_pattern"

    const val AD_RECOMMEND_FLOAT_TIME = "ad_recommend_float_time"

    const val AD_RECOMMEND_POPUP_INTERVAL = "ad_recommend_popup_interval"

    const val AD_RECOMMEND_FLOAT_INTERVAL = "ad_recommend_float_interval"

    /**
     * All three show_read values end in upper case: "show_read_TIME", "show_read_app_TIME" and
     * "show_read_CHAPTER".
     */
    const val SHOW_READ_TIME = "show_read_TIME"

    const val SHOW_READ_APP_TIME = "show_read_app_TIME"

    const val SHOW_READ_CHAPTER = "show_read_CHAPTER"

    const val LIMIT_FEEDBACK = "limit_feedback"

    const val LIMIT_NOVEL_COMMENT = "limit_novel_comment"

    const val LIMIT_BOOK_HELP_CREATE = "limit_book_help_create"

    const val LIMIT_BOOK_HELP_MARK = "limit_book_help_mark"

    const val LIMIT_BOOK_LIST_CREATE = "limit_book_list_create"

    const val IS_QUICK_LOGIN = "is_quick_login"

    const val ITEM_PROBLEM_REPLY = "item_problem_reply"

    const val LIMIT_BOOK_LIST_FAV = "limit_book_list_fav"

    /**
     * 记录上次 日常功劳 领取日期
     */
    const val DAILY_DATE = "daily_date"

    /**
     * DownloadApkTotal and DownloadAppTaskId keep their capital D in the value, while the download
     * keys above are lower-case snake_case.
     */
    const val DownloadApkTotal = "DownloadApkTotal"

    const val TODAY_FIRST_USE_TIMESTAMP = "today_first_use_timestamp"

    const val DownloadAppTaskId = "DownloadAppTaskId" //下载任务

    const val OAID = "oaid"

    /**
     * 是否最后一次看广告
     */
    const val IS_LAST_SHOW_AD = "is_last_show_ad"

    /**
     * 注册广告日志
     */
    const val IS_LAST_LOG_STATE = "is_last_log_state"

    /**
     * 是否是首次选择渠道
     */
    const val IS_FIRST_CHANNEL = "is_first_channel"

    /**
     * 是否是首次注册
     */
    const val IS_FIRST_REGISTER = "is_first_register"

    /**
     * 是否是首次选择喜好
     */
    const val IS_FIRST_SELECT_LIKE = "is_first_select_like"

    const val AD_CHANNEL_CHAPTER = "ad_channel_chapter"

    const val APP_CHANNEL_CHAPTER = "app_channel_chapter"

    const val AD_POSITION_SDK = "adPositionSdk"

    const val CHANNEL_FLOW = "channel_flow"

    const val IS_APPLIED_POSITION_PERMISSION = "is_applied_position_permission"

    const val IS_RECREATE_ACTIVITY = "is_recreate_activity"

    const val IS_BOTTOM_SHOW = "is_bottom_show"

    /*****************书币广告******************/

    /**
     * 书币广告观看次数
     */
    const val BOOK_COIN_AD_WATCH_COUNT = "BookCoinAdWatchCount"

    const val SAVE_INTENT = "save_intent"

    const val LastLoginAccount = "lastLoginAccount"

    const val EnterBackgroundTime = "enterBackgroundTime"

    const val phoneNum = "phoneNum"
}
