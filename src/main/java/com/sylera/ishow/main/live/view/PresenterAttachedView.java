/*
 * Lets a view receive its presenter; T is bounded to GiftContract.GiftPresenter.
 */
package com.sylera.ishow.main.live.view;

public interface PresenterAttachedView<T extends GiftContract.GiftPresenter>{

    void attachPresenter(T presenter);
}
