/*
 * Generic holder storing one model of a LoadingToastView subtype, set and read back unchanged.
 */
package com.sylera.ishow.base;

import com.sylera.ishow.callback.LoadingToastView;

public abstract class ModelHolder<T extends LoadingToastView> {
    private T model;

    public void setModel(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }
}
