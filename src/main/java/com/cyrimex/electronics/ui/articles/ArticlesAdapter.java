/*
 * Shows a list of articles in a RecyclerView, one row per list element. Each row is inflated from
 * the article item layout and its holder fields are filled by ButterKnife. Binding loads the
 * article image with Glide and shows the name with its first character upper-cased. A tap on a row
 * reports the bound position to the click listener.
 */
package com.cyrimex.electronics.ui.articles;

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

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticlesViewHolder> {

    private List<Article> articleModelList;
    private RecyclerClickListener recyclerClickListener;


    /**
     * The list is stored by reference, so its current size at each call decides the item count.
     */
    public ArticlesAdapter(RecyclerClickListener recyclerClickListener, List<Article> articleModelList) {
        this.recyclerClickListener = recyclerClickListener;
        this.articleModelList = articleModelList;
    }

    @Override
    public ArticlesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets the RecyclerView attach the row itself,
        // while the parent still supplies the layout parameters.
        return new ArticlesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.article_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticlesViewHolder holder, final int position) {
        Glide.with(ApplicationSingleton.getContext()).load(articleModelList.get(position).getImage_url()).into(holder.imglogo);
        holder.tvname.setText(Utils.firstCharToUpper(articleModelList.get(position).getName()));
        holder.itemView.setOnClickListener(view -> {
            // The listener may be null, and taps are then ignored.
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
