/*
 * Looks up each required child view of the source view by id and stores it, cast to its declared
 * type, in the matching field of a DrawGuessActivity. Seven buttons also get a debouncing click
 * listener that forwards the clicked view to target.onViewClicked(View). The constructor does all
 * the binding at once on the UI thread, and unbind undoes it: it nulls every target field,
 * detaches the seven listeners and drops the target. The activity's view fields are therefore
 * usable only between construction and unbind, and a second unbind throws IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.DrawingView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrawGuessActivity_ViewBinding<T extends DrawGuessActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that the bindings have already
     * been cleared.
     */
    protected T target;
    /**
     * The seven clickable views are kept here as well as in the target so that unbind can still
     * detach their listeners after it has nulled the target fields.
     */
    private View btnBackView;
    private View btnDrawBeginView;
    private View btnMinePicView;
    private View btnClearView;
    private View btnDrawAgainView;
    private View btnDrawShareView;
    private View btnDrawSaveView;

    @UiThread
    public DrawGuessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as a plain View first, because that raw reference is both
        // stored for unbind and given the listener; the description string only feeds the
        // exception message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        btnBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven buttons share this one handler, so the activity has to tell them apart
                // by p0's id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single step, since no raw View
        // needs to be kept.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvUnlockNum = Utils.findRequiredViewAsType(source, R.id.tv_unlock_num, "field 'mTvUnlockNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_draw_begin, "field 'mBtnDrawBegin' and method 'onViewClicked'");
        target.mBtnDrawBegin = Utils.castView(view, R.id.btn_draw_begin, "field 'mBtnDrawBegin'", Button.class);
        btnDrawBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine_pic, "field 'mBtnMinePic' and method 'onViewClicked'");
        target.mBtnMinePic = Utils.castView(view, R.id.btn_mine_pic, "field 'mBtnMinePic'", Button.class);
        btnMinePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'mLayoutHome'", LinearLayout.class);
        target.mTvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
        target.mTvQuestionWord = Utils.findRequiredViewAsType(source, R.id.tv_question_word, "field 'mTvQuestionWord'", TextView.class);
        target.mLayoutQuestion = Utils.findRequiredViewAsType(source, R.id.layout_question, "field 'mLayoutQuestion'", LinearLayout.class);
        target.mTvDrawNum = Utils.findRequiredViewAsType(source, R.id.tv_draw_num, "field 'mTvDrawNum'", TextView.class);
        target.mTvDrawWord = Utils.findRequiredViewAsType(source, R.id.tv_draw_word, "field 'mTvDrawWord'", TextView.class);
        target.mLayoutWord = Utils.findRequiredViewAsType(source, R.id.layout_word, "field 'mLayoutWord'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
        target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", ImageButton.class);
        btnClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDrawTime = Utils.findRequiredViewAsType(source, R.id.tv_draw_time, "field 'mTvDrawTime'", TextView.class);
        target.mIconWz = Utils.findRequiredViewAsType(source, R.id.icon_wz, "field 'mIconWz'", TextView.class);
        // DrawingView is checked against the element at view_draw like any standard widget, and a
        // different class there throws during binding.
        target.mViewDraw = Utils.findRequiredViewAsType(source, R.id.view_draw, "field 'mViewDraw'", DrawingView.class);
        target.mTvDrawRight = Utils.findRequiredViewAsType(source, R.id.tv_draw_right, "field 'mTvDrawRight'", TextView.class);
        target.mRvDrawlist = Utils.findRequiredViewAsType(source, R.id.rv_drawlist, "field 'mRvDrawlist'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_draw_again, "field 'mBtnDrawAgain' and method 'onViewClicked'");
        target.mBtnDrawAgain = Utils.castView(view, R.id.btn_draw_again, "field 'mBtnDrawAgain'", Button.class);
        btnDrawAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_draw_share, "field 'mBtnDrawShare' and method 'onViewClicked'");
        target.mBtnDrawShare = Utils.castView(view, R.id.btn_draw_share, "field 'mBtnDrawShare'", Button.class);
        btnDrawShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_draw_save, "field 'mBtnDrawSave' and method 'onViewClicked'");
        target.mBtnDrawSave = Utils.castView(view, R.id.btn_draw_save, "field 'mBtnDrawSave'", Button.class);
        btnDrawSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container layouts are bound last but are still required, so a layout missing any of
        // them fails just like a missing button.
        target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", RelativeLayout.class);
        target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", LinearLayout.class);
        target.mLayoutDraw = Utils.findRequiredViewAsType(source, R.id.layout_draw, "field 'mLayoutDraw'", RelativeLayout.class);
        target.mTvSysGuess = Utils.findRequiredViewAsType(source, R.id.tv_sys_guess, "field 'mTvSysGuess'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeat call, since target is nulled at the end of the first unbind.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clears every field the constructor set, so the activity keeps no references to its
            // views after unbinding.
            target.mBtnBack = null;
            target.mIvHead = null;
            target.mTvNickname = null;
            target.mTvUnlockNum = null;
            target.mBtnDrawBegin = null;
            target.mBtnMinePic = null;
            target.mLayoutHome = null;
            target.mTvQuestionNum = null;
            target.mTvQuestionWord = null;
            target.mLayoutQuestion = null;
            target.mTvDrawNum = null;
            target.mTvDrawWord = null;
            target.mLayoutWord = null;
            target.mBtnClear = null;
            target.mTvDrawTime = null;
            target.mIconWz = null;
            target.mViewDraw = null;
            target.mTvDrawRight = null;
            target.mRvDrawlist = null;
            target.mBtnDrawAgain = null;
            target.mBtnDrawShare = null;
            target.mBtnDrawSave = null;
            target.mLayoutMain = null;
            target.mLayoutResult = null;
            target.mLayoutDraw = null;
            target.mTvSysGuess = null;
            // Removing the listeners breaks the link from each view back to the anonymous
            // listener, which holds the target.
            btnBackView.setOnClickListener(null);
            btnBackView = null;
            btnDrawBeginView.setOnClickListener(null);
            btnDrawBeginView = null;
            btnMinePicView.setOnClickListener(null);
            btnMinePicView = null;
            btnClearView.setOnClickListener(null);
            btnClearView = null;
            btnDrawAgainView.setOnClickListener(null);
            btnDrawAgainView = null;
            btnDrawShareView.setOnClickListener(null);
            btnDrawShareView = null;
            btnDrawSaveView.setOnClickListener(null);
            btnDrawSaveView = null;
            // Cleared last so that any later call hits the guard above.
            this.target = null;
        }
    }
}
