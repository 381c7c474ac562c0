/*
 * Wires the tvname text view and imglogo image view of an article row into an ArticlesViewHolder
 * by resource id, and clears both on unbind.
 */
package com.cyrimex.electronics.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrimex.electronics.R;

/**
 * Binds the views of ArticlesViewHolder.
 */
public class SearchAdapter$ArticlesViewHolder$$ViewBinder<T extends SearchAdapter.ArticlesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // missing view surfaces at bind time.
        view = finder.findRequiredView(source, R.id.tvname, "field 'tvname'");
        target.tvname = finder.castView(view, R.id.tvname, "field 'tvname'");
        view = finder.findRequiredView(source, R.id.imglogo, "field 'imglogo'");
        target.imglogo = finder.castView(view, R.id.imglogo, "field 'imglogo'");
    }

    @Override
    public void unbind(T target) {
        target.tvname = null;
        target.imglogo = null;
    }
}
