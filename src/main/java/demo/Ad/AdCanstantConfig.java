/*
 * Holds the numeric ad slot ids used by the MetaAdApi show calls and the app key passed at SDK
 * init.
 */
package demo.Ad;

public class AdCanstantConfig {
	public static int fullScreenAdId = 999000001;//游戏开始前全屏
	public static int rewardAdId = 999000000;//激励视频
	public static int bannerAdId = 999000002;//banner
	public static int insertAdId = 999000003;//插屏广告

	public static String   appKey        = "YOUR_APP_KEY";
	public static String   appSecret     = "YOUR_APP_SECRET";
}
