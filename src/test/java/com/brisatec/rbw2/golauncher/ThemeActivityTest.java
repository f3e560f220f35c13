/*
 * Drives ThemeActivity under Robolectric as the app list and the launcher reach it. open() fetches
 * the package's launch intent, checks that it targets ThemeActivity, and runs the activity.
 * assertDialog then reads the latest dialog and compares its title and message with string
 * resources. The dialog tests differ only in whether a package named ThemeActivity.LAUNCHER is
 * installed before open(). The last test checks that exactly one activity answers the theme
 * action.
 */
package com.brisatec.rbw2.golauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Activity as the manifest declares it: opened from the app list, and found by the host launcher. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private Activity open() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brisatec.rbw2.golauncher");
        assertEquals(ThemeActivity.class.getName(), main.getComponent().getClassName());
        // setup() runs create, start and resume, so the dialog built in onCreate is already
        // showing when this returns.
        return Robolectric.buildActivity(ThemeActivity.class, main).setup().get();
    }

    private AlertDialog assertDialog(int title, int message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void withoutTheLauncherAsksToInstallItAndOkCloses() {
        Activity activity = open();
        assertDialog(R.string.dialogtitle, R.string.dialogcontent).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's listener is delivered through a posted message, so the main looper is idled
        // before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheLauncherTellsHowToApply() {
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = ThemeActivity.LAUNCHER;
        // Registering this package name lets getPackageInfo in onCreate succeed, which switches
        // the dialog to the help strings.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(launcher);
        open();
        assertDialog(R.string.help_title, R.string.help_message);
    }

    @Test
    public void theLauncherFindsTheTheme() {
        List<ResolveInfo> themes = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0);
        assertEquals(1, themes.size());
        assertEquals(ThemeActivity.class.getName(), themes.get(0).activityInfo.name);
    }
}
