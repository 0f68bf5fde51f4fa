/*
 * Defines event names as compile-time string constants in one singleton object, so the code that
 * sends an event and the code that handles it can use one shared name instead of repeating the
 * text. Each entry is a const val, so its string is copied into every place that uses it when that
 * code is compiled, and a changed value only takes effect in modules rebuilt against it. An event
 * is matched by its string value, not by its Kotlin name: REFRESH_CHAPTERS, for example, stands
 * for "refreshChapters". The object holds no state and does nothing at run time beyond exposing
 * these strings.
 */
package com.app.bimo.library_common.constant

object EventBus {

    /**
     * String matching is case-sensitive, and these values mix snake_case, camelCase and upper
     * case, so "search_key_changed" and "SEARCH_KEY_CHANGED" would count as two different events.
     */
    const val SEARCH_KEY_CHANGED = "search_key_changed"

    const val CLOSE_SELECT_CHANNEL_PAGE = "close_select_channel_page"

    const val FINISH_READ = "finish_read"

    const val DOWNLOAD_PAY_LOADING = "download_pay_loading"

    const val CLICK_BTN_DELETE = "click_btn_delete"

    const val REFRESH_PROMOTION_FREE = "refresh_promotion_free"

    const val REFRESH_SHOP = "refresh_shop"

    const val REFRESH_FOOTPRINT_PAGE = "refresh_footprint_page"

    const val REFRESH_EXPLORE_USER_LIKE = "refresh_explore_user_like"

    const val REFRESH_NICKNAME = "refresh_nickname"

    const val REFRESH_MINE = "refresh_mine"

    //重新配置章节列表内容
    const val REFRESH_CHAPTERS = "refreshChapters"

    const val REFRESH_CONTINU_READ = "refresh_continu_read"

    const val REFRESH_LOGIN_STATUS = "refresh_login_status"

    /**
     * APP_CHANNEL_STATUS and APP_CHANNEL_MSG further down are different strings, so code that
     * handles one does not receive the other.
     */
    const val APP_CHANNEL_STATUS = "app_channel_status"
    const val CLOSE_LOGIN_PAGE = "close_login_page"

    const val FINISH_FIRST_REQUEST_PERMISSION = "finish_first_request_permission"

    const val OPEN_MAIN_PAGE = "open_main_page"

    const val IS_FIRST_OPEN = "is_first_open"

    const val SHOW_READ_AD = "show_read_ad"

    const val READ_REFRESH_BOOK_SHELF = "read_refresh_book_shelf"

    const val SHOW_SHARE = "show_share"

    const val CLOSE_READ_PAGE = "close_read_page"

    //刷新章节内容
    const val REFRESH_CHAPTER_CONTENT = "refreshChapterContent"

    //重新配置章节列表内容
    const val ChapterList = "ChapterList"

    const val SCROLL_CHANGE = "scroll_change"

    const val SCROLL_MAIN_PAGE = "scroll_main_page"

    const val REFRESH_DETAIL_NOVEL = "refresh_detail_novel"

    /**
     * Unlike the neighbouring refresh entries, this value is upper case, so the text that has to
     * match is "REFRESH_EXPLORE", not "refresh_explore".
     */
    const val REFRESH_EXPLORE = "REFRESH_EXPLORE"

    const val EXPLORE_DATA_CHANGE = "explore_data_change"

    const val APP_CHANNEL_MSG = "app_channel_msg"//频道切换消息通知

    const val APP_CONFIG_STATE_CHANGED = "app_config_state_changed"

    const val REFRESH_WELFARE = "refresh_welfare" // 刷新福利页面数据

    const val REFRESH_DETAIL_COMMENT = "refresh_detail_comment" // 刷新小说评论页面数据
    const val REFRESH_BOOK_LIST = "refresh_book_list" //刷新书单列表
    const val REFRESH_BOOK_HELP = "refresh_book_help"

    const val REFRESH_BOOK_HELP_CREATE_LIST = "refresh_book_help_create_list"

    const val ApiLoaded = "apiLoaded"

    const val UserLoaded = "userLoaded"

    const val IsNightMode = "isNightMode"

    const val IsNightModeWithDialog = "IsNightModeWithDialog"

    const val FontDownload = "fontDownload"

    const val DownloadChapterDone = "downloadChapterDone"

    const val DownloadNovelDone = "downloadNovelDone"

    const val ReadEnd = "readEnd"

    const val ReadUpdate = "readUpdate"

    const val ReadPageAnim = "readPageAnim"

    const val AdSwitch = "adSwitch"

    const val SWITCH_IMMERSION_BAR = "switch_immersion_bar"

