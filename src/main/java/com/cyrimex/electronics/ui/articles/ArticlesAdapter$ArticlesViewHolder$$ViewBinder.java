/*
 * Binds and releases the two view fields of an article row holder. bind looks up each view by id
 * in the given source and casts it to the field's type, and unbind sets both fields back to null.
 */
package com.cyrimex.electronics.ui.articles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrimex.electronics.R;

public class ArticlesAdapter$ArticlesViewHolder$$ViewBinder<T extends ArticlesAdapter.ArticlesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error that is raised when the required
        // view is missing from the layout.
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
