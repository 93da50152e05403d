package com.alrorix.lib.asset;

import java.net.URL;

/**
 * A named resource built from a URL by an AssetBuilder and kept by AssetManager.
 */
public class Asset<T> {
    private final String name;
    private final URL url;
    private final T content;

    public Asset(String name, URL url, T content) {
        this.name = name;
        this.url = url;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public T getContent() {
        return content;
    }
}
