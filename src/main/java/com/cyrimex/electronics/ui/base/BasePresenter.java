package com.cyrimex.electronics.ui.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view a presenter reports to between attachView and detachView, and ends its loads
 * at detachView.
 */
public class BasePresenter<V extends BaseView> {

    private final CompositeSubscription loads = new CompositeSubscription();
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        loads.clear();
        view = null;
    }

    public V getView() {
        return view;
    }

    protected void endOnDetach(Subscription load) {
        loads.add(load);
    }
}
