package com.cyrimex.electronics;

import android.widget.Spinner;

import com.cyrimex.electronics.ui.articles.ArticlesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, with Robolectric as its host: launches the splash with the stub server up
 * and prints the articles screen it lands on. Run with -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ArticlesActivity screen = AppTest.launch();
        System.out.println("== " + screen.getTitle());
        System.out.println("Category: " + ((Spinner) screen.findViewById(R.id.spinnerCategory)).getSelectedItem());
        for (String name : AppTest.names(screen.findViewById(R.id.recyclerView))) {
            System.out.println("  " + name);
        }
    }
}
