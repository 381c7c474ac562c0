/*
 * Small stateless helpers used by the screens.
 */
package com.cyrimex.electronics.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    public static String firstCharToUpper(String text) {
        // Needs at least one character; an empty string throws.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static void openLink(Activity activity, String url) {
        // startActivity throws when no installed app handles the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
