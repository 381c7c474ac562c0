/*
 * Receives the loaded apps list, besides the shared loading and error callbacks.
 */
package com.cyrimex.electronics.ui.our_apps;

import com.cyrimex.electronics.data.remote.content.OurApp;
import com.cyrimex.electronics.ui.base.BaseView;

import java.util.List;

public interface OurAppsView extends BaseView {

    void showOurApps(List<OurApp> ourApps);
}
