package com.cyrimex.electronics.data.remote.content;

/**
 * An article as the server lists it; Gson fills the fields by their names.
 */
public class Article {

    private String name;
    private String image_url;
    private String url;
    private String category;

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }
}