    const val SWITCH_SETTING_PAGE_NIGHT_MODE = "switch_setting_page_night_mode"

    const val BatteryChanged = "batteryChanged"

    const val TimeChanged = "timeChanged"

    const val TanShuBgChange = "tanShuBgChange"

    /**
     * PreferKey.SpeechSpeed holds the same text, "speechSpeed"; the two constants sit in different
     * objects, and equal text is the only link between them.
     */
    const val SpeechSpeed = "speechSpeed"

    const val FAIL_TO_GET_SIGN = "fail_to_get_sign"

    const val PAY_SHOW = "pay_show" //支付窗口显示的时候

    const val PAY_SUCCESS = "pay_success"

    const val PAY_BACK = "pay_back"

    const val PAY_AFTER = "pay_after" //支付窗口结束的时候

    const val PAY_CANCEL = "pay_cancel" //取消支付流程

    const val RECEIVE_AWARD = "receive_award"//领取奖励

    const val CHAPTER_ID = "CHAPTER_ID"//章节id

    const val CHAPTER_CHANGE = "CHAPTER_CHANGE"

    const val PUSH_REGISTER = "push_register"

    const val USER_REGISTER = "user_register"

    const val FAIL_TO_INIT_TTS_ENGINE = "fail_to_init_tts_engine"

    const val CAN_CLICK_PAY = "can_click_pay"

    const val HOME_TAB_POSITION = "home_tab_position"

    const val IS_BOTTOM_NAVIGATION_SHOW = "is_bottom_navigation_show"

    const val SHOW_BOOK_COIN_AD = "showBookCoinAd"

    const val OAID_FINISH = "oaid_finish"

    const val REFRESH_BOOK_HELP_DETAIL = "refresh_book_help_detail"

    const val REFRESH_BOOK_LIST_DETAIL = "refresh_book_list_detail"

    const val REFRESH_MY_NOVEL_COMMENT_LISTS = "refresh_my_novel_comment_lists"

    const val REFRESH_MY_BOOK_SHORTAGE_COMMENT_LISTS = "refresh_my_book_shortage_comment_lists"

    const val REFRESH_MY_BOOK_LIST_COMMENT_LISTS = "refresh_my_book_list_comment_lists"

    const val REFRESH_MY_ONE_NOVEL_COMMENT = "refresh_my_one_novel_comment"

    const val REFRESH_MY_ONE_BOOK_SHORTAGE_COMMENT = "refresh_my_one_book_shortage_comment"

    const val REFRESH_MY_ONE_BOOK_LIST_COMMENT = "refresh_my_one_book_list_comment"

    const val DELETED_BOOK_COMMENT_ID = "deleted_book_comment_id"

    const val DELETED_BOOK_SHORTAGE_ID = "deleted_book_shortage_id"

    const val DELETED_BOOK_LIST_ID = "deleted_book_list_id"

    const val BOOK_COMMENT_AMOUNT = "book_comment_amount"

    const val BOOK_SHORTAGE_COMMENT_AMOUNT = "book_shortage_comment_amount"

    /**
     * The Kotlin name has mixed case, but the value is all lower case, "book_list_collect_amount";
     * code refers to the name, while matching uses the value.
     */
    const val BOOK_List_COLLECT_AMOUNT = "book_list_collect_amount"

    const val BOOK_LIST_COMMENT_AMOUNT = "book_list_comment_amount"

    /**
     * The name has a double underscore, while the value "deleted_book_list_comment_id" has single
     * ones, so searching for the value will not find this name.
     */
    const val DELETED__BOOK_LIST_COMMENT_ID = "deleted_book_list_comment_id"

    const val BOOK_List_PUBLISH_AMOUNT = "book_list_publish_amount"

    const val REFRESH_BOOK_COMMENT = "REFRESH_BOOK_COMMENT"

    const val SCROLL_TO_TOP_FOR_BOOKSTORE = "SCROLL_TO_TOP_FOR_BOOKSTORE"

    const val SAVE_TO_ALBUM = "save_to_album"
    const val ACTIVITY_LINK = "activity_link"

    //广告推荐弹窗显示
    const val AD_RECOMMEND_POPUP_SHOW = "ad_recommend_popup_show"

    //广告推荐悬浮
    const val AD_RECOMMEND_FLOAT_SHOW = "ad_recommend_float_show"
    const val REFRESH_BOOKSHELF_RECOMMEND = "refresh_bookshelf_recommend"
    const val INIT_USER = "INIT_USER"
    const val RESET_PAY_STATUS = "reset_pay_status"

    /**
     * Adding an entry here only defines a name and its string; nothing in this object registers,
     * sends or routes events.
     */
    const val ADD_BOOKSHELF = "add_bookshelf"

}
