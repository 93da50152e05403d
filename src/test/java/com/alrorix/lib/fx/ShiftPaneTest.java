/*
 * Tests for ShiftPane and ShiftArray. Example pages are built through an FXBuilder carrying the
 * pane's ShiftInjector and are linked with bindHorizontal and bindVertical. Each move is then
 * checked against the page shown in the pane's BorderPane. The tests also check that the injector
 * refuses a bundle whose controller is not a shift element, and that a lone element stays current
 * whatever direction it is moved in.
 */
package com.alrorix.lib.fx;

import com.alrorix.lib.OnFxThread;
import com.alrorix.lib.asset.builder.FXAsset;
import com.alrorix.lib.asset.builder.FXBuilder;
import com.alrorix.lib.example.Page;
import com.alrorix.lib.util.AbstractShiftElement;
import com.alrorix.lib.util.ShiftArray;

import javafx.scene.Parent;
import javafx.scene.layout.BorderPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import static com.alrorix.lib.util.ShiftArray.Direction.DOWN;
import static com.alrorix.lib.util.ShiftArray.Direction.LEFT;
import static com.alrorix.lib.util.ShiftArray.Direction.RIGHT;
import static com.alrorix.lib.util.ShiftArray.Direction.UP;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

@ExtendWith(OnFxThread.class)
class ShiftPaneTest {
    /**
     * Builds one example page through the given builder, so the builder's injectors run on it, and
     * returns its bundle.
     */
    private static FXBundle<Page> page(FXBuilder builder, String name) throws Exception {
        FXAsset<Page> asset = builder.build(Page.class.getResource("pages/" + name + ".fxml"));
        return asset.getContent();
    }

    @Test
    void paneShowsTheCurrentPageAndMovesAlongItsLinks() throws Exception {
        ShiftPane pane = new ShiftPane(400, 300);
        FXBuilder builder = new FXBuilder();
        builder.getInjectors().add(pane.new ShiftInjector());
        FXBundle<Page> one = page(builder, "One"), two = page(builder, "Two"), three = page(builder, "Three");
        ShiftArray.bindHorizontal(one.getController(), two.getController());
        ShiftArray.bindVertical(one.getController(), three.getController());
        ShiftArray<Parent> array = pane.getArray();
        // The test expects the pane's first child to be a BorderPane whose center shows the
        // current page.
        BorderPane shown = (BorderPane) pane.getChildren().get(0);

        array.setCurrent(one.getController());
        assertSame(one.getParent(), shown.getCenter());
        // Page two is bound to the right of page one, so moving right shows page two.
        array.move(RIGHT);
        assertSame(two.getParent(), shown.getCenter());
        // Moving left goes back to page one, and moving down from there reaches page three, which
        // is bound below it.
        array.move(LEFT);
        array.move(DOWN);
        assertSame(three.getParent(), shown.getCenter());
        array.move(UP);
        assertSame(one.getParent(), shown.getCenter());

        // Window.FXML's controller is not a Page, so the ShiftInjector refuses it and the build
        // throws.
        assertThrows(IllegalArgumentException.class, () -> builder.build(FXBundleTest.class.getResource("Window.FXML")));
    }

    @Test
    void moveAtAnEdgeStaysPut() {
        ShiftArray<String> array = new ShiftArray<>();
        AbstractShiftElement<String> only = new AbstractShiftElement<>();
        array.setCurrent(only);
        // The element has no neighbours, so a move in each of the four directions must leave it as
        // the current element.
        for (ShiftArray.Direction direction : ShiftArray.Direction.values()) {
            array.move(direction);
            assertSame(only, array.getCurrent());
        }
    }
}
