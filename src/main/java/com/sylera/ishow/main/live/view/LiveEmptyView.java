/*
 * Adds no methods, so an implementer needs only LoadingToastView's members.
 */
package com.sylera.ishow.main.live.view;

import com.sylera.ishow.callback.LoadingToastView;

public interface LiveEmptyView extends LoadingToastView {
}
