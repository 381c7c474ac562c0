/*
 * Connects the article list screen to ArticlesPresenterImpl: onCreate registers the activity as
 * its view, each spinner selection asks for the chosen category's articles, and the ArticlesView
 * callbacks it implements update the screen. The activity owns the articles list that
 * ArticlesAdapter renders, so every callback changes that list in place and then notifies the
 * adapter. The options menu leads to search or settings, and a row tap opens the chosen article in
 * the viewer.
 */
package com.cyrimex.electronics.ui.articles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrimex.electronics.R;
import com.cyrimex.electronics.data.local.LocalStorageManager;
import com.cyrimex.electronics.data.remote.content.Article;
import com.cyrimex.electronics.ui.ArticleViewActivity;
import com.cyrimex.electronics.ui.articles.presenters.ArticlesPresenterImpl;
import com.cyrimex.electronics.ui.articles.view.ArticlesView;
import com.cyrimex.electronics.ui.base.RecyclerClickListener;
import com.cyrimex.electronics.ui.search.SearchActivity;
import com.cyrimex.electronics.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the articles of the category chosen in the spinner, from the stored copy while the cache
 * switch is on, else from the server.
 */
public class ArticlesActivity extends AppCompatActivity implements ArticlesView, RecyclerClickListener {

    /**
     * Attached in onCreate and detached in onDestroy, which matches the activity's lifetime.
     */
    private final ArticlesPresenterImpl articlesPresenter = new ArticlesPresenterImpl();
    /**
     * Handed to ArticlesAdapter; the callbacks change it in place and then call
     * notifyDataSetChanged so the rows follow.
     */
    private final List<Article> articles = new ArrayList<>();
    private ArticlesAdapter articlesAdapter;
    private ProgressBar progressBar;
    private TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);
        // Attached before the spinner listener exists, so the selection that Android reports for
        // the first entry after layout already has a view to answer.
        articlesPresenter.attachView(this);
        progressBar = findViewById(R.id.progressBar);
        tvMessage = findViewById(R.id.tvMessage);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        articlesAdapter = new ArticlesAdapter(this, articles);
        recyclerView.setAdapter(articlesAdapter);

        Spinner spinnerCategory = findViewById(R.id.spinnerCategory);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The entry is cast to String, so the spinner's items must be strings; that text
                // is the category passed on.
                String category = (String) parent.getItemAtPosition(position);
                // Read on every selection, so flipping the cache switch in settings takes effect
                // at the next choice without restarting this screen.
                if (LocalStorageManager.getCacheEnabled()) {
                    articlesPresenter.getArticlesFromCache(category);
                } else {
                    articlesPresenter.getArticlesFromNetwork(category);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        articlesPresenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_articles, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every other item opens settings, so a new menu entry needs its own branch here.
        boolean search = item.getItemId() == R.id.action_search;
        startActivity(new Intent(this, search ? SearchActivity.class : SettingsActivity.class));
        return true;
    }

    @Override
    public void onArticlesLoaded(List<Article> loaded) {
        // Hides a message left over from an earlier failure before the new rows appear.
        tvMessage.setVisibility(View.GONE);
        articles.clear();
        articles.addAll(loaded);
        articlesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(int position) {
        ArticleViewActivity.open(this, articles.get(position), "articles_activity");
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
        showMessage(R.string.error);
    }

    @Override
    public void showNoConnectionError() {
        showMessage(R.string.no_connection);
    }

    /**
     * Clears the rows so an error message never sits beside an older category's articles; message
     * is a string resource id.
     */
    private void showMessage(int message) {
        articles.clear();
        articlesAdapter.notifyDataSetChanged();
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }
}
