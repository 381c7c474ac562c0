/*
 * Runs the app end to end under Robolectric, against the content server that the tests expect on
 * localhost. Tests act through real widgets, menus and preference rows, and then read what the
 * screens show. Retrofit's requests run on io threads and post their results to the paused main
 * looper, so runUntil advances the looper and sleeps in turns. next turns each started intent into
 * a fully set-up activity, so one test can walk the same path as a user across several screens.
 */
package com.cyrimex.electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrimex.electronics.data.local.LocalStorageManager;
import com.cyrimex.electronics.ui.ArticleViewActivity;
import com.cyrimex.electronics.ui.articles.ArticlesActivity;
import com.cyrimex.electronics.ui.our_apps.OurAppsActivity;
import com.cyrimex.electronics.ui.search.SearchActivity;
import com.cyrimex.electronics.ui.settings.SettingsActivity;
import com.cyrimex.electronics.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The app's jobs as a user runs them. The helpers do the host's part, for the start too: they
 * start screens as Android would and run the main thread until the app's loads are done.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Runs the main thread and waits for the loads until done holds, ten seconds at the most. */
    static void runUntil(BooleanSupplier done) {
        // Each round gives 50 ms of looper time plus 50 ms of real sleep: the sleep lets io
        // threads finish their requests, and idleFor advances the paused clock so that posted
        // results run. done is checked before every round, so a condition that already holds costs
        // no wait.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(50_000_000);
        }
        // A final idle runs whatever is already posted, even when the loop stopped at its limit;
        // the caller's asserts then report any failure.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs steps with the content server out of reach: its requests go to a closed port. */
    static void withServerDown(Runnable steps) {
        // OkHttp, which Retrofit uses, asks the default ProxySelector, and that selector reads
        // these properties, so each plain-HTTP request goes to localhost port 1.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "1");
        // Emptied because the default exclusion list exempts localhost, which would let requests
        // to a local server bypass the proxy.
        System.setProperty("http.nonProxyHosts", "");
        try {
            steps.run();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    /** Starts the screen that "from" started last, as Android would, and checks its class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The start may happen in a callback after a load, so the helper waits until an intent is
        // queued before taking it.
        runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getComponent() is set only for explicit intents, so this helper fits the app's own
        // screens, not links.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, with the started intent, so
        // its extras such as url and title reach the screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The url of the page that the article viewer loaded. */
    static String shownPage(Activity viewer) {
        ViewGroup content = viewer.findViewById(android.R.id.content);
        // ArticleViewActivity sets a bare WebView as its content, so the WebView is the first
        // child of the content frame.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    /** Launches the app from its splash and returns the articles screen once its list is shown. */
    static ArticlesActivity launch() {
        ArticlesActivity articles = next(Robolectric.setupActivity(SplashActivity.class), ArticlesActivity.class);
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        // Rows appear only once the spinner's first selection has loaded a list, so the helper
        // waits for the first one.
        runUntil(() -> list.getChildCount() > 0);
        return articles;
    }

    /**
     * Reads only the row views that RecyclerView has attached, so items that are not laid out are
     * left out.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvname)).getText().toString());
        }
        return names;
    }

    private static <T extends Activity> T fromMenu(int item, Class<T> screen) {
        ArticlesActivity articles = launch();
        // clickMenuItem calls onOptionsItemSelected, where any id except action_search opens
        // settings.
        shadowOf(articles).clickMenuItem(item);
        return next(articles, screen);
    }

    private static RecyclerView search(SearchActivity screen, String query) {
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery(query, true);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Done when the attached rows match the adapter's count, which holds at once for an empty
        // or unchanged result, so a search that never lands is not waited for.
        runUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private static Preference preference(SettingsActivity settings, String key) {
        return ((PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content))
                .findPreference(key);
    }

    private static void click(SettingsActivity settings, String key) {
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Compares by identity, because the preference list's items are the Preference objects
            // themselves.
            if (list.getItemAtPosition(i) == preference(settings, key)) {
                // The click is resolved by position, so no row view is passed, and i serves as the
                // id too.
                list.performItemClick(null, i, i);
            }
        }
    }

    // Articles

    @Test
    public void splashLoadsArticlesAndListsFirstCategory() {
        // Expects exactly these two rows, in this order, for the category the spinner selects
        // first.
        assertEquals(Arrays.asList("Постоянные резисторы", "Переменные резисторы"),
                names(launch().findViewById(R.id.recyclerView)));
    }

    @Test
    public void splashOpensArticlesScreenWhenServerIsDown() {
        withServerDown(() -> {
            ArticlesActivity articles = next(Robolectric.setupActivity(SplashActivity.class), ArticlesActivity.class);
            assertEquals(0, ((RecyclerView) articles.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        });
    }

    @Test
    public void choosingCategoryListsItsArticles() {
        ArticlesActivity articles = launch();
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        ((Spinner) articles.findViewById(R.id.spinnerCategory)).setSelection(1);
        // Waits for a name from the new category, because the old rows stay attached until the
        // reload lands.
        runUntil(() -> names(list).contains("Керамические конденсаторы"));
        assertEquals(Arrays.asList("Керамические конденсаторы", "Электролитические конденсаторы"), names(list));
    }

    @Test
    public void withCacheOffLoadsFromServerAndSaysWhenItIsDown() {
        // Set before the activity starts, so its first selection already goes to the server;
        // Robolectric resets preferences between tests.
        LocalStorageManager.setCacheEnabled(false);
        ArticlesActivity articles = Robolectric.setupActivity(ArticlesActivity.class);
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        runUntil(() -> list.getChildCount() == 2);
        assertEquals("Постоянные резисторы", names(list).get(0));

        TextView message = articles.findViewById(R.id.tvMessage);
        withServerDown(() -> {
            ((Spinner) articles.findViewById(R.id.spinnerCategory)).setSelection(1);
            // tvMessage becomes visible only through showMessage, that is, through an error
            // callback.
            runUntil(() -> message.getVisibility() == View.VISIBLE);
        });
        // Expects no_connection rather than the general error, so a refused connection must reach
        // showNoConnectionError.
        assertEquals(articles.getString(R.string.no_connection), message.getText().toString());
        assertEquals(0, list.getChildCount());
        assertEquals(View.GONE, articles.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void rowTapOpensViewerOnArticle() {
        ArticlesActivity articles = launch();
        ((RecyclerView) articles.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        ArticleViewActivity viewer = next(articles, ArticleViewActivity.class);
        // The title passes through firstCharToUpper and setTitle before the support action bar
        // shows it.
        assertEquals("Переменные резисторы", viewer.getSupportActionBar().getTitle());
        assertEquals("http://localhost:8765/articles/variable.html", shownPage(viewer));
    }

    // Search

    @Test
    public void searchFindsArticlesIgnoringCaseAndTapOpensViewer() {
        // Search is reached from the menu after a launch, so the stored list that search reads was
        // filled by the launch's network load.
        SearchActivity screen = fromMenu(R.id.action_search, SearchActivity.class);
        // Upper case still matches, because the query and each name are lower-cased before
        // contains.
        RecyclerView list = search(screen, "КОНДЕНСАТОРЫ");
        assertEquals(Arrays.asList("Керамические конденсаторы", "Электролитические конденсаторы"), names(list));
        list.getChildAt(1).performClick();
        assertEquals("http://localhost:8765/articles/electrolytic.html",
                shownPage(next(screen, ArticleViewActivity.class)));
    }

    @Test
    public void unmatchedEmptyOrFailedSearchListsNothing() {
        SearchActivity screen = fromMenu(R.id.action_search, SearchActivity.class);
        assertEquals(2, search(screen, "резистор").getAdapter().getItemCount());
        assertEquals(0, search(screen, "транзистор").getAdapter().getItemCount());
        assertEquals(0, search(screen, "").getAdapter().getItemCount());
        // Stores one article with no name; commit() writes at once, so the next search reads it,
        // and the null name makes the filter fail and the screen show its error toast.
        screen.getSharedPreferences("articles", 0).edit().putString("articles", "[{}]").commit();
        assertEquals(0, search(screen, "а").getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    // Settings

    @Test
    public void switchesKeepWhatUserSetAcrossRestart() {
        SettingsActivity settings = fromMenu(R.id.action_settings, SettingsActivity.class);
        click(settings, "cache");
        click(settings, "notifications");
        assertFalse(LocalStorageManager.getCacheEnabled());
        assertFalse(LocalStorageManager.isNotificationsEnabled());
        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        assertFalse(((SwitchPreference) preference(again, "cache")).isChecked());
        assertFalse(((SwitchPreference) preference(again, "notifications")).isChecked());
    }

    @Test
    public void cautionAndAboutOpenTheirPages() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        click(settings, "caution");
        ArticleViewActivity viewer = next(settings, ArticleViewActivity.class);
        assertEquals(settings.getString(R.string.CAUTION), viewer.getTitle());
        assertEquals(settings.getString(R.string.caution_url), shownPage(viewer));
        click(settings, "about");
        viewer = next(settings, ArticleViewActivity.class);
        assertEquals("О приложении", viewer.getTitle());
        assertEquals(settings.getString(R.string.about_url), shownPage(viewer));
    }

    @Test
    public void mailWithoutMailAppDoesNothing() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // No app is registered for the mail intent here, so the screen must start nothing.
        click(settings, "mail");
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void rateFallsBackToWebStore() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.cyrimex.electronics");
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        // checkActivities(true) makes startActivity throw for any intent that nothing resolves, so
        // only the registered web address can succeed.
        shadowOf(settings.getApplication()).checkActivities(true);
        click(settings, "rateapp");
        assertEquals(web, shadowOf(settings).getNextStartedActivity().getData());
    }

    // Our apps

    @Test
    public void ourAppsPagesThroughAppsAndDownloadOpensEachLink() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        click(settings, "ourapps");
        OurAppsActivity apps = next(settings, OurAppsActivity.class);
        ViewPager pager = apps.findViewById(R.id.viewPager);
        // ViewPager keeps the current page and its neighbour attached, so both pages of a two-app
        // list are children.
        runUntil(() -> pager.getChildCount() == 2);
        String[][] expected = {{"Закон Ома", "ohm"}, {"Распиновки", "pinout"}};
        for (int i = 0; i < expected.length; i++) {
            pager.setCurrentItem(i);
            View page = pager.getChildAt(i);
            assertEquals(expected[i][0], ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
            // The tap should reach onDowloadClicked, whose Utils.openLink starts an ACTION_VIEW
            // intent for the app's link.
            page.findViewById(R.id.tvDownload).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + expected[i][1],
                    shadowOf(apps).getNextStartedActivity().getDataString());
        }
    }
}
