/*
 * Fetches the "our apps" list from the server on an io thread and delivers it on the main thread,
 * keeping no copy.
 */
package com.cyrimex.electronics.data.remote.repo;

import com.cyrimex.electronics.data.remote.ServerApi;
import com.cyrimex.electronics.data.remote.content.OurAppList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OurAppsRepository {

    public Observable<OurAppList> getOurApps() {
        return ServerApi.create().getOurApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
