/*
 * Starts loading the list of apps for the apps screen.
 */
package com.cyrimex.electronics.ui.our_apps;

public interface OurAppsPresenter {

    void getOurApps();
}
