/*
 * Hands out one shared ArticlesRepository, created when this class is first loaded.
 */
package com.cyrimex.electronics.data.remote.repo;

public class ArticlesRepositoryProvider {

    private static final ArticlesRepository articlesRepository = new ArticlesRepository();

    public static ArticlesRepository getArticlesRepository() {
        return articlesRepository;
    }
}
