package com.brisatec.rbw2.golauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as the README gives it: `mvn -q test -Dtest=ThemeExample` (a plain `mvn test` skips it).
 * Not a test: an example that does the part of the host launcher (com.gau.go.launcherex), which is not
 * rebuilt, under Robolectric, and prints what happens. It does that part and no more.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeExample {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        openFromAppList(pm, "Without the launcher");
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = ThemeActivity.LAUNCHER;
        shadowOf(pm).installPackage(launcher);
        openFromAppList(pm, "With the launcher");

        for (ResolveInfo theme : pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0)) {
            String pkg = theme.activityInfo.packageName;
            Resources res = app.createPackageContext(pkg, 0).getResources();
            System.out.println("Theme found: " + pkg + ", " + theme.loadLabel(pm) + ", icon " + (theme.getIconResource() != 0));
            System.out.println("  " + res.getString(res.getIdentifier("theme_title", "string", pkg))
                    + ": " + res.getString(res.getIdentifier("theme_info", "string", pkg)));
            System.out.println("  themepreview " + find(res, pkg, "themepreview"));
            for (String list : new String[] {"wallpaperlist", "backgroundlist", "dock_backgroundlist"}) {
                for (String name : res.getStringArray(res.getIdentifier(list, "array", pkg))) {
                    System.out.println("  " + list + ": " + name + " " + find(res, pkg, name)
                            + ", " + name + "_thumb " + find(res, pkg, name + "_thumb"));
                }
            }
        }
    }

    /** Starts the app as the phone does, prints its dialog, presses its button and tells whether the app closed. */
    private static void openFromAppList(PackageManager pm, String when) {
        Intent main = pm.getLaunchIntentForPackage("com.brisatec.rbw2.golauncher");
        Activity activity = Robolectric.buildActivity(ThemeActivity.class, main).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println(when + ": \"" + shadowOf(dialog).getTitle() + "\" - " + shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("  pressed " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + ", app closed: " + activity.isFinishing());
    }

    private static String find(Resources res, String pkg, String drawable) {
        return res.getIdentifier(drawable, "drawable", pkg) != 0 ? "found" : "missing";
    }
}
