/*
 * Tests for AssetManager, whose builders, assets and exception handler are static. The default
 * builders are installed once before all tests. Each test swaps in a handler that collects
 * exceptions into a list and restores the previous handler afterwards. The tests check which files
 * get built from a folder, how assets are looked up by part of their name, and which failures
 * reach the handler rather than being thrown.
 */
package com.alrorix.lib.asset;

import com.alrorix.lib.OnFxThread;
import com.alrorix.lib.asset.builder.FXAsset;
import com.alrorix.lib.example.Page;
import com.alrorix.lib.fx.Controller;
import com.alrorix.lib.fx.FXBundle;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javafx.fxml.LoadException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@ExtendWith(OnFxThread.class)
class AssetManagerTest {
    private final List<Exception> handled = new ArrayList<>();
    /**
     * The handler that was installed before the test, kept so restore can put it back.
     */
    private Consumer<Exception> handler;

    @BeforeAll
    static void builders() {
        AssetManager.defaultBuilders();
    }

    @BeforeEach
    void handle() {
        handler = AssetManager.getExceptionHandler();
        AssetManager.setExceptionHandler(handled::add);
    }

    @AfterEach
    void restore() {
        // The handler is static, so it has to be restored here or the list-collecting handler
        // would leak into later test classes.
        AssetManager.setExceptionHandler(handler);
    }

    @Test
    void loadBuildsAnAssetForEachFxmlFileInAFolder() throws Exception {
        URL folder = AssetManagerTest.class.getResource("/com/alrorix/lib");
        // The first predicate keeps only regular files. The second one leaves out Broken.fxml,
        // which would otherwise send a LoadException to the handler and break the final assertion
        // that no exceptions were handled.
        AssetManager.load(Paths.get(folder.toURI()), Files::isRegularFile, path -> !path.endsWith("Broken.fxml"));
        // The test expects exactly three assets whose names contain the pages folder, one for each
        // example page.
        assertEquals(3, AssetManager.ofNameContains("/example/pages/").size());
        FXAsset<Page> page = (FXAsset<Page>) AssetManager.<FXBundle<Page>>firstNameContains("Two.fxml");
        assertInstanceOf(Page.class, page.getContent().getController());
        // Window.FXML has an upper-case extension, and the test expects it to be built all the
        // same.
        FXBundle<?> window = AssetManager.<FXBundle<?>>firstNameContains("Window.FXML").getContent();
        assertInstanceOf(Controller.class, window.getController());
        // The test expects that loading a URL which was already loaded still returns true.
        assertTrue(AssetManager.load(Controller.class.getResource("Window.FXML")));
        assertEquals(List.of(), handled);
    }

    @Test
    void loadRefusesWhatItCannotBuild() {
        // A file that fails to build makes load return false, and its LoadException goes to the
        // handler instead of being thrown.
        assertFalse(AssetManager.load(AssetManagerTest.class.getResource("Broken.fxml")));
        assertInstanceOf(LoadException.class, handled.get(0));
        // A class file also makes load return false. The handler count stays at 1, so this refusal
        // does not send anything to the handler.
        assertFalse(AssetManager.load(AssetManagerTest.class.getResource("AssetManagerTest.class")));
        assertEquals(1, handled.size());
        // A null URL is the one case here that throws, rather than returning false.
        assertThrows(IllegalArgumentException.class, () -> AssetManager.load((URL) null));
    }
}
