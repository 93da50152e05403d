/*
 * A JUnit extension that starts the JavaFX toolkit once, when the class loads, and keeps it
 * running. It then runs each intercepted test method through Platform.runLater. The test thread
 * waits on a future for the outcome and rethrows any failure, so assertions made on the FX thread
 * still fail the test.
 */
package com.alrorix.lib;

import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/**
 * Test extension: starts the JavaFX toolkit once and runs each test method on its thread.
 */
public class OnFxThread implements InvocationInterceptor {
    static {
        // The static initializer runs once per class load, and Platform.startup throws an
        // IllegalStateException if it is called again.
        Platform.startup(() -> {
        });
        // Without this setting, the toolkit would exit when the last window closes, and the tests
        // close the stages they show.
        Platform.setImplicitExit(false);
    }

    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> invocationContext,
                                    ExtensionContext extensionContext) throws Throwable {
        // The future carries null when the test succeeds, or the Throwable it raised, back from
        // the FX thread.
        CompletableFuture<Throwable> failure = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                invocation.proceed();
                failure.complete(null);
            } catch (Throwable t) {
                failure.complete(t);
            }
        });
        // If the test does not finish within 60 seconds, get throws a TimeoutException instead of
        // blocking forever.
        Throwable t = failure.get(60, TimeUnit.SECONDS);
        // The failure is rethrown here because an exception thrown on the FX thread would not
        // reach JUnit by itself.
        if (t != null) throw t;
    }
}
