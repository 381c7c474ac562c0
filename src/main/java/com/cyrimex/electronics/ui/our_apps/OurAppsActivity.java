/*
 * Shows the server's app entries as ViewPager pages. onCreate attaches the presenter and starts
 * the load at once, showOurApps installs a CustomPagerAdapter over the delivered list, and a
 * download tap on a page comes back through onDowloadClicked to open that app's link in another
 * app. A progress bar marks the loading, and an error shows a short toast.
 */
package com.cyrimex.electronics.ui.our_apps;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyrimex.electronics.R;
import com.cyrimex.electronics.data.remote.content.OurApp;
import com.cyrimex.electronics.ui.settings.CustomPagerAdapter;
import com.cyrimex.electronics.utils.Utils;

import java.util.List;

/**
 * Pages through the maker's other apps; "download" opens an app's link.
 */
public class OurAppsActivity extends AppCompatActivity implements OurAppsView, DownloadClickListener {

    private final OurAppsPresenterImpl ourAppsPresenter = new OurAppsPresenterImpl();
    private ViewPager viewPager;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_apps);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        // The view is attached before getOurApps starts the load.
        ourAppsPresenter.attachView(this);
        ourAppsPresenter.getOurApps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ourAppsPresenter.detachView();
    }

    @Override
    public void showOurApps(List<OurApp> ourApps) {
        // Each delivery builds a new adapter and replaces all pages; this activity serves as both
        // the context and the download listener.
        viewPager.setAdapter(new CustomPagerAdapter(ourApps, this, this));
    }

    @Override
    public void onDowloadClicked(String url) {
        Utils.openLink(this, url);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty, so a missing connection leaves the pager blank with no message.
     */
    @Override
    public void showNoConnectionError() {
    }
}
