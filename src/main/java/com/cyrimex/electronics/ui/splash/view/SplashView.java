/*
 * Splash screen view: base callbacks plus a load-finished signal.
 */
package com.cyrimex.electronics.ui.splash.view;

import com.cyrimex.electronics.ui.base.BaseView;

public interface SplashView extends BaseView {
    void onDataLoaded();
}
