package com.quanenix.play.games;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Base of the game job tests: a fresh stand-in room per test. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = {ShadowGif.Loader.class, ShadowGif.Handle.class})
public abstract class GameTest {
    protected GameRoom room;

    @Before
    public void openRoom() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        room = new GameRoom();
    }

    @After
    public void closeRoom() throws Exception {
        room.close();
    }
}
