/*
 * Binds RecommendFragment's list and refresh layout onto its fields after the base binding runs,
 * and clears them again on unbind. The lookup fails when either id is missing or holds another
 * view type.
 */
package com.sylera.ishow.main.home.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseLoadFragment_ViewBinding;
import com.sylera.ishow.widget.LoadMoreRecyclerView;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> extends BaseLoadFragment_ViewBinding<T> {
    @UiThread
    public RecommendFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", LoadMoreRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be nulled whatever super.unbind() does to
        // this.target.
        T target = this.target;
        super.unbind();

        target.mRvList = null;
        target.mRefreshLayout = null;
    }
}
