package com.alrorix.lib.fx;

import javafx.stage.Stage;

/**
 * A controller that is handed the stage its FXBundle is shown on.
 */
public interface Stageable {
    void setStage(Stage stage);
}
