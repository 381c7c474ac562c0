/*
 * Shows a list of articles in a RecyclerView, each row displaying the article image loaded through
 * Glide and its name, and forwarding row taps as positions to a RecyclerClickListener. Rows are
 * inflated once per view holder and then rebound to new positions as they scroll, with the
 * holder's views filled in by ButterKnife.
 */
package com.cyrimex.electronics.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrimex.electronics.ApplicationSingleton;
import com.cyrimex.electronics.R;
import com.cyrimex.electronics.data.remote.content.Article;
import com.cyrimex.electronics.ui.base.RecyclerClickListener;
import com.cyrimex.electronics.utils.Utils;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ArticlesViewHolder> {
    private List<Article> articleModelList;

    private RecyclerClickListener recyclerClickListener;

    /**
     * The list is kept as given rather than copied, so item count and binding follow later changes
     * to it.
     */
    public SearchAdapter(RecyclerClickListener recyclerClickListener, List<Article> articleModelList) {
        this.recyclerClickListener = recyclerClickListener;
        this.articleModelList = articleModelList;
    }

    @Override
    public ArticlesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params apply.
        return new ArticlesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.article_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticlesViewHolder holder, final int position) {

        Glide.with(ApplicationSingleton.getContext()).load(articleModelList.get(position).getImage_url()).into(holder.imglogo);
        holder.tvname.setText(Utils.firstCharToUpper(articleModelList.get(position).getName()));
        // The listener captures the position passed to this bind call; with a null listener, taps
        // do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (recyclerClickListener != null)
                recyclerClickListener.onClick(position);
        });

    }


    @Override
    public int getItemCount() {
        return articleModelList.size();
    }

    class ArticlesViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvname)
        TextView tvname;
        @Bind(R.id.imglogo)
        ImageView imglogo;

        public ArticlesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
