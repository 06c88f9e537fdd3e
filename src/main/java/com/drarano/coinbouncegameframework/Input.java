package com.drarano.coinbouncegameframework;

import java.util.List;

public interface Input {
    /**
     * A touch in game coordinates; type 0 is down, 1 is up, 2 is drag.
     */
    class TouchEvent {
        /**
         * Only 0, 1 and 2 occur, because AndroidInput drops every other action.
         */
        public int type;
        public int x, y;
    }

    /**
     * Returns the touches since the last call.
     */
    List<TouchEvent> getTouchEvents();
}
