/*
 * Loads the apps list from its repository and passes the list it contains to the view, showing
 * loading while the request runs. The subscription is handed to endOnDetach from the base
 * presenter.
 */
package com.cyrimex.electronics.ui.our_apps;

import android.util.Log;

import com.cyrimex.electronics.data.remote.repo.OurAppsRepositoryProvider;
import com.cyrimex.electronics.ui.base.BasePresenter;

import rx.functions.Action1;

public class OurAppsPresenterImpl extends BasePresenter<OurAppsView> implements OurAppsPresenter {

    @Override
    public void getOurApps() {
        // Loading hides on success and failure alike; failures are logged and shown by the view.
        endOnDetach(OurAppsRepositoryProvider.getOurAppsRepository().getOurApps()
                .doOnSubscribe(() -> getView().showLoading())
                .doOnTerminate(() -> getView().hideLoading())
                .subscribe(ourAppList -> {
                    // Logs the count under the testtest tag before the list reaches the view.
                    Log.i("testtest", "getOurApps: " + ourAppList.getOurApps().size());
                    getView().showOurApps(ourAppList.getOurApps());
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Logs the throwable with its stack trace before telling the view.
                        Log.e("testtest", "call: ", throwable);
                        getView().showError();
                    }
                }));
    }
}
