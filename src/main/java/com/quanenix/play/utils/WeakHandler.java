package com.quanenix.play.utils;

/** The live module's weak handler, with its target under the name the screens call. */
public class WeakHandler<T> extends com.sylera.ishow.base.WeakHandler<T> {

    public WeakHandler(T owner) {
        super(owner);
    }

    public T getOwner() {
        return getRef();
    }
}
