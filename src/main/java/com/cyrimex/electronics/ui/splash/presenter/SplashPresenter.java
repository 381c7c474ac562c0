/*
 * Declares the one load operation a splash presenter exposes.
 */
package com.cyrimex.electronics.ui.splash.presenter;

public interface SplashPresenter {
    void loadArticlesFromAnySource();

}
