/*
 * Pane that fills itself with a BorderPane whose center shows the content of the ShiftArray's
 * current element, switching whenever current changes. It is sized either from explicit dimensions
 * or as half of a chosen screen. The nested injector sets the content of a bundle's ShiftElement
 * controller to the loaded root and rejects any other controller.
 */
package com.alrorix.lib.fx;

import com.alrorix.lib.util.ShiftArray;
import com.alrorix.lib.util.ShiftElement;

import java.util.function.Consumer;

import javafx.scene.Parent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.stage.Screen;

public class ShiftPane extends AnchorPane {
    private final BorderPane pane = new BorderPane();
    private final ShiftArray<Parent> array = new ShiftArray<>();
    private final int width;
    private final int height;

    public ShiftPane(int width, int height) {
        getChildren().add(pane);
        // Zero anchors on all sides stretch the inner pane to fill this one.
        setTopAnchor(pane, 0.0);
        setBottomAnchor(pane, 0.0);
        setLeftAnchor(pane, 0.0);
        setRightAnchor(pane, 0.0);
        // Whenever current changes, the new element's content becomes the center node.
        array.currentProperty().addListener((observable, oldValue, newValue) -> pane.setCenter(newValue.getContent()));
        this.width = width;
        this.height = height;
        this.setPrefSize(width, height);
    }

    public ShiftPane(int screenIndex) {
        getChildren().add(pane);
        setTopAnchor(pane, 0.0);
        setBottomAnchor(pane, 0.0);
        setLeftAnchor(pane, 0.0);
        setRightAnchor(pane, 0.0);
        array.currentProperty().addListener((observable, oldValue, newValue) -> pane.setCenter(newValue.getContent()));
        // Throws IndexOutOfBoundsException if screenIndex is outside the screen list.
        Screen screen = Screen.getScreens().get(screenIndex);
        // The cast applies before the division, so this is integer halving: a 1365-pixel-wide
        // screen gives 682.
        this.width = (int) screen.getBounds().getWidth() / 2;
        this.height = (int) screen.getBounds().getHeight() / 2;
        this.setPrefSize(width, height);
    }

    public ShiftPane() {
        // Uses the first screen in Screen.getScreens().
        this(0);
    }

    public ShiftArray<Parent> getArray() {
        return array;
    }

    public class ShiftInjector implements Consumer<FXBundle<?>> {
        @Override
        public void accept(FXBundle<?> fxBundle) {
            Object controller = fxBundle.getController();
            if (controller instanceof ShiftElement) {
                ((ShiftElement) controller).setContent(fxBundle.getParent());
            } else
                throw new IllegalArgumentException("FXBundle of controller type " + controller.getClass() + " cannot be applied to this injector because it doesn't implement ShiftElement<?>");
        }
    }
}
