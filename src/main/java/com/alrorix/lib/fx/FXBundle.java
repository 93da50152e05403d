/*
 * Loads an FXML file at construction and holds its root node, controller and location, along with
 * observable scene and stage slots. The onto methods place the loaded root into an existing scene
 * or into a new scene on a stage.
 */
package com.alrorix.lib.fx;

import java.io.IOException;
import java.net.URL;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class FXBundle<T> {
    private final ObjectProperty<Scene> scene = new SimpleObjectProperty<>();
    private final ObjectProperty<Stage> stage = new SimpleObjectProperty<>();
    private final Parent parent;
    private final T controller;
    private final URL location;

    public FXBundle(URL location) throws IOException {
        FXMLLoader loader = new FXMLLoader(location);
        // Loading happens eagerly, so a bad file fails the constructor with IOException and no
        // bundle exists.
        this.parent = loader.load();
        this.controller = loader.getController();
        this.location = location;
    }

    public Scene getScene() {
        return scene.get();
    }

    public void setScene(Scene scene) {
        this.scene.set(scene);
    }

    public ObjectProperty<Scene> sceneProperty() {
        return scene;
    }

    public Stage getStage() {
        return stage.get();
    }

    public void setStage(Stage stage) {
        this.stage.set(stage);
    }

    public ObjectProperty<Stage> stageProperty() {
        return stage;
    }

    public Parent getParent() {
        return parent;
    }

    public T getController() {
        return controller;
    }

    public URL getLocation() {
        return location;
    }

    //Utilities
    public void onto(Scene scene) {
        // Swaps the scene's root for this bundle's root node without creating a new scene.
        scene.setRoot(parent);
    }

    public void onto(Stage stage) {
        stage.setScene(new Scene(parent));
        stage.show();
        // Done after show, so a Stageable controller receives the stage only once the window is
        // visible.
        if (controller instanceof Stageable) ((Stageable) controller).setStage(stage);
    }
}
