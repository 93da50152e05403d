/*
 * Controller base that keeps its scene and stage in observable properties. Its injector takes a
 * bundle whose FXML controller is a Controller and binds those properties both ways to the
 * bundle's own scene and stage.
 */
package com.alrorix.lib.fx;

import java.util.function.Consumer;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Controller implements Stageable {
    private final ObjectProperty<Scene> scene = new SimpleObjectProperty<>();
    private final ObjectProperty<Stage> stage = new SimpleObjectProperty<>();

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

    /**
     * Inner class, so an instance needs an enclosing Controller, though it binds the bundle's
     * controller and not that enclosing one.
     */
    public class ControllerInjectable implements Consumer<FXBundle<?>> {
        @Override
        public void accept(FXBundle<?> fxBundle) {
            Object controller = fxBundle.getController();
            if (controller instanceof Controller) {
                Controller c = (Controller) controller;
                // bindBidirectional first copies the bundle's current value into the controller,
                // then keeps both in sync.
                c.sceneProperty().bindBidirectional(fxBundle.sceneProperty());
                c.stageProperty().bindBidirectional(fxBundle.stageProperty());
            } else
                throw new IllegalArgumentException("FXBundle with controller of type " + controller.getClass() + " is not an instanceof Controller<?>");
        }
    }
}
