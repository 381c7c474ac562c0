/*
 * Builds the settings screen from an XML preference resource and gives each entry an action. The
 * actions open article pages inside the app, start other activities, share, send mail, open
 * external links, and copy two switches to LocalStorageManager. onCreate loads the resource first,
 * because onCreateView looks up every entry by key and attaches its listener before inflating the
 * fragment's layout. The two switches take their starting state from LocalStorageManager and write
 * each change straight back to it.
 */
package com.cyrimex.electronics.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrimex.electronics.R;
import com.cyrimex.electronics.data.local.LocalStorageManager;
import com.cyrimex.electronics.ui.ArticleViewActivity;
import com.cyrimex.electronics.ui.our_apps.OurAppsActivity;
import com.cyrimex.electronics.utils.Utils;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the preference tree here because onCreate runs before onCreateView, so the key
        // lookups there find their entries.
        addPreferencesFromResource(R.xml.preferences);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Each key used below must exist in the preferences XML, since each preference found is
        // used without a null check.
        Preference cautionPref = findPreference("caution");
        cautionPref.setOnPreferenceClickListener(preference -> {

            // The caution and about entries both open ArticleViewActivity with a different url and
            // title, and "starter" tags the launch as coming from settings.
            startActivity(new Intent(getActivity(), ArticleViewActivity.class).
                    putExtra("url", getResources().getString(R.string.caution_url)).
                    putExtra("title", getString(R.string.CAUTION)).
                    putExtra("starter", "settings_activity"));

            // Returning true marks the click as handled.
            return true;
        });

        Preference ourAppsPref = findPreference("ourapps");
        ourAppsPref.setOnPreferenceClickListener(preference -> {

            startActivity(new Intent(getActivity(), OurAppsActivity.class));
            return true;
        });

        final SwitchPreference cachepref = (SwitchPreference) findPreference("cache");
        // The checked state is reloaded from LocalStorageManager each time the view is created.
        cachepref.setChecked(LocalStorageManager.getCacheEnabled());
        cachepref.setOnPreferenceChangeListener((preference, newValue) -> {
            // For a SwitchPreference, newValue is a Boolean, so the cast unboxes it, and returning
            // true lets the switch take the new state.
            LocalStorageManager.setCacheEnabled((boolean) newValue);
            return true;
        });

        Preference ratePref = findPreference("rateapp");
        ratePref.setOnPreferenceClickListener(preference -> {

            try {
                // Tries a market URI built from the running package name first, and if no app can
                // handle it, the catch opens the same details page over https.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getActivity().getPackageName())));
            } catch (ActivityNotFoundException ignored) {
                // No market app installed: open the store page in a browser
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }

            return true;
        });

        SwitchPreference notificationsPref = (SwitchPreference) findPreference("notifications");
        notificationsPref.setChecked(LocalStorageManager.isNotificationsEnabled());
        notificationsPref.setOnPreferenceChangeListener((preference, newValue) -> {
            LocalStorageManager.setNotificationsEnable((boolean) newValue);
            return true;
        });

        Preference share = findPreference("share");
        share.setOnPreferenceClickListener(preference -> {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Установи приложение Электроник! https://play.google.com/store/apps/details?id=com.cyrimex.electronics.lite");
            sendIntent.setType("text/plain");
            // The chooser shows the app picker on each share, titled with the given text.
            startActivity(Intent.createChooser(sendIntent, "Пригласить друзей"));
            return true;

        });


        Preference mail = findPreference("mail");
        mail.setOnPreferenceClickListener(preference -> {

            final String[] TO = {"feedback@mail.example"};

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Электроник на Android");

            // Starts the mail app only if some app handles the mailto intent; otherwise the click
            // does nothing but is still reported as handled.
            if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(emailIntent);
            }

            return true;
        });

        Preference about = findPreference("about");
        // The summary is the app_version string with a fixed version suffix, for example the
        // resource text followed by " 4.0".
        about.setSummary(getString(R.string.app_version) + " 4.0");
        about.setOnPreferenceClickListener(preference -> {

            startActivity(new Intent(getActivity(), ArticleViewActivity.class).
                    putExtra("url", getResources().getString(R.string.about_url)).
                    putExtra("title", "О приложении").
                    putExtra("starter", "settings_activity"));

            return true;
        });

        Preference vk = findPreference("vk");
        vk.setOnPreferenceClickListener(preference -> {

            Utils.openLink(getActivity(), "http://social.example/public");
            return true;

        });

        Preference fb = findPreference("fb");
        fb.setOnPreferenceClickListener(preference -> {

            Utils.openLink(getActivity(), "https://www.facebook.com/");
            return true;

        });


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings2, container, false);
    }


}
