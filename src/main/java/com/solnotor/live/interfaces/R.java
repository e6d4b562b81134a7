package com.solnotor.live.interfaces;

public final class R {
    private R() {
    }
}
