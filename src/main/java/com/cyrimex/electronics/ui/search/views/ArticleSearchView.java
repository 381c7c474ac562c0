/*
 * View contract that receives a search's found articles, on top of the BaseView callbacks.
 */
package com.cyrimex.electronics.ui.search.views;

import com.cyrimex.electronics.data.remote.content.Article;
import com.cyrimex.electronics.ui.base.BaseView;

import java.util.List;

public interface ArticleSearchView extends BaseView {
    void onArticlesFound(List<Article> articleList);
}
