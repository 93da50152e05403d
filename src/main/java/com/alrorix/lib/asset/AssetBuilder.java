/*
 * Contract for turning a URL it accepts into a loaded asset.
 */
package com.alrorix.lib.asset;

import java.net.URL;

public interface AssetBuilder {
    boolean canSupport(URL url);

    <T, A extends Asset<T>> A build(URL url) throws Exception;
}
