package com.quanenix.play.games;

import com.quanenix.play.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the game tests: a fresh stand-in room per test. */
@RunWith(RobolectricTestRunner.class)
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
        StandIns.openClickGuard();
        room = new GameRoom();
    }

    @After
    public void closeRoom() throws Exception {
        room.close();
    }
}
