package com.cyrimex.electronics.data.remote.content;

import java.util.List;

/**
 * The server's "our apps" answer: {"ourApps": [...]}.
 */
public class OurAppList {

    private List<OurApp> ourApps;

    public List<OurApp> getOurApps() {
        return ourApps;
    }
}
