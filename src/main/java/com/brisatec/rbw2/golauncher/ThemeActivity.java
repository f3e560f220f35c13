package com.brisatec.rbw2.golauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Opens from the phone's app list, and answers the launcher's theme query (see the manifest).
 * Tells the user to install the host launcher first, or, once it is there, how to apply the theme.
 */
public class ThemeActivity extends Activity {
    static final String LAUNCHER = "com.gau.go.launcherex";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        boolean installed = true;
        try {
            getPackageManager().getPackageInfo(LAUNCHER, 0);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        new AlertDialog.Builder(this)
                .setTitle(installed ? R.string.help_title : R.string.dialogtitle)
                .setMessage(installed ? R.string.help_message : R.string.dialogcontent)
                .setPositiveButton(installed ? R.string.help_ok : R.string.dialogok, (dialog, which) -> finish())
                .show();
    }
}
