/*
 * Offers four game tiles in a bottom-anchored sheet, and tapping one opens a
 * CreatePrivateRoomDialog filled with that game's GameInfo. The constructor scans the
 * application's game list once and keeps the entries whose game_code matches one of four codes.
 * The click handler maps each tile id to its stored entry. One CreatePrivateRoomDialog is created
 * on first use and reused after that, with setData called before every show.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.DialogUtils;

public class PrivateRoomBuyDialog extends Dialog {
    @BindView(R.id.layout_nhwc)
    LinearLayout mLayoutNhwc;
    @BindView(R.id.layout_cyjl)
    LinearLayout mLayoutCyjl;
    @BindView(R.id.layout_sswd)
    LinearLayout mLayoutSswd;
    @BindView(R.id.layout_lrs)
    LinearLayout mLayoutLrs;
    private GameInfo mNhwcGameinfo, mSswdGameinfo, mCyjlGameinfo, mLrsGameinfo;
    private CreatePrivateRoomDialog mCreatePrivateRoomDialog;

    public PrivateRoomBuyDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_create_privateroom);
        ButterKnife.bind(this);
        // Edits the window params in place: the window is pinned to the bottom, slides in with the
        // input-method animation, and is as wide as ScreenUtils.screenWidth.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = android.R.style.Animation_InputMethod;
        lp.width = ScreenUtils.screenWidth;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // When a code appears more than once, the last match wins. A code with no match leaves its
        // field null, and a tap on that tile then does nothing.
        for (GameInfo gameinfo : QuaneNixApplication.getInstance().getGames()) {
            if (gameinfo.game_code.equals("nhwc")) {
                mNhwcGameinfo = gameinfo;
            }
            if (gameinfo.game_code.equals("sswd")) {
                mSswdGameinfo = gameinfo;
            }
            if (gameinfo.game_code.equals("cyjl_more")) {
                mCyjlGameinfo = gameinfo;
            }
            if (gameinfo.game_code.equals("lrs_more")) {
                mLrsGameinfo = gameinfo;
            }
        }
    }


    @OnClick({R.id.layout_nhwc, R.id.layout_cyjl, R.id.layout_sswd, R.id.layout_lrs})
    public void onViewClicked(View view) {
        // Starts as null, so an unmatched id falls through to showCreateRoom, which returns early.
        GameInfo info = null;
        switch (view.getId()) {
            case R.id.layout_nhwc:
                info = mNhwcGameinfo;
                break;
            case R.id.layout_cyjl:
                info = mCyjlGameinfo;
                break;
            case R.id.layout_sswd:
                info = mSswdGameinfo;
                break;
            case R.id.layout_lrs:
                info = mLrsGameinfo;
                break;
        }
        showCreateRoom(info);
    }

    private void showCreateRoom(GameInfo gameinfo) {
        // For example, with no lrs_more entry in the game list, tapping the lrs tile stops here.
        if (gameinfo == null) {return;}
        // Created lazily and kept, so later taps reuse the same dialog and only change its data.
        if (mCreatePrivateRoomDialog == null) {
            mCreatePrivateRoomDialog = new CreatePrivateRoomDialog(getContext());
        }
        mCreatePrivateRoomDialog.setData(gameinfo);
        // This sheet is not dismissed here and stays open beneath the new dialog.
        DialogUtils.show(mCreatePrivateRoomDialog);
    }
}
