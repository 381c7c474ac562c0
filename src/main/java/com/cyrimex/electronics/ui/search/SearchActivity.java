/*
 * Passes a submitted query from the SearchView to SearchPresenterImpl and shows what comes back:
 * onArticlesFound refills the list that SearchAdapter renders, and a row tap opens that article in
 * the viewer. Only a submit starts a search; typing alone does nothing. The loading callbacks do
 * nothing, and an error shows a toast.
 */
package com.cyrimex.electronics.ui.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.Toast;

import com.cyrimex.electronics.R;
import com.cyrimex.electronics.data.remote.content.Article;
import com.cyrimex.electronics.ui.ArticleViewActivity;
import com.cyrimex.electronics.ui.base.RecyclerClickListener;
import com.cyrimex.electronics.ui.search.presenter.SearchPresenterImpl;
import com.cyrimex.electronics.ui.search.views.ArticleSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the stored articles by name.
 */
public class SearchActivity extends AppCompatActivity implements ArticleSearchView, RecyclerClickListener {

    private final SearchPresenterImpl searchPresenter = new SearchPresenterImpl();
    /**
     * Handed to SearchAdapter; onArticlesFound changes it in place and then notifies the adapter.
     */
    private final List<Article> articles = new ArrayList<>();
    private SearchAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchPresenter.attachView(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(this, articles);
        recyclerView.setAdapter(searchAdapter);

        SearchView searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchPresenter.searchArticle(query);
                // true marks the submit as handled, so SearchView does not also fire its own
                // search intent.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // false leaves text changes to SearchView's default handling, so no search runs
                // while typing.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchPresenter.detachView();
    }

    @Override
    public void onArticlesFound(List<Article> articleList) {
        // Replaces rather than appends, so each submit shows only its own matches, and an empty
        // result clears the list.
        articles.clear();
        articles.addAll(articleList);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(int position) {
        ArticleViewActivity.open(this, articles.get(position), "search_activity");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
        // Rows from the previous search are not cleared here, so they stay visible under the
        // toast.
        Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
    }
}
