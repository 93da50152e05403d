/*
 * Base JavaFX application that owns a shared executor, console, property set and list of stages.
 * On start it records itself as the static main instance, registers the primary stage, loads saved
 * properties if the file exists, then calls the subclass's startApp and each after-start callback.
 * On stop it calls stopApp, writes the properties back and shuts the executor down.
 */
package com.alrorix.lib;

import com.alrorix.lib.util.Console;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.logging.Level;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.stage.Stage;

public abstract class Environment extends Application {
    /**
     * Set only in start, so it is null until the JavaFX runtime has started an instance.
     */
    private static Environment mainInstance;
    private final ObservableList<Stage> stages = FXCollections.observableArrayList();
    private final ExecutorService service = Executors.newCachedThreadPool();
    public final Console console = new Console();
    private final Properties properties = new Properties();
    /**
     * Callbacks run once, in list order, right after startApp; each receives null because the type
     * carries no value.
     */
    private final List<Consumer<Void>> afterStart = new ArrayList<>();

    public static Environment getMainInstance() {
        return mainInstance;
    }

    public Console getConsole() {
        return console;
    }

    public List<Consumer<Void>> getAfterStart() {
        return afterStart;
    }

    @Override
    public void start(Stage primaryStage) {
        mainInstance = this;
        stages.add(primaryStage);
        try {
            // A missing file is not an error, and startup goes on with empty properties; a read
            // failure is logged rather than rethrown, so startApp still runs.
            Path propertiesPath = Paths.get(".\\.properties");
            if (Files.exists(propertiesPath)) {
                try (InputStream input = Files.newInputStream(propertiesPath)) {
                    properties.load(input);
                }
            }
        } catch (Exception e) {
            console.log(Level.SEVERE, "Exception in starting application", e);
        }
        startApp();
        for (Consumer<Void> afterStart : afterStart) afterStart.accept(null);
    }

    @Override
    public void stop() {
        stopApp();
        try {
            Path propertiesPath = Paths.get(".\\.properties");
            try (OutputStream output = Files.newOutputStream(propertiesPath)) {
                properties.store(output, null);
            }
            service.shutdown();
            // Tasks still running after shutdown get about one second before shutdownNow
            // interrupts them.
            if (!service.isTerminated()) {
                Thread.sleep(1000);
                service.shutdownNow();
            }
        } catch (Exception e) {
            console.log(Level.SEVERE, "Exception in stopping application", e);
        }
    }

    public void stopApp() {
    }

    public abstract void startApp();

    public Properties getProperties() {
        return properties;
    }

    public ObservableList<Stage> getStages() {
        return stages;
    }

    /**
     * Relies on start having added the primary stage first; before start the list is empty and
     * get(0) throws.
     */
    public Stage getPrimaryStage() {
        return getStages().get(0);
    }

    public ExecutorService getService() {
        return service;
    }
}
