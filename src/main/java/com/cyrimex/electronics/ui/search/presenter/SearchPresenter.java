/*
 * Declares the one search action a search presenter offers: looking up articles by name.
 */
package com.cyrimex.electronics.ui.search.presenter;

public interface SearchPresenter {
    void searchArticle(String name);
}
