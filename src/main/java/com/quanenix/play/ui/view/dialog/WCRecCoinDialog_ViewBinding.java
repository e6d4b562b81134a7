/*
 * Connects WCRecCoinDialog's annotated fields to views under a given root and routes clicks on its
 * six buttons to onViewClicked. The constructor looks up each view by id, failing with the field
 * description if it is missing, and casts it to the field's type. It also keeps the clickable
 * views so that unbind can detach their listeners. unbind clears the dialog's view fields and
 * these references, and it can run only once per instance.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.StrokeTextView;

public class WCRecCoinDialog_ViewBinding<T extends WCRecCoinDialog> implements Unbinder {
    /**
     * The dialog that receives the views. unbind sets it to null, which marks this binding as
     * cleared.
     */
    protected T target;

    /**
     * Only the clickable views are held here, because they alone carry a listener that unbind must
     * remove; labels and layouts need no such reference.
     */
    private View btnCloseView;
    private View btnExchange01View;
    private View btnExchange02View;
    private View btnExchange03View;
    private View btnExchange04View;
    private View btnWzOpenView;

    @UiThread
    public WCRecCoinDialog_ViewBinding(final T target, View view) {
        this.target = target;

        // Buttons use findRequiredView and then castView, because the same view fills a field and
        // also feeds the click method. The description names both for the error message.
        View btnClose = Utils.findRequiredView(view, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
        target.mBtnClose = Utils.castView(btnClose, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
        btnCloseView = btnClose;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap does not reach onViewClicked twice.
        btnClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views that are never clicked use findRequiredViewAsType, which finds and casts in one
        // call.
        target.mTvZsNum = Utils.findRequiredViewAsType(view, R.id.tv_zs_num, "field 'mTvZsNum'", StrokeTextView.class);
        target.mTvLbNum = Utils.findRequiredViewAsType(view, R.id.tv_lb_num, "field 'mTvLbNum'", StrokeTextView.class);

        View btnExchange01 = Utils.findRequiredView(view, R.id.btn_exchange01, "field 'mBtnExchange01' and method 'onViewClicked'");
        target.mBtnExchange01 = Utils.castView(btnExchange01, R.id.btn_exchange01, "field 'mBtnExchange01'", LinearLayout.class);
        btnExchange01View = btnExchange01;
        btnExchange01.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View btnExchange02 = Utils.findRequiredView(view, R.id.btn_exchange02, "field 'mBtnExchange02' and method 'onViewClicked'");
        target.mBtnExchange02 = Utils.castView(btnExchange02, R.id.btn_exchange02, "field 'mBtnExchange02'", LinearLayout.class);
        btnExchange02View = btnExchange02;
        btnExchange02.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View btnExchange03 = Utils.findRequiredView(view, R.id.btn_exchange03, "field 'mBtnExchange03' and method 'onViewClicked'");
        target.mBtnExchange03 = Utils.castView(btnExchange03, R.id.btn_exchange03, "field 'mBtnExchange03'", LinearLayout.class);
        btnExchange03View = btnExchange03;
        btnExchange03.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View btnExchange04 = Utils.findRequiredView(view, R.id.btn_exchange04, "field 'mBtnExchange04' and method 'onViewClicked'");
        target.mBtnExchange04 = Utils.castView(btnExchange04, R.id.btn_exchange04, "field 'mBtnExchange04'", LinearLayout.class);
        btnExchange04View = btnExchange04;
        btnExchange04.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The two panel layouts, the box image and the tip are bound here for the visibility and
        // image switches in the dialog's click and callback code.
        target.mLayoutExchange = Utils.findRequiredViewAsType(view, R.id.layout_exchange, "field 'mLayoutExchange'", LinearLayout.class);
        target.mIvBox = Utils.findRequiredViewAsType(view, R.id.iv_box, "field 'mIvBox'", ImageView.class);
        target.mTvBoxopenTip = Utils.findRequiredViewAsType(view, R.id.tv_boxopen_tip, "field 'mTvBoxopenTip'", StrokeTextView.class);
        target.mLayoutOpenbox = Utils.findRequiredViewAsType(view, R.id.layout_openbox, "field 'mLayoutOpenbox'", RelativeLayout.class);

        View btnWzOpen = Utils.findRequiredView(view, R.id.btn_wz_open, "field 'mBtnWzOpen' and method 'onViewClicked'");
        target.mBtnWzOpen = Utils.castView(btnWzOpen, R.id.btn_wz_open, "field 'mBtnWzOpen'", ImageButton.class);
        btnWzOpenView = btnWzOpen;
        btnWzOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tv_cost is bound as a plain TextView to match the dialog's field type, unlike the
        // stroke-text labels.
        target.mTvCost = Utils.findRequiredViewAsType(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here instead of reaching the already-null view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these fields are nulled, the dialog no longer refers to its views, so reset or
        // onViewClicked must not run after unbind.
        target.mBtnClose = null;
        target.mTvZsNum = null;
        target.mTvLbNum = null;
        target.mBtnExchange01 = null;
        target.mBtnExchange02 = null;
        target.mBtnExchange03 = null;
        target.mBtnExchange04 = null;
        target.mLayoutExchange = null;
        target.mIvBox = null;
        target.mTvBoxopenTip = null;
        target.mLayoutOpenbox = null;
        target.mBtnWzOpen = null;
        target.mTvCost = null;

        // Removing the listeners drops the views' hold on the dialog, since each anonymous
        // listener captures target.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnExchange01View.setOnClickListener(null);
        btnExchange01View = null;
        btnExchange02View.setOnClickListener(null);
        btnExchange02View = null;
        btnExchange03View.setOnClickListener(null);
        btnExchange03View = null;
        btnExchange04View.setOnClickListener(null);
        btnExchange04View = null;
        btnWzOpenView.setOnClickListener(null);
        btnWzOpenView = null;

        // Clearing target last is what makes the check at the top reject later calls.
        this.target = null;
    }
}
