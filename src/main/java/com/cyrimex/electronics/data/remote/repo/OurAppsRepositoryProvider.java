/*
 * Hands out one shared OurAppsRepository, created when this class is first loaded.
 */
package com.cyrimex.electronics.data.remote.repo;

public class OurAppsRepositoryProvider {

    private static final OurAppsRepository ourAppsRepository = new OurAppsRepository();

    public static OurAppsRepository getOurAppsRepository() {
        return ourAppsRepository;
    }
}
