/*
 * Tests that FXBuilder hands every bundle it builds to each of its injectors, in the order the
 * builds happen. They also test that an exception thrown by an injector escapes from build instead
 * of being swallowed.
 */
package com.alrorix.lib.asset.builder;

import com.alrorix.lib.OnFxThread;
import com.alrorix.lib.example.Page;
import com.alrorix.lib.fx.FXBundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

@ExtendWith(OnFxThread.class)
class FXBuilderTest {
    @Test
    void injectorsRunOnEveryBundleAndOneThatThrowsAbortsTheBuild() throws Exception {
        FXBuilder builder = new FXBuilder();
        List<FXBundle<?>> injected = new ArrayList<>();
        // This injector records each bundle it receives, so the test can compare them with the
        // built assets.
        builder.getInjectors().add(injected::add);
        FXAsset<Page> one = builder.build(Page.class.getResource("pages/One.fxml"));
        FXAsset<Page> two = builder.build(Page.class.getResource("pages/Two.fxml"));
        // The recorded bundles must be the same content objects as the two assets, in build order.
        assertEquals(List.of(one.getContent(), two.getContent()), injected);

        // A second injector is added that always throws, so any later build has to fail.
        builder.getInjectors().add(bundle -> {
            throw new IllegalStateException("refused");
        });
        assertThrows(IllegalStateException.class, () -> builder.build(Page.class.getResource("pages/One.fxml")));
    }
}
