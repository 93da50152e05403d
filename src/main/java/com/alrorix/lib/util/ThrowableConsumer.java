/*
 * Adapts code that throws checked exceptions to the Consumer interface. Subclasses put their work
 * in acceptThrows, and accept sends any exception to a handler stored in an observable property.
 */
package com.alrorix.lib.util;

import java.util.function.Consumer;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public abstract class ThrowableConsumer<T> implements Consumer<T> {
    private final ObjectProperty<Consumer<Exception>> exceptionHandler = new SimpleObjectProperty<>();

    public Consumer<Exception> getExceptionHandler() {
        return exceptionHandler.get();
    }

    public void setExceptionHandler(Consumer<Exception> exceptionHandler) {
        this.exceptionHandler.set(exceptionHandler);
    }

    public ObjectProperty<Consumer<Exception>> exceptionHandlerProperty() {
        return exceptionHandler;
    }

    @Override
    public void accept(T t) {
        // The handler starts as null, so it must be set before an exception can reach it;
        // otherwise the catch block fails with a NullPointerException.
        try {
            acceptThrows(t);
        } catch (Exception e) {
            exceptionHandler.get().accept(e);
        }
    }

    abstract public void acceptThrows(T t) throws Exception;
}
