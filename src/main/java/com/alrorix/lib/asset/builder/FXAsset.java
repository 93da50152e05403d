/*
 * Asset whose content is a loaded FXML bundle; onto wraps the bundle's root in a fresh Scene on
 * the given stage and shows it.
 */
package com.alrorix.lib.asset.builder;

import com.alrorix.lib.asset.Asset;
import com.alrorix.lib.fx.FXBundle;

import java.net.URL;

import javafx.scene.Scene;
import javafx.stage.Stage;

public class FXAsset<T> extends Asset<FXBundle<T>> {
    public FXAsset(String name, URL url, FXBundle<T> content) {
        super(name, url, content);
    }

    public void onto(Stage stage) {
        stage.setScene(new Scene(getContent().getParent()));
        stage.show();
    }
}
