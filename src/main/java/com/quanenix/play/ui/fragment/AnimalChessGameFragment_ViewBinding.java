/*
 * Wires the views of an AnimalChessGameFragment layout to the fragment's fields with ButterKnife,
 * and later undoes that wiring. The constructor looks up each required view by id in the inflated
 * source and casts it to the field's type. For the eleven tappable views it also installs a
 * debouncing listener that forwards to target.onViewClicked, and keeps each of those views in a
 * private field. unbind must run once, after the constructor: it clears every fragment field,
 * detaches the listeners through the kept views and drops the target, and a second call throws.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.animal.AnimalGameView;
import com.quanenix.play.ui.view.animal.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fragment fields are assigned directly from this class, so they must be visible within the
 * package; the type parameter accepts the fragment or any subclass of it.
 */
public class AnimalChessGameFragment_ViewBinding<T extends AnimalChessGameFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a repeated call.
     */
    protected T target;

    /**
     * Each view that received a click listener is held here so unbind can call
     * setOnClickListener(null) on it. The listener captures target, so a view left holding it
     * would keep the fragment reachable after unbinding.
     */
    private View viewAnimalClose;
    private View viewAnimalSound;
    private View viewAnimalMic;
    private View viewBlueHead;
    private View viewRedHead;
    private View viewQiuhe;
    private View viewRenshu;
    private View viewEm1;
    private View viewEm2;
    private View viewEm3;
    private View viewEm4;

    /**
     * Must run on the UI thread with source already inflated. Utils.findRequiredView throws
     * IllegalStateException when an id is absent, and castView and findRequiredViewAsType throw
     * when the view has another class. The quoted field and method text only feeds that error
     * message, so a layout that lacks btn_animal_close fails here rather than with a later
     * NullPointerException.
     */
    @UiThread
    public AnimalChessGameFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable lookup: the view is cast into the fragment field, saved in its
        // private field, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_animal_close, "field 'mBtnAnimalClose' and method 'onViewClicked'");
        target.mBtnAnimalClose = Utils.castView(view, R.id.btn_animal_close, "field 'mBtnAnimalClose'", ImageButton.class);
        viewAnimalClose = view;
        // The debouncing listener drops a click that arrives before the main thread runs the
        // re-enable posted by the previous click, so a fast double tap reaches onViewClicked once.
        // doClick passes the tapped view through, so one fragment handler can serve every button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are fetched and cast in one call and get no private field
        // here.
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_animal_sound, "field 'mBtnAnimalSound' and method 'onViewClicked'");
        target.mBtnAnimalSound = Utils.castView(view, R.id.btn_animal_sound, "field 'mBtnAnimalSound'", Button.class);
        viewAnimalSound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_animal_mic, "field 'mBtnAnimalMic' and method 'onViewClicked'");
        target.mBtnAnimalMic = Utils.castView(view, R.id.btn_animal_mic, "field 'mBtnAnimalMic'", Button.class);
        viewAnimalMic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_blue_head, "field 'mIvBlueHead' and method 'onViewClicked'");
        target.mIvBlueHead = Utils.castView(view, R.id.iv_blue_head, "field 'mIvBlueHead'", CircleImageView.class);
        viewBlueHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBlueName = Utils.findRequiredViewAsType(source, R.id.tv_blue_name, "field 'mTvBlueName'", TextView.class);
        target.mTvBlueTime = Utils.findRequiredViewAsType(source, R.id.tv_blue_time, "field 'mTvBlueTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_red_head, "field 'mIvRedHead' and method 'onViewClicked'");
        target.mIvRedHead = Utils.castView(view, R.id.iv_red_head, "field 'mIvRedHead'", CircleImageView.class);
        viewRedHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRedName = Utils.findRequiredViewAsType(source, R.id.tv_red_name, "field 'mTvRedName'", TextView.class);
        target.mTvRedTime = Utils.findRequiredViewAsType(source, R.id.tv_red_time, "field 'mTvRedTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_qiuhe, "field 'mBtnQiuhe' and method 'onViewClicked'");
        target.mBtnQiuhe = Utils.castView(view, R.id.btn_qiuhe, "field 'mBtnQiuhe'", Button.class);
        viewQiuhe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_renshu, "field 'mBtnRenshu' and method 'onViewClicked'");
        target.mBtnRenshu = Utils.castView(view, R.id.btn_renshu, "field 'mBtnRenshu'", Button.class);
        viewRenshu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_em1, "field 'mBtnEm1' and method 'onViewClicked'");
        target.mBtnEm1 = Utils.castView(view, R.id.btn_em1, "field 'mBtnEm1'", Button.class);
        viewEm1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_em2, "field 'mBtnEm2' and method 'onViewClicked'");
        target.mBtnEm2 = Utils.castView(view, R.id.btn_em2, "field 'mBtnEm2'", Button.class);
        viewEm2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_em3, "field 'mBtnEm3' and method 'onViewClicked'");
        target.mBtnEm3 = Utils.castView(view, R.id.btn_em3, "field 'mBtnEm3'", Button.class);
        viewEm3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_em4, "field 'mBtnEm4' and method 'onViewClicked'");
        target.mBtnEm4 = Utils.castView(view, R.id.btn_em4, "field 'mBtnEm4'", Button.class);
        viewEm4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These plain lookups are still required: the layout must contain every one of these ids
        // even though nothing listens to them.
        target.mGameView = Utils.findRequiredViewAsType(source, R.id.game_view, "field 'mGameView'", AnimalGameView.class);
        // The view under tv_game_msg is cast to MarqueeView, so the fragment field must accept
        // that type.
        target.mDanMuSurfaceView = Utils.findRequiredViewAsType(source, R.id.tv_game_msg, "field 'mDanMuSurfaceView'", MarqueeView.class);
        target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'mLayoutLeft'", RelativeLayout.class);
        target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", RelativeLayout.class);
        target.mIvMicLeft = Utils.findRequiredViewAsType(source, R.id.iv_mic_left, "field 'mIvMicLeft'", ImageView.class);
        target.mIvMicRight = Utils.findRequiredViewAsType(source, R.id.iv_mic_right, "field 'mIvMicRight'", ImageView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
        target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", LinearLayout.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnAnimalClose = null;
        target.mTvGameName = null;
        target.mBtnAnimalSound = null;
        target.mBtnAnimalMic = null;
        target.mIvBlueHead = null;
        target.mTvBlueName = null;
        target.mTvBlueTime = null;
        target.mIvRedHead = null;
        target.mTvRedName = null;
        target.mTvRedTime = null;
        target.mBtnQiuhe = null;
        target.mBtnRenshu = null;
        target.mBtnEm1 = null;
        target.mBtnEm2 = null;
        target.mBtnEm3 = null;
        target.mBtnEm4 = null;
        target.mGameView = null;
        target.mDanMuSurfaceView = null;
        target.mLayoutLeft = null;
        target.mLayoutRight = null;
        target.mIvMicLeft = null;
        target.mIvMicRight = null;
        target.mMainLayout = null;
        target.mLayoutHead = null;
        target.mLayoutLoading = null;

        // Listeners are removed through the kept views rather than the fragment fields, because
        // the fields were nulled just above. Each view field is then dropped so the binding holds
        // no view.
        viewAnimalClose.setOnClickListener(null);
        viewAnimalClose = null;
        viewAnimalSound.setOnClickListener(null);
        viewAnimalSound = null;
        viewAnimalMic.setOnClickListener(null);
        viewAnimalMic = null;
        viewBlueHead.setOnClickListener(null);
        viewBlueHead = null;
        viewRedHead.setOnClickListener(null);
        viewRedHead = null;
        viewQiuhe.setOnClickListener(null);
        viewQiuhe = null;
        viewRenshu.setOnClickListener(null);
        viewRenshu = null;
        viewEm1.setOnClickListener(null);
        viewEm1 = null;
        viewEm2.setOnClickListener(null);
        viewEm2 = null;
        viewEm3.setOnClickListener(null);
        viewEm3 = null;
        viewEm4.setOnClickListener(null);
        viewEm4 = null;

        // Clearing target last releases the fragment and makes the check at the top of unbind fire
        // on any later call.
        this.target = null;
    }
}
