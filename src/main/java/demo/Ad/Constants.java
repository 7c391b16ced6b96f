/*
 * Holds cooldown lengths in milliseconds, platform and game identifiers, and a JSON config string
 * that getConfigJson parses into config.
 */
package demo.Ad;

import org.json.JSONException;
import org.json.JSONObject;

public class Constants {

    /**
     * 3 * 60 * 1000 = 180000 ms, or three minutes.
     */
    public static int startGameTime = 3 * 60 * 1000;   //开始游戏主动播放
    /**
     * Each 60 * 1000 = 60000 ms value here is read by the matching adManager refresh method. It
     * serves as both the first delay and the period of that ad's cooldown timer.
     */
    public static int fullScreenRefreshTime = 60 * 1000;   //全屏广告刷新间隔
    public static int insertRefreshTime = 60 * 1000;   //插屏广告刷新间隔
    public static int bannerRefreshTime = 60 * 1000;    //banner广告刷新间隔
    public static int rewardRefreshTime = 60 * 1000;       //激励广告刷新间隔
    public static String platform = "ess";            //平台信息
    public static String platformId = "9";             //平台id
    public static String gameId = "20319";               //游戏id
    /**
     * Stays null until getConfigJson has parsed configJson successfully.
     */
    public static JSONObject config;

    public static String configJson = "{\"GameBanner\":\"\",\"GamePortal\":\"\",\"Gameopen\":\"YOUR_GAMEOPEN_AD_ID\",\"Gamefloat\":\"\",\"InterstAd\":\"YOUR_INTERST_AD_ID\",\"NativeAd\":\"YOUR_NATIVE_AD_ID\",\"RewardAd\":\"YOUR_REWARD_AD_ID\",\"BannerAd\":\"YOUR_BANNER_AD_ID\",\"BtnTime\":\"3\",\"Nativecache\":\"\",\"Click_Control\":false,\"Click_City\":\"\",\"Click_Frequency\":\"\",\"Click_Proba\":\"\",\"Click_Level\":\"\",\"Click_Times\":\"\",\"Version\":\"1.0.0\",\"Offcitys\":[],\"OPLISTS\":[],\"Appid\":\"YOUR_APP_ID\",\"bannercdgm\":\"1\",\"tccs\":\"0\",\"bannerRefreshTime\":\"15\",\"Realname\":\"1\",\"navigateAppList\":[],\"shareList\":[]}";

    /**
     * Private, so it can only run from inside this class. On a JSONException the trace is printed
     * and config keeps its previous value.
     */
    private static void getConfigJson() {
        try {
            config = new JSONObject(configJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * String labels for two native ad kinds.
     */
    public static class NATIVE_TYPE {

        public final static String INSERT = "insert_normal";

        public final static String PASTER = "paster_normal";

    }

}
