/*
 * Loading-state and error callbacks shared by the article and app list views.
 */
package com.cyrimex.electronics.ui.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError();

    void showNoConnectionError();
}
