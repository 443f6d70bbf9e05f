/*
 * Holds URL templates for the remote API, all built by prefixing getBaseUrl() when the class is
 * initialised. Numbered placeholders such as {0} and {1} are left in the strings for callers to
 * fill. {TOKEN} is replaced by ApiClient's TokenRequestHandler, which also uses the unreplaced
 * template as the cache key.
 */
package com.valsanor.weiqi.urls;

public class ApiUrls {

    /**
     * Every constant below concatenates this at class initialisation; the base ends with a slash,
     * so paths are written without a leading one.
     */
    public static final String getBaseUrl(){
        return "http://www.portal.example/index.php/";
    }
    
    
    
    /**
     * 用户登录
     */
    public static final String userAuth = getBaseUrl() + "api/user/auth?scope=APP&app={0}&channel={1}";
    /**
     * The query uses numbered placeholders only, so ApiClient's {TOKEN} substitution leaves it
     * unchanged.
     */
    public static final String userRegister = getBaseUrl() + "api/user/register?installtime={0}";
    public static final String userExist = getBaseUrl() + "api/user/exist?username={0}&app={1}";

    /**
     * 配置
     */
    public static final String appConfig = getBaseUrl() + "plugin/app_config/api/getConfig?app=14&version={0}&channel={1}";

    /**
     * 收藏
     */
    public static final String collectionAdd = getBaseUrl() + "api/collection/add?token={TOKEN}";
    /**
     * Mixes both placeholder kinds: {0} must be filled before the request, while {TOKEN} is filled
     * by ApiClient.
     */
    public static final String collectionExist = getBaseUrl() + "api/collection/exist?token={TOKEN}&post_id={0}";
    public static final String collectionList = getBaseUrl() + "api/collection/get?token={TOKEN}&page={0}&pageSize={1}";
    public static final String collectionRemove = getBaseUrl() + "api/collection/remove?token={TOKEN}";

    /**
     * 钱包
     */
    public static final String changeVip = getBaseUrl() + "api/wallet/changeVip?token={TOKEN}";
    public static final String createCoinOrder = getBaseUrl() + "api/wallet/createcoinorder?token={TOKEN}";
    public static final String changeDownloadCoin = getBaseUrl() + "api/wallet/changeDownloadCoin?token={TOKEN}";
    /**
     * Carries no query string, so any parameters must be sent in a request body or appended by the
     * caller.
     */
    public static final String unifiedCoinOrderDebug = getBaseUrl() + "api/wallet/unfiedCoinOrderDebug";
    public static final String unifiedCoinOrder = getBaseUrl() + "api/wallet/unfiedCoinOrder";
    public static final String notifyAlipayCoinOrder = getBaseUrl() + "api/wallet/notifyAlipayCoinOrder";
    /**
     * 任务
     */
    public static final String taskAll = getBaseUrl() + "api/task/all?token={TOKEN}&ct={0}&app=14";
    public static final String taskAction = getBaseUrl() + "api/task/dothis?token={TOKEN}&action={0}";
    public static final String coinRechargeType = getBaseUrl() + "api/wallet/coinRechargeType?app=14";
    public static final String coinChange = getBaseUrl() + "api/wallet/coinChange?app=14";
    public static final String coinConsume = getBaseUrl() + "api/wallet/coinConsume?app=14";

    /**
     * The token here is {0}, not {TOKEN}, so ApiClient does not substitute it and the caller must.
     */
    public static final String validToken = getBaseUrl() + "api/user/validToken?token={0}";
    public static final String refreshToken = getBaseUrl() + "api/user/refreshToken?token={0}";
    public static final String getUserInfo = getBaseUrl() + "api/user/getUserInfo?token={0}&third_party={1}";
    public static final String articleCategories = getBaseUrl() + "api/article/categorys?pid={0}";
    public static final String lessonDetailWithToken = getBaseUrl() + "api/lesson/detail?token={TOKEN}&id={0}&app=1&version={1}&channel={2}&app=14";

    /**
     * 轮播
     */
    public static final String slideItems = getBaseUrl() + "api/slide/items?id={0}";

    public static final String userDelete = getBaseUrl() + "api/user/delete?token={TOKEN}";
    /**
     * 文章
     */
    public static final String articleList = getBaseUrl() + "api/article/getlist?type={0}&page={1}&pageSize={2}&cates={3}";
    public static final String articleDetail = getBaseUrl() + "api/article/detail?id={0}&version={1}&channel={2}&app=14";
    /**
     * Same endpoint as articleDetail with a token added; the numbered placeholders keep their
     * meaning.
     */
    public static final String articleDetailWithToken = getBaseUrl() + "api/article/detail?id={0}&token={TOKEN}&version={1}&channel={2}&app=14";
    public static final String articleAddHit = getBaseUrl() + "api/article/addhit?id={0}";
    public static final String homeList = getBaseUrl() + "api/article/app_home_list?page={0}&pageSize={1}&cates={2}";
    public static final String homeRecommendList = getBaseUrl() + "api/article/app_home_recommend?limit=4&type={0}&cates={1}";
    public static final String articleTips = getBaseUrl() + "api/article/jiqiao?cates={0}";

    /**
     * 订单
     */
    public static final String getOrder = getBaseUrl() + "api/wallet/getorder?orderid={0}";

    /**
     * 页面
     */
    public static final String lessonDetailPage = getBaseUrl() + "portal/page/les_detail?isapp=1&id={0}&disablePull=1&app=14";
    /**
     * The page URLs all include isapp=1 and disablePull=1 alongside app=14.
     */
    public static final String sharePage = getBaseUrl() + "portal/page/share_app?isapp=1&uid={0}&disablePull=1&app=14";
    public static final String filePage = getBaseUrl() + "portal/page/file_detail?isapp=1&id={0}&disablePull=1&app=14";
    public static final String artDetailPage = getBaseUrl() + "portal/page/art_detail?isapp=1&id={0}&disablePull=1&app=14";
    public static final String rulesPage = getBaseUrl() + "portal/page/rules?isapp=1&disablePull=1&app=14";
    public static final String userAgreementPage = getBaseUrl() + "portal/page/user_agreement?isapp=1&disablePull=1&app=14";
    /**
     * Only {TOKEN} appears, so this template can go straight to ApiClient.post with a form.
     */
    public static final String walletBuy = getBaseUrl() + "api/wallet/buy?token={TOKEN}";
    public static final String lessonDetail = getBaseUrl() + "api/lesson/detail?id={0}&version={1}&channel={2}&app=14";

    /**
     * Only {TOKEN} appears; other parameters must come from a query or form map.
     */
    public static final String orderResource = getBaseUrl() + "api/order/resource?token={TOKEN}";

}
