/*
 * One entry of the server's "our apps" list, filled by Gson from the JSON keys title, desc,
 * iconUrl and link.
 */
package com.cyrimex.electronics.data.remote.content;

public class OurApp {

    private String title;
    private String desc;
    private String iconUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }
}
