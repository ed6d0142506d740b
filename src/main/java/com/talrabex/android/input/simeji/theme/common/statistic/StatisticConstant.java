/*
 * Defines integer event codes for statistics reporting, grouped by nested class into separate
 * numeric ranges: 100000s, 200000s and 300000s. Each code is its group's base plus a small offset,
 * so groups stay apart while offsets remain below 100000. ShareViewController passes
 * RepeatConstant codes to StatisticUtil.onEvent together with an app name as the event label.
 */
package com.talrabex.android.input.simeji.theme.common.statistic;

public class StatisticConstant {

	public static class IncreaseConstant {
		/**
		 * Base of this group, never used as an event itself; the codes here run from base+1 to
		 * base+7, that is 100001 to 100007.
		 */
		public static final int START_INDEX_INC = 100000;

		/**
		 * 每次进入Activity进行统计
		 */
		public static final int EVENT_APP_LAUNCH = START_INDEX_INC + 1;

		/**
		 * 每次点击激活进行统计
		 */
		public static final int EVENT_ACTIVATE_CLICK_TO_INSTALL = START_INDEX_INC + 2;

		/**
		 * 每次点击应用进行统计
		 */
		public static final int EVENT_ACTIVATE_CLICK_TO_APPLY = START_INDEX_INC + 3;
		/**
		 * 每次安装了simeji键盘的用户进行统计
		 */
		public static final int EVENT_INSTALL_SIMEJI_KEYBOARD = START_INDEX_INC + 4;
		/**
		 * 每次未安装simeji键盘的用户进行统计
		 */
		public static final int EVENT_NO_INSTALL_SIMEJI_KEYBOARD = START_INDEX_INC + 5;


		/**
		 * 每次激活点击
		 */
		public static final int EVENT_ON_ACTIVATE_CLICKED = START_INDEX_INC + 6;

		/**
		 * 每次点击激活点击
		 */
		public static final int EVENT_ACTIVATE_CLICK_LAUNCH_KEYBOARD = START_INDEX_INC + 7;
	}

	public static class RepeatConstant {
		/**
		 * Base of this group; per the field comments below, these events carry a string label,
		 * such as a package name, alongside the code.
		 */
		public static final int START_INDEX_REPEAT = 200000;
		/**
		 * gallery list 的 item 的点击量以及点击人数统计
		 * 事件名称为item 包名
		 */
		public static final int EVENT_GALLERY_LIST_ITEM_CLICK = START_INDEX_REPEAT + 1;

		/**
		 * 点击激活setting
		 * 事件名称为此次点击接下来需要启动的包名
		 */
		public static final int EVENT_SET_DEFAULT_KEYBOARD = START_INDEX_REPEAT + 2;

		/**
		 * 下载其他资源包包名
		 */
		public static final int EVENT_DOWNLOAD_OTHER_EXT_APK = START_INDEX_REPEAT + 3;
		/**
		 * 启动其他资源包的包名
		 */
		public static final int EVENT_LAUNCH_OTHER_EXT_APK = START_INDEX_REPEAT + 4;
		/**
		 * 下载资源包的来源
		 */

		public static final int EVENT_APK_GP_DOWNLOAD_SOURCE = START_INDEX_REPEAT + 5;

		/**
		 * Reported by ShareViewController.onShare on every share click, before any check, labelled
		 * with getAppNameByPackageName, so the system chooser reports an empty label.
		 */
		public static final int EVENT_CLICK_SHARE_BTN = START_INDEX_REPEAT + 6;

		/**
		 * onShare reports AVAILABLE when the target is installed or no target package is given,
		 * and UNAVAILABLE after showing the not-installed toast.
		 */
		public static final int EVENT_SHARE_AVAILABLE = START_INDEX_REPEAT + 7;
		public static final int EVENT_SHARE_UNAVAILABLE = START_INDEX_REPEAT + 8;

	}

	/**
	 * 广告相关
	 */
	public static class AdConstant {

		/**
		 * Offsets in this group start at +7, so the lowest ad code is 300007.
		 */
		public static final int START_INDEX_AD = 300000;

		public static final int INDEX_AD_SPLASH_SPLASH_FB_REQ = START_INDEX_AD + 7;

		public static final int INDEX_AD_SPLASH_SPLASH_FB_FILL = START_INDEX_AD + 8;

		public static final int INDEX_AD_SPLASH_SPLASH_FB_IMP = START_INDEX_AD + 9;

		/**
		 * 主界面脸书点击
		 */
		public static final int INDEX_AD_SPLASH_SPLASH_FB_CLICK = START_INDEX_AD + 10;

		/**
		 * 主界面脸书错误
		 */
		public static final int INDEX_AD_SPLASH_SPLASH_FB_ERROR = START_INDEX_AD + 11;

		//从后台回到前台，显示广告脸书请求
		public static final int INDEX_AD_SPLASH_RESUME_EXIT_FB_REQ = START_INDEX_AD + 12;
		//从后台回到前台，显示广告脸书填充
		public static final int INDEX_AD_SPLASH_RESUME_EXIT_FB_FILL = START_INDEX_AD + 13;
		//从后台回到前台，显示广告脸书错误
		public static final int INDEX_AD_SPLASH_RESUME_EXIT_FB_ERROR = START_INDEX_AD + 14;
		//从后台回到前台，显示广告脸书星尊展现
		public static final int INDEX_AD_SPLASH_RESUME_FB_IMP = START_INDEX_AD + 15;
		//从后台回到前台，显示广告脸书星尊点击
		public static final int INDEX_AD_SPLASH_RESUME_FB_CLICK = START_INDEX_AD + 16;
		//从厚台回到前台，展示插屏，脸书展现
		public static final int INDEX_AD_SPLASH_EXIT_FB_IMP = START_INDEX_AD + 17;
		//从厚台回到前台，展示插屏，脸书点击
		public static final int INDEX_AD_SPLASH_EXIT_FB_CLICK = START_INDEX_AD + 18;

		/**
		 * The CLICK codes repeat the splash sequence of request, fill, impression, click and error
		 * at offsets 19 to 23.
		 */
		public static final int INDEX_AD_SPLASH_CLICK_FB_REQ = START_INDEX_AD + 19;

		public static final int INDEX_AD_SPLASH_CLICK_FB_FILL = START_INDEX_AD + 20;

		public static final int INDEX_AD_SPLASH_CLICK_FB_IMP = START_INDEX_AD + 21;

		public static final int INDEX_AD_SPLASH_CLICK_FB_CLICK = START_INDEX_AD + 22;

		public static final int INDEX_AD_SPLASH_CLICK_FB_ERROR = START_INDEX_AD + 23;

	}
}
