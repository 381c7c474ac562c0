/*
 * Splash screen that builds its presenter, attaches itself as the presenter's view, and starts the
 * article load. When the presenter calls onDataLoaded, it opens the articles screen and closes
 * itself. The loading and error callbacks do nothing.
 */
package com.cyrimex.electronics.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyrimex.electronics.ui.articles.ArticlesActivity;
import com.cyrimex.electronics.ui.splash.presenter.SplashPresenterImpl;
import com.cyrimex.electronics.ui.splash.view.SplashView;

public class SplashActivity extends AppCompatActivity implements SplashView {
    SplashPresenterImpl splashPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashPresenter = new SplashPresenterImpl();
        // Attach must come before the load call, so the presenter has a view to call back.
        splashPresenter.attachView(this);
        splashPresenter.loadArticlesFromAnySource();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching on destroy keeps the presenter from holding this destroyed activity.
        splashPresenter.detachView();

    }

    @Override
    public void onDataLoaded() {
        startActivity(new Intent(this,ArticlesActivity.class));
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoConnectionError() {

    }
}
