/*
 * Shares the theme to Instagram, WhatsApp or Facebook, or through the system chooser. setContext
 * and setShareItemClickListener connect four buttons to onShare, which uses the stored context.
 * onShare logs the click, then either shows a not-installed toast or calls executeShare.
 * executeShare builds an ACTION_SEND intent from a description with the app name filled in,
 * emojis, a shortened URL and a PNG written by getShareFile. setShareItemVisibility slides the
 * share panel in from the right edge of the screen, or hides it.
 */
package com.talrabex.android.input.simeji.theme.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.talrabex.android.input.simeji.global.emoji.facemoji.android.R;
import com.talrabex.android.input.simeji.theme.App;
import com.talrabex.android.input.simeji.theme.common.Constants;
import com.talrabex.android.input.simeji.theme.common.Utils;
import com.talrabex.android.input.simeji.theme.common.data.fetcher.ShortenUrlExecutor;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticConstant.RepeatConstant;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticUtil;
import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareViewController {

	public static final String PACKAGE_WHATSAPP = "com.whatsapp";

	public static final String PACKAGE_INSTAGRAM = "com.instagram.android";

	public static final String PACKAGE_FACEBOOK = "com.facebook.katana";

	private Context mContext;

	/**
	 * A null package means no specific target, which executeShare turns into the system chooser.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.share_ins:
					onShare(mContext, ShareViewController.PACKAGE_INSTAGRAM);
					break;
				case R.id.share_whatsapp:
					onShare(mContext, ShareViewController.PACKAGE_WHATSAPP);
					break;
				case R.id.share_fb:
					onShare(mContext, ShareViewController.PACKAGE_FACEBOOK);
					break;
				case R.id.share_sys:
					onShare(mContext, null);
					break;
			}
		}

	};

	/**
	 * The view must contain all four button ids; a missing one fails when its listener is set.
	 */
	public void setShareItemClickListener(View view) {
		if (view != null) {
			View btnIns = view.findViewById(R.id.share_ins);
			View btnWhatsapp = view.findViewById(R.id.share_whatsapp);
			View btnFb = view.findViewById(R.id.share_fb);
			View btnSys = view.findViewById(R.id.share_sys);
			btnIns.setOnClickListener(mOnClickListener);
			btnWhatsapp.setOnClickListener(mOnClickListener);
			btnFb.setOnClickListener(mOnClickListener);
			btnSys.setOnClickListener(mOnClickListener);
		}
	}

	/**
	 * Read by the click listener. If this is never set, onShare only logs the click event and does
	 * nothing else.
	 */
	public void setContext(Context context) {
		mContext = context;
	}

	public void setShareItemVisibility(View view, boolean visibility) {
		if (view != null) {
			if (visibility) {
				view.setVisibility(View.VISIBLE);
				WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
				int width = wm.getDefaultDisplay().getWidth();
				// The X offset goes from the display width to 0, so the panel starts exactly one
				// screen width to the right and slides into place over 400 ms.
				TranslateAnimation animation = new TranslateAnimation(width, 0, 0 , 0);
				animation.setDuration(400);
				view.setAnimation(animation);
				animation.start();
			} else {
				view.setVisibility(View.GONE);
				view.clearAnimation();
			}
		}
	}

	//将XXX替换成点击的app's name
	public String replaceString(final Context context, final String defaultString, final String replaceString,
			final String emojis) {
		// Stays null when defaultString has no "XXX", so that input returns null.
		String tmp = null;
		final String replace = "XXX";
		if (defaultString.contains(replace)) {
			// Only the first "XXX" is replaced. For example, "Try XXX!" with "Instagram" becomes
			// "Try Instagram!", then " " plus the emojis and " " plus the short URL are appended
			// when they are non-empty.
			int index = defaultString.indexOf(replace);
			tmp = defaultString.substring(0, index) + replaceString
					+ defaultString.substring(index + replace.length(), defaultString.length());
			if (!TextUtils.isEmpty(emojis)) {
				tmp = tmp + " " + emojis;
			}
			// A null context skips the URL lookup, which is how onShare's toast text gets only the
			// app name.
			if (context != null) {
				String url = ShortenUrlExecutor.getShortenUrl(context);
				if (!TextUtils.isEmpty(url)) {
					tmp = tmp + " " + url;
				}
			}
		}
		return tmp;
	}

	/**
	 * Maps the three package constants to display names; any other value, null included, yields
	 * "".
	 */
	public String getAppNameByPackageName(String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return "";
		} else if (packageName.equals(ShareViewController.PACKAGE_FACEBOOK)) {
			return "Facebook";
		} else if (packageName.equals(ShareViewController.PACKAGE_INSTAGRAM)) {
			return "Instagram";
		} else if (packageName.equals(ShareViewController.PACKAGE_WHATSAPP)) {
			return "Whatsapp";
		} else {
			return "";
		}
	}

	public void onShare(Context context, String sharePackageName) {
		// Logged before the context check, so a click is counted even when no context has been
		// set.
		StatisticUtil.onEvent(RepeatConstant.EVENT_CLICK_SHARE_BTN, getAppNameByPackageName(sharePackageName));
		if (context != null) {
			// A null package skips the install check, so the system chooser always goes on to
			// share.
			if (sharePackageName != null && !Utils.checkPackageInstalled(context, sharePackageName)) {
				String toastText = context.getResources().getString(R.string.share_app_not_exists_toast);
				toastText = replaceString(null, toastText, getAppNameByPackageName(sharePackageName), null);
				Toast toast = Toast.makeText(context, toastText, Toast.LENGTH_LONG);
				toast.show();
				StatisticUtil.onEvent(RepeatConstant.EVENT_SHARE_UNAVAILABLE,
						getAppNameByPackageName(sharePackageName));
			} else {
				executeShare(context, sharePackageName);
				StatisticUtil.onEvent(RepeatConstant.EVENT_SHARE_AVAILABLE, getAppNameByPackageName(sharePackageName));
			}
		}
	}

	private void executeShare(Context context, String sharePackageName) {
		// The description comes from App.instance resources, while the app name on the next lines
		// comes from the passed context.
		String shareDesc = App.instance.getResources().getString(R.string.share_desc);
		String emojis = "\uD83D\uDE0D\u263A\uFE0F";
		String replaceStr = context.getResources().getString(com.baidu.simeji.common.util.R.string.app_name);
		shareDesc = replaceString(context, shareDesc, replaceStr, emojis);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// The intent starts as an image share and is switched to text/plain only when getShareFile
		// returns null.
		shareIntent.setType("image/*");
		// The image is written to disk before the intent is built, so every share rewrites the
		// file; when it can't be written, only the text is shared.
		File shareFile = getShareFile(context);
		if (shareFile != null) {
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
		} else {
			shareIntent.setType("text/plain");
		}
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareDesc);
		if (sharePackageName == null) {
			//系统菜单
			Intent chooserIntent = Intent.createChooser(shareIntent, context.getResources().
					getString(R.string.share_title));
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
			chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(chooserIntent);
		} else {
			//指定的软件分享
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Restricting the intent to one package sends it straight to that app, with no picker.
			shareIntent.setPackage(sharePackageName);
			context.startActivity(shareIntent);
		}
	}

	public File getShareFile(Context context) {
		Bitmap bitmap;
		// Package type 0 without the Japanese input type uses a per-theme drawable named from
		// metadata, e.g. theme_name "ocean" gives "skin_ocean_share"; every other case uses
		// apk_banner_preview.
		if (Utils.getCurPackageType(context) == 0 && !Constants.INPUT_TYPE_JA) {
			final String drawableName = "skin_" + Utils.getMetaDataString(context, "theme_name") + "_share";
			int shareId = context.getResources().getIdentifier(drawableName, "drawable",
					context.getPackageName());
			bitmap = BitmapFactory.decodeResource(context.getResources(), shareId);
		} else {
			final String drawableName = "apk_banner_preview";
			int shareId = context.getResources().getIdentifier(drawableName, "drawable",
					context.getPackageName());
			bitmap = BitmapFactory.decodeResource(context.getResources(), shareId);
		}
		// The path is resolved from App.instance, not the passed context, and is the same fixed
		// file on every call.
		String filePath = generateShareImagePath(App.instance);
		File file = new File(filePath);
		// An old image is deleted first, so a failed write cannot leave an earlier picture to be
		// shared.
		if (file.exists()) {
			FileUtils.delete(file);
		}
		FileOutputStream fos = null;
		boolean written = false;
		try {
			fos = new FileOutputStream(filePath);
			// PNG is lossless, so the quality value 90 has no effect on the output.
			written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					// A failed close counts as not written, since the data may not have reached
					// the file.
					written = false;
					e.printStackTrace();
				}
			}
			// The bitmap is recycled whether or not the write succeeds; it is decoded again on
			// each share.
			bitmap.recycle();
		}

		// Null when the image could not be written in full.
		return written ? file : null;
	}

	public String generateShareImagePath(Context context) {
		// Images go to a "temp" folder in the app's external files directory under the fixed name
		// share.png.
		File tmpDir = ExternalStrageUtil.getExternalFilesDir(context, "temp");
		return tmpDir.getAbsolutePath() + "/share.png";
	}
}
