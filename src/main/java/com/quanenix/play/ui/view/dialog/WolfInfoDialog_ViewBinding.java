/*
 * Connects WolfInfoDialog to its inflated layout. The constructor looks up each view by id, stores
 * it in the dialog's fields, and attaches debounced click listeners that forward to the dialog's
 * onClick or onViewClicked. Views that carry listeners are also kept in private fields so that
 * unbind can detach them. unbind undoes this work: it clears the dialog's fields, then the
 * listeners, then the target, so a second call fails. The field text passed with each lookup ends
 * up in the error message when a view is missing or has the wrong type.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WidgetHeadView;

/**
 * The type bound lets a subclass of the dialog reuse this binding.
 */
public class WolfInfoDialog_ViewBinding<T extends WolfInfoDialog> implements Unbinder {
    /**
     * The dialog being bound; it is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * Views that hold click listeners, kept so unbind can remove them; the report view is held
     * only here, since the dialog has no field for it.
     */
    private View viewIvHead;
    private View viewIvDoEgg;
    private View viewBtnDpKickout;
    private View viewBtnDoAdd;
    private View viewIvDoCandy;
    private View viewRbMarkWolf;
    private View viewRbMarkYy;
    private View viewRbMarkHunter;
    private View viewRbMarkWitch;
    private View viewRbMarkCm;
    private View viewIvReport;

