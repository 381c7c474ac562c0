/*
 * Feeds a pager with one page per OurApp entry, showing its icon, title and description, and
 * passing the entry's link to a DownloadClickListener when its download label is tapped. Each page
 * view is built in instantiateItem, added to the container and returned as the page key, which
 * isViewFromObject matches by identity and destroyItem removes.
 */
package com.cyrimex.electronics.ui.settings;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrimex.electronics.R;
import com.cyrimex.electronics.data.remote.content.OurApp;
import com.cyrimex.electronics.ui.our_apps.DownloadClickListener;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    private Context context;
    private List<OurApp> ourApps;

    private DownloadClickListener downloadClickListener;

    public CustomPagerAdapter(List<OurApp> ourApps, Context context, DownloadClickListener downloadClickListener) {

        this.ourApps = ourApps;
        this.context = context;
        this.downloadClickListener = downloadClickListener;

    }

    @Override
    public int getCount() {
        return ourApps.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the page view itself, so a reference comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached so layout params come from container; the explicit addView below
        // does the attaching, which this method must do.
        View layout = inflater.inflate(R.layout.our_app_item, container, false);

        ImageView imgLogo = ButterKnife.findById(layout, R.id.imgLogo);
        Glide.with(context).load(ourApps.get(position).getIconUrl()).into(imgLogo);

        TextView tvTitle = ButterKnife.findById(layout, R.id.tvTitle);
        tvTitle.setText(ourApps.get(position).getTitle());

        TextView tvDesc = ButterKnife.findById(layout, R.id.tvDesc);
        tvDesc.setText(ourApps.get(position).getDesc());

        TextView tvDownload = ButterKnife.findById(layout, R.id.tvDownload);
        // The link is read from the list at tap time, for the position this page was built for.
        tvDownload.setOnClickListener(v -> downloadClickListener.onDowloadClicked(ourApps.get(position).getLink()));

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
