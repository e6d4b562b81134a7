package com.quanenix.play.games;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Base of the game job tests: a fresh stand-in room per test. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = {ShadowGif.Loader.class, ShadowGif.Handle.class})
public abstract class GameTest {
    protected GameRoom room;

    @Rule
    public TestWatcher trace = new TestWatcher() {
        @Override
        protected void failed(Throwable e, Description description) {
            e.printStackTrace(System.out);
        }
    };

    @Before
    public void openRoom() throws Exception {
        // ButterKnife's click guard is static: a click whose re-enable was posted to an earlier
        // test's looper would block every bound click of this test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        room = new GameRoom();
    }

    @After
    public void closeRoom() throws Exception {
        room.close();
    }
}
