/*
 * Checks EventDispatcher's routing directly on a plain object: registerMethods indexes Screen's
 * @MethodType methods, then each dispatched Event goes to the method whose type matches.
 * draw_writing hands its payload to a one-argument handler, draw_rewrite calls a handler with no
 * arguments, and draw_undo has no handler, so it must change neither field.
 */
package com.quanenix.play.games;

import com.quanenix.play.model.Event;
import com.quanenix.play.utils.EventDispatcher;
import com.quanenix.play.model.MethodType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;


/** The rule the Game2Fragment screens rest on: a packet type reaches its @MethodType handler. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * got holds the last payload seen and bare counts calls to the handler without arguments, so a
     * stray or repeated dispatch shows up in the asserts.
     */
    public static class Screen {
        Object got;
        int bare;

        @MethodType("draw_writing")
        public void drawing(Object line) {
            got = line;
        }

        @MethodType("draw_rewrite")
        public void clear() {
            bare++;
        }
    }

    @Test
    public void packetTypesReachTheirHandlersOnly() {
        Screen screen = new Screen();
        EventDispatcher.registerMethods(screen);
        EventDispatcher.dispatchEvent(screen, Event.obtainEvent("draw_writing", "line"));
        EventDispatcher.dispatchEvent(screen, Event.obtainEvent("draw_rewrite", null));
        EventDispatcher.dispatchEvent(screen, Event.obtainEvent("draw_undo", "x"));
        assertEquals("line", screen.got);
        assertEquals(1, screen.bare);
    }
}
