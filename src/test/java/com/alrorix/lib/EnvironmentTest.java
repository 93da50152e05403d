/*
 * Tests for the Environment lifecycle, run on the JavaFX thread through OnFxThread. A small App
 * subclass records the order in which its startApp and stopApp hooks and the after-start consumers
 * run. The tests check that start hands the primary stage to startApp, and that stop shuts the
 * executor service down and interrupts a task that is still running. They also check that
 * properties persist from one run to the next, and that a malformed properties file is logged and
 * leaves the properties empty without stopping the app.
 */
package com.alrorix.lib;

import com.alrorix.lib.util.Console;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

@ExtendWith(OnFxThread.class)
class EnvironmentTest {
    /**
     * The tests expect Environment to keep its properties at this path, relative to the working
     * directory, so they write, read and delete the same file.
     */
    private static final Path PROPERTIES = Paths.get(".\\.properties");

    /**
     * Records its hooks in the order they run; startApp reads the primary stage as an app would.
     */
    static class App extends Environment {
        /**
         * Each hook appends its own name, so the list ends up holding the order in which the hooks
         * actually ran.
         */
        final List<String> calls = new ArrayList<>();
        Stage primary;

        @Override
        public void startApp() {
            // Reading the stage here, rather than after start returns, checks that the primary
            // stage is already set by the time startApp runs.
            primary = getPrimaryStage();
            calls.add("startApp");
        }

        @Override
        public void stopApp() {
            calls.add("stopApp");
        }
    }

    private static App started() {
        App app = new App();
        app.start(new Stage());
        return app;
    }

    /**
     * Deleting the file after every test means each test starts with no stored properties, which
     * the first pass of the persistence loop needs in order to read null.
     */
    @AfterEach
    void removeProperties() throws Exception {
        Files.deleteIfExists(PROPERTIES);
    }

    @Test
    void startAndStopRunTheHooksInOrder() {
        App app = new App();
        // The consumers are added before start is called, and the test expects them to run after
        // startApp in the order they were added.
        app.getAfterStart().add(unused -> app.calls.add("first"));
        app.getAfterStart().add(unused -> app.calls.add("second"));
        Stage stage = new Stage();
        app.start(stage);
        assertSame(stage, app.primary);
        assertSame(app, Environment.getMainInstance());
        app.stop();
        assertEquals(List.of("startApp", "first", "second", "stopApp"), app.calls);
        assertTrue(app.getService().isShutdown());
    }

    @Test
    void propertiesSetInOneRunAreReadByTheNext() {
        // Run 1 reads null and stores "1", run 2 reads "1" and stores "2", and run 3 reads "2".
        // This only passes if stop saves the properties and the next start loads them.
        for (int run = 1; run <= 3; run++) {
            App app = started();
            assertEquals(run == 1 ? null : String.valueOf(run - 1), app.getProperties().getProperty("run"));
            app.getProperties().setProperty("run", String.valueOf(run));
            app.stop();
        }
    }

    @Test
    void stopInterruptsATaskStillRunning() throws Exception {
        App app = new App();
        CountDownLatch interrupted = new CountDownLatch(1);
        // The task is submitted without calling start and sleeps for ten minutes, so the latch can
        // only reach zero in time if stop interrupts the task.
        app.getService().submit(() -> {
            try {
                Thread.sleep(600_000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        });
        app.stop();
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
    }

    @Test
    void unreadablePropertiesAreLoggedAndTheAppStillStarts() throws Exception {
        Files.writeString(PROPERTIES, "home=C:\\users\\me");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
        // The handler is attached to the logger named after Console, because Console logs through
        // that name.
        Logger logger = Logger.getLogger(Console.class.getName());
        logger.addHandler(handler);
        try {
            App app = started();
            assertEquals(List.of("startApp"), app.calls);
            assertTrue(app.getProperties().isEmpty());
        } finally {
            // The logger is shared across the whole JVM, so the handler is removed here to keep it
            // from capturing output from later tests.
            logger.removeHandler(handler);
        }
        // StreamHandler buffers its output, so it is flushed before the captured text is read.
        handler.flush();
        assertTrue(out.toString().contains("SEVERE: Exception in starting application"), out.toString());
        assertTrue(out.toString().contains("IllegalArgumentException: Malformed"), out.toString());
    }
}
