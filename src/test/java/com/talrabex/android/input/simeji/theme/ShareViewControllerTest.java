/*
 * Robolectric tests of the share panel, opened through the apply button. A target app that isn't
 * installed gets a toast and an unavailable count; an installed one gets a SEND intent carrying
 * the text, the store link and a share.png image. The system button wraps the share in a chooser,
 * and without a writable image only text is sent. replaceString is checked for its
 * first-placeholder rule.
 */
package com.talrabex.android.input.simeji.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.talrabex.android.input.simeji.global.emoji.facemoji.android.R;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticConstant.RepeatConstant;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticUtil;
import com.talrabex.android.input.simeji.theme.components.ShareViewController;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareViewControllerTest {

    private static MainActivity openSharePanel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.gallery_list_preview_btn).performClick();
        return activity;
    }

    /**
     * Reads the id_name counter that StatisticUtil.onEvent writes, 0 when that pair never
     * occurred.
     */
    private static int count(int event, String name) {
        return App.instance.getSharedPreferences(StatisticUtil.PREFS_NAME, 0).getInt(event + "_" + name, 0);
    }

    @Test
    public void shareToMissingAppToastsAndStartsNothing() {
        MainActivity activity = openSharePanel();
        // No WhatsApp package is registered with Robolectric's package manager, so this click
        // takes the not-installed path.
        activity.findViewById(R.id.share_whatsapp).performClick();
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(RepeatConstant.EVENT_SHARE_UNAVAILABLE, "Whatsapp"));
        assertEquals(0, count(RepeatConstant.EVENT_SHARE_AVAILABLE, "Whatsapp"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareToInstalledAppSendsTextAndImage() {
        MainActivity activity = openSharePanel();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = ShareViewController.PACKAGE_WHATSAPP;
        // Registering the package with the shadow package manager makes it look installed for the
        // next click.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.share_whatsapp).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(ShareViewController.PACKAGE_WHATSAPP, intent.getPackage());
        // The text ends with the same store link ShortenUrlExecutor builds for this app's package.
        assertEquals("I'm using the Emoji Keyboard Theme, try it too! \uD83D\uDE0D\u263A\uFE0F "
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                intent.getStringExtra(Intent.EXTRA_TEXT));
        // The stream Uri's path is read as a file path to check the written image.
        File image = new File(((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("share.png", image.getName());
        assertTrue(image.length() > 0);
        assertEquals(1, count(RepeatConstant.EVENT_CLICK_SHARE_BTN, "Whatsapp"));
        assertEquals(1, count(RepeatConstant.EVENT_SHARE_AVAILABLE, "Whatsapp"));

        activity.findViewById(R.id.share_sys).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));

        // When the image can't be written, no image is attached and only the text is shared.
        image.delete();
        // mkdirs on a child path turns share.png into a non-empty folder, so no file of that name
        // can be written.
        new File(image, "busy").mkdirs();
        activity.findViewById(R.id.share_whatsapp).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("text/plain", intent.getType());
    }

    @Test
    public void replaceStringReplacesOnlyTheFirstPlaceholder() {
        ShareViewController controller = new ShareViewController();
        // Only the first XXX takes the new name; the second stays as it was.
        assertEquals("Get Facebook now XXX", controller.replaceString(null, "Get XXX now XXX", "Facebook", null));
        // A template with no placeholder gives null, not the unchanged string.
        assertNull(controller.replaceString(null, "Facebook", "Facebook", null));
    }
}
