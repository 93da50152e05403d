/*
 * Builder for .fxml URLs that loads the file into an FXBundle and wraps it in an FXAsset named by
 * the URL path. It then passes the bundle to every registered injector in order, so callers can
 * wire up controllers or other state.
 */
package com.alrorix.lib.asset.builder;

import com.alrorix.lib.asset.Asset;
import com.alrorix.lib.asset.AssetBuilder;
import com.alrorix.lib.fx.FXBundle;

import java.io.IOException;
import java.net.URL;
import java.util.function.Consumer;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class FXBuilder implements AssetBuilder {
    private final ObservableList<Consumer<FXBundle<?>>> injectors = FXCollections.observableArrayList();
    private final ObjectProperty<Consumer<Exception>> exceptionHandler = new SimpleObjectProperty<>();

    @Override
    public <T, A extends Asset<T>> A build(URL url) throws Exception {
        // The FXML is loaded here, so a load error surfaces as an exception from build, which
        // AssetManager hands to its own handler.
        A asset = (A) new FXAsset(url.getPath(), url, new FXBundle<T>(url));
        injectors.forEach(injector -> {
            T content = asset.getContent();
            if (!(content instanceof FXBundle))
                exceptionHandler.get().accept(new IOException("Failed to apply bundle handlers because asset content is not an instance of FXBundle<?>"));
            else injector.accept((FXBundle<?>) content);
        });
        return asset;
    }

    public ObservableList<Consumer<FXBundle<?>>> getInjectors() {
        return injectors;
    }

    public Consumer<Exception> getExceptionHandler() {
        return exceptionHandler.get();
    }

    public void setExceptionHandler(Consumer<Exception> exceptionHandler) {
        this.exceptionHandler.set(exceptionHandler);
    }

    @Override
    public boolean canSupport(URL url) {
        // The suffix check ignores case, so both view.fxml and VIEW.FXML qualify.
        return url.getPath().toLowerCase().endsWith(".fxml");
    }

    public ObjectProperty<Consumer<Exception>> exceptionHandlerProperty() {
        return exceptionHandler;
    }
}
