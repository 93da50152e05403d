/*
 * Tests for FXBundle and the FXAsset that wraps it. They show a bundle on a Scene and on a Stage,
 * and check that the controller is handed the stage. They also check that a
 * Controller.ControllerInjectable added to an FXBuilder keeps the controller's scene in step with
 * the bundle's, and that it refuses a bundle whose controller is not a Controller.
 */
package com.alrorix.lib.fx;

import com.alrorix.lib.OnFxThread;
import com.alrorix.lib.asset.builder.FXAsset;
import com.alrorix.lib.asset.builder.FXBuilder;
import com.alrorix.lib.example.Page;

import java.net.URL;

import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@ExtendWith(OnFxThread.class)
class FXBundleTest {
    /**
     * The root of Window.FXML is a Label, and its controller is a Controller.
     */
    private static final URL WINDOW = FXBundleTest.class.getResource("Window.FXML");

    @Test
    void bundleShowsOnASceneAndOnAStageThatItsControllerIsHanded() throws Exception {
        FXBundle<Controller> onScene = new FXBundle<>(WINDOW);
        assertInstanceOf(Label.class, onScene.getParent());
        Scene scene = new Scene(new Group());
        // Showing the bundle on a scene makes its parent node the scene's root.
        onScene.onto(scene);
        assertSame(onScene.getParent(), scene.getRoot());

        FXBundle<Controller> onStage = new FXBundle<>(WINDOW);
        Stage stage = new Stage();
        // Showing the bundle on a stage puts it on a scene, shows the stage, and hands the stage
        // to the Controller.
        onStage.onto(stage);
        assertTrue(stage.isShowing());
        assertSame(onStage.getParent(), stage.getScene().getRoot());
        assertSame(stage, onStage.getController().getStage());
        stage.close();

        FXAsset<Controller> asset = new FXAsset<>("window", WINDOW, new FXBundle<>(WINDOW));
        // The asset reuses the stage that was just closed, and the test expects it to be showing
        // again after onto.
        asset.onto(stage);
        assertSame(asset.getContent().getParent(), stage.getScene().getRoot());
        assertTrue(stage.isShowing());
        stage.close();
    }

    @Test
    void controllerInjectableKeepsTheControllerInStepWithItsBundle() throws Exception {
        FXBuilder builder = new FXBuilder();
        // The injectable is created from a Controller instance, because it is an inner class of
        // Controller.
        builder.getInjectors().add(new Controller().new ControllerInjectable());
        FXAsset<Controller> asset = builder.build(WINDOW);
        FXBundle<Controller> bundle = asset.getContent();
        Scene scene = new Scene(new Group());
        // After the injector has run, a scene set on the bundle also reaches its controller.
        bundle.setScene(scene);
        assertSame(scene, bundle.getController().getScene());
        Stage stage = new Stage();
        bundle.onto(stage);
        assertSame(stage, bundle.getStage());
        stage.close();

        // Page one's controller is a Page, not a Controller, so this injector makes the build fail
        // with an IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> builder.build(Page.class.getResource("pages/One.fxml")));
    }
}
