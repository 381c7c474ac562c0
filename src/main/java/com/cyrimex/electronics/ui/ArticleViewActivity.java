package com.cyrimex.electronics.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.cyrimex.electronics.data.remote.content.Article;
import com.cyrimex.electronics.utils.Utils;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class ArticleViewActivity extends AppCompatActivity {

    /** Opens the article; starter names the screen it is opened from. */
    public static void open(Activity from, Article article, String starter) {
        from.startActivity(new Intent(from, ArticleViewActivity.class)
                .putExtra("url", article.getUrl())
                .putExtra("title", Utils.firstCharToUpper(article.getName()))
                .putExtra("starter", starter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
