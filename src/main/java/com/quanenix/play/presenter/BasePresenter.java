/*
 * Base for presenters that hold their view through a WeakReference, so a presenter does not keep a
 * destroyed view alive. Presenters can also register on the event bus between attachView and
 * detachView. getView returns null before the first attach, and again after detach or after the
 * view is collected, so callers must null-check it.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.interfs.Marker;
import com.quanenix.play.utils.EventBusHelper;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends Marker> {

    private WeakReference<T> viewRef;

    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
        // useEventBus is checked at both attach and detach, so its answer must stay the same in
        // between or registration and unregistration fall out of step.
        if (useEventBus()) {
            EventBusHelper.register(this);
        }
    }

    public void detachView() {
        if (null != viewRef) {
            viewRef.clear();
        }

        if (useEventBus()) {
            EventBusHelper.unregister(this);
        }
    }

    public T getView() {
        if (null == viewRef) {
            return null;
        }

        return viewRef.get();
    }

    public boolean isViewAttached() {
        return null != viewRef && viewRef.get() != null;
    }

    /**
     * 子类若需要订阅事件，请重写此方法，并且返回true来开启订阅功能
     */
    public boolean useEventBus() {
        // Defaults to needsEventBus, so overriding either method turns registration on; the
        // presenters here override useEventBus directly.
        return needsEventBus();
    }

    /** The other name subclasses override for useEventBus. */
    public boolean needsEventBus() {
        return false;
    }

    public void attach(T view) {
        // Aliases that pass straight through to attachView and detachView.
        attachView(view);
    }

    public void detach() {
        detachView();
    }

}
