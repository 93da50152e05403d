/*
 * Static registry that turns files or URLs into assets by offering each one to every registered
 * builder that says it can handle it. The results go into one shared set that is searched by name.
 * Build failures go to a replaceable exception handler, which prints stack traces by default,
 * instead of propagating. Builders must be registered, for example with defaultBuilders, before
 * load finds anything.
 */
package com.alrorix.lib.asset;

import com.alrorix.lib.asset.builder.FXBuilder;
import com.alrorix.lib.util.ThrowableConsumer;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class AssetManager {
    private static final HashSet<Asset<?>> assets = new HashSet<>();
    private static final HashSet<AssetBuilder> assetBuilders = new HashSet<>();
    private static ObjectProperty<Consumer<Exception>> exceptionHandler = new SimpleObjectProperty<>();

    static {
        setExceptionHandler(Throwable::printStackTrace);
    }

    private AssetManager() {
    }

    public static Consumer<Exception> getExceptionHandler() {
        return exceptionHandler.get();
    }

    public static void setExceptionHandler(Consumer<Exception> exceptionHandler) {
        AssetManager.exceptionHandler.set(exceptionHandler);
    }

    public static ObjectProperty<Consumer<Exception>> exceptionHandlerProperty() {
        return exceptionHandler;
    }

    public static List<Asset<?>> ofNameContains(String name) {
        return assets.stream().filter(asset -> asset.getName().contains(name)).collect(Collectors.toList());
    }

    public static <T> Asset<T> firstNameContains(String name) {
        // Unchecked cast to the caller's type. It throws IndexOutOfBoundsException when no asset
        // name contains the text, and with several matches the pick depends on set iteration
        // order.
        return (Asset<T>) ofNameContains(name).get(0);
    }

    public static void load(Path path, Predicate<Path>... predicates) throws IOException {
        if (Files.isDirectory(path)) {
            Stream<Path> paths = Files.walk(path);
            // The filters are chained, so a path is loaded only if every predicate accepts it;
            // Files.walk also yields the starting directory itself.
            for (Predicate<Path> predicate : predicates) paths = paths.filter(predicate);
            ThrowableConsumer<Path> action = new ThrowableConsumer<Path>() {
                @Override
                public void acceptThrows(Path path) throws Exception {
                    load(path.toUri().toURL());
                }
            };
            // The handler is read once here, so replacing it during the walk does not affect this
            // walk.
            action.setExceptionHandler(exceptionHandler.get());
            try (Stream<Path> walked = paths) {
                walked.forEach(action);
            }
        } else load(path.toUri().toURL());
    }

    /**
     * Returns true if at least one builder succeeded. Several supporting builders each add their
     * own asset for the same URL, and false means none matched or all failed.
     */
    public static boolean load(URL url) {
        if (url != null) {
            boolean result = false;
            for (AssetBuilder assetBuilder : assetBuilders) {
                if (assetBuilder.canSupport(url)) {
                    try {
                        assets.add(assetBuilder.build(url));
                        result = true;
                    } catch (Exception e) {
                        exceptionHandler.get().accept(e);
                    }
                }
            }
            return result;
        } else throw new IllegalArgumentException("Cannot load a null url");
    }

    public static void defaultBuilders() {
        addAssetBuilder(new FXBuilder());
    }

    public static void addAssetBuilder(AssetBuilder builder) {
        assetBuilders.add(builder);
    }
}
