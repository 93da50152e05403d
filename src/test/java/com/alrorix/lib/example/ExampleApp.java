/*
 * An example application that builds three FXML pages through an FXBuilder whose injector places
 * them in a ShiftPane, then links the pages to one another. startApp registers the builder with
 * AssetManager and loads the pages folder. It looks each page's controller up by name, binds the
 * pages, and shows page one. Arrow keys move the ShiftPane's array in the matching direction.
 */
package com.alrorix.lib.example;

import com.alrorix.lib.Environment;
import com.alrorix.lib.asset.AssetManager;
import com.alrorix.lib.asset.builder.FXBuilder;
import com.alrorix.lib.fx.FXBundle;
import com.alrorix.lib.fx.ShiftPane;
import com.alrorix.lib.util.KeyMap;
import com.alrorix.lib.util.ShiftArray;

import java.nio.file.Paths;
import java.util.logging.Level;

import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;

/**
 * Example caller: three FXML pages in a ShiftPane, moved between with the arrow keys. Page one has
 * page two to its right and page three below it.
 */
public class ExampleApp extends Environment {
    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void startApp() {
        ShiftPane pane = new ShiftPane(400, 300);
        FXBuilder builder = new FXBuilder();
        // The injector is added before the folder is loaded, so every page built by this builder
        // is handed to it.
        builder.getInjectors().add(pane.new ShiftInjector());
        AssetManager.addAssetBuilder(builder);
        try {
            // If loading fails, the exception is logged and startApp goes on to the page lookups.
            AssetManager.load(Paths.get(getClass().getResource("pages").toURI()));
        } catch (Exception e) {
            getConsole().log(Level.SEVERE, "Cannot load the example pages", e);
        }
        // Each lookup returns the first asset whose name contains the given word, for example
        // "One" for One.fxml.
        Page one = page("One"), two = page("Two"), three = page("Three");
        ShiftArray.bindHorizontal(one, two);
        ShiftArray.bindVertical(one, three);
        ShiftArray<Parent> array = pane.getArray();
        // Page one is made current first so the pane has a page to show, and the arrow keys have a
        // starting point to move from.
        array.setCurrent(one);

        KeyMap keys = new KeyMap();
        keys.put(KeyCode.UP, event -> array.move(ShiftArray.Direction.UP));
        keys.put(KeyCode.DOWN, event -> array.move(ShiftArray.Direction.DOWN));
        keys.put(KeyCode.LEFT, event -> array.move(ShiftArray.Direction.LEFT));
        keys.put(KeyCode.RIGHT, event -> array.move(ShiftArray.Direction.RIGHT));
        Scene scene = new Scene(pane);
        scene.setOnKeyPressed(event -> {
            // The map is only invoked for keys it contains, so any other key press does nothing
            // here.
            if (keys.containsKey(event.getCode())) keys.invoke(event);
        });
        getPrimaryStage().setScene(scene);
        getPrimaryStage().show();
    }

    /**
     * Finds the first asset whose name contains the given name, and returns the controller of its
     * FXML bundle.
     */
    private static Page page(String name) {
        return AssetManager.<FXBundle<Page>>firstNameContains(name).getContent().getController();
    }
}