    /**
     * Runs on the UI thread because it touches views. Each required lookup throws an
     * IllegalStateException naming the field when the id is absent from source, so a layout
     * missing any of these ids fails when binding rather than on first use.
     */
    @UiThread
    public WolfInfoDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvNumGame = Utils.findRequiredViewAsType(source, R.id.tv_num_game, "field 'mTvNumGame'", TextView.class);
        target.mTvWinProp = Utils.findRequiredViewAsType(source, R.id.tv_win_prop, "field 'mTvWinProp'", TextView.class);
        View view;
        // Views that are both fields and click targets are looked up untyped first, cast
        // separately and then given a listener; the quoted members appear in any failure message.
        view = Utils.findRequiredView(source, R.id.iv_do_candy, "field 'mIvDoCandy' and method 'onClick'");
        target.mIvDoCandy = Utils.castView(view, R.id.iv_do_candy, "field 'mIvDoCandy'", ImageView.class);
        viewIvDoCandy = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
        // re-enable step queued by the previous click, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view itself, which onClick compares with its fields to choose
                // the action.
                target.onClick(v );
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_do_egg, "field 'mIvDoEgg' and method 'onClick'");
        target.mIvDoEgg = Utils.castView(view, R.id.iv_do_egg, "field 'mIvDoEgg'", ImageView.class);
        viewIvDoEgg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v );
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_do_add, "field 'mBtnDoAdd' and method 'onClick'");
        target.mBtnDoAdd = Utils.castView(view, R.id.btn_do_add, "field 'mBtnDoAdd'", Button.class);
        viewBtnDoAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v );
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dp_kickout, "field 'mBtnDpKickout' and method 'onClick'");
        target.mBtnDpKickout = Utils.castView(view, R.id.btn_dp_kickout, "field 'mBtnDpKickout'", Button.class);
        viewBtnDpKickout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v );
            }
        });
        // Head taps go to onViewClicked, which opens the profile, unlike the gift and room
        // buttons.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", WidgetHeadView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v );
            }
        });
        target.mLlMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'mLlMid'", RelativeLayout.class);
        target.mBtnsLayout = Utils.findRequiredViewAsType(source, R.id.btns_layout, "field 'mBtnsLayout'", LinearLayout.class);
        target.mTvLevelCredit = Utils.findRequiredViewAsType(source, R.id.tv_level_credit, "field 'mTvLevelCredit'", TextView.class);
        target.mLayoutPlays = Utils.findRequiredViewAsType(source, R.id.layout_plays, "field 'mLayoutPlays'", LinearLayout.class);
        target.mTvMarkRole = Utils.findRequiredViewAsType(source, R.id.tv_mark_role, "field 'mTvMarkRole'", TextView.class);
        // All five mark buttons forward to onViewClicked, which switches on the view id to pick
        // the mark code.
        view = Utils.findRequiredView(source, R.id.rb_mark_wolf, "field 'mRbMarkWolf' and method 'onViewClicked'");
        target.mRbMarkWolf = Utils.castView(view, R.id.rb_mark_wolf, "field 'mRbMarkWolf'", RadioButton.class);
        viewRbMarkWolf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v );
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mark_hunter, "field 'mRbMarkHunter' and method 'onViewClicked'");
        target.mRbMarkHunter = Utils.castView(view, R.id.rb_mark_hunter, "field 'mRbMarkHunter'", RadioButton.class);
        viewRbMarkHunter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v );
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mark_yy, "field 'mRbMarkYy' and method 'onViewClicked'");
        target.mRbMarkYy = Utils.castView(view, R.id.rb_mark_yy, "field 'mRbMarkYy'", RadioButton.class);
        viewRbMarkYy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v );
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mark_witch, "field 'mRbMarkWitch' and method 'onViewClicked'");
        target.mRbMarkWitch = Utils.castView(view, R.id.rb_mark_witch, "field 'mRbMarkWitch'", RadioButton.class);
        viewRbMarkWitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v );
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mark_cm, "field 'mRbMarkCm' and method 'onViewClicked'");
        target.mRbMarkCm = Utils.castView(view, R.id.rb_mark_cm, "field 'mRbMarkCm'", RadioButton.class);
        viewRbMarkCm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v );
            }
        });
        target.mLayoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'mLayoutMark'", RadioGroup.class);
        target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
        target.mLlAddfriend = Utils.findRequiredViewAsType(source, R.id.ll_addfriend, "field 'mLlAddfriend'", LinearLayout.class);
        target.mLlKickout = Utils.findRequiredViewAsType(source, R.id.ll_kickout, "field 'mLlKickout'", LinearLayout.class);
        // The report view is bound only for its click; onClick matches it by id because there is
        // no field to compare against.
        view = Utils.findRequiredView(source, R.id.iv_report, "method 'onClick'");
        viewIvReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v );
            }
        });
    }

    /**
     * Subclasses that override this must call it. It throws if the bindings were already cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the dialog's references to the layout's views, so the dialog must not use these
        // fields after unbinding.
        target.mTvName = null;
        target.mTvNumGame = null;
        target.mTvWinProp = null;
        target.mIvDoCandy = null;
        target.mIvDoEgg = null;
        target.mBtnDoAdd = null;
        target.mBtnDpKickout = null;
        target.mIvHead = null;
        target.mLlMid = null;
        target.mBtnsLayout = null;
        target.mTvLevelCredit = null;
        target.mLayoutPlays = null;
        target.mTvMarkRole = null;
        target.mRbMarkWolf = null;
        target.mRbMarkHunter = null;
        target.mRbMarkYy = null;
        target.mRbMarkWitch = null;
        target.mRbMarkCm = null;
        target.mLayoutMark = null;
        target.mLlRight = null;
        target.mLlAddfriend = null;
        target.mLlKickout = null;

        // Removing each listener breaks the link from the view back to the dialog; every stored
        // view is non-null here because the constructor sets all of them.
        viewIvDoCandy .setOnClickListener(null);
        viewIvDoCandy  = null;
        viewIvDoEgg .setOnClickListener(null);
        viewIvDoEgg  = null;
        viewBtnDoAdd .setOnClickListener(null);
        viewBtnDoAdd  = null;
        viewBtnDpKickout .setOnClickListener(null);
        viewBtnDpKickout  = null;
        viewIvHead .setOnClickListener(null);
        viewIvHead  = null;
        viewRbMarkWolf .setOnClickListener(null);
        viewRbMarkWolf  = null;
        viewRbMarkHunter .setOnClickListener(null);
        viewRbMarkHunter  = null;
        viewRbMarkYy .setOnClickListener(null);
        viewRbMarkYy  = null;
        viewRbMarkWitch .setOnClickListener(null);
        viewRbMarkWitch  = null;
        viewRbMarkCm .setOnClickListener(null);
        viewRbMarkCm  = null;
        viewIvReport .setOnClickListener(null);
        viewIvReport  = null;

        // Cleared last, so a second unbind call throws at the check above.
        this.target = null;
    }
}
