/*
 * Callback that reports a download tap together with the URL to fetch.
 */
package com.cyrimex.electronics.ui.our_apps;

public interface DownloadClickListener {

    void onDowloadClicked(String url);
}
