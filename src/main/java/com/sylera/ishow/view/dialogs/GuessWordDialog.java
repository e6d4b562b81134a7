/*
 * A dialog for guessing in a live room. Tapping the select row toggles a selected flag between "1"
 * and "0" and swaps its checkbox icon; tapping support sends the room id, the current flag and
 * this dialog to the presenter's submitGuessWord.
 */
package com.sylera.ishow.view.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.presenter.LiveActivityPresenter;

public class GuessWordDialog extends BaseDialog {
    @BindView(R.id.tv_support)
    TextView tvSupport;//主播名字

    @BindView(R.id.tv_support_text)
    TextView tvSupportText;
    @BindView(R.id.tv_guess_select)
    TextView tvGuessSelect;
    private HomeAnchor anchor;
    private LiveActivityPresenter liveApi;
    private String selected;//点亮压中状态

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guess_word_solnotor;
    }

    @OnClick({R.id.tv_guess_select, R.id.tv_guess_support})
    synchronized void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_guess_select) {
            // Toggle the selection state and swap the checkbox icon accordingly
            Drawable drawable;
            // Before the first tap, selected is null, which is not "1", so the first tap selects;
            // the sequence runs null, "1", "0", "1".
            if ("1".equals(selected)) {
                drawable = mContext.getResources().getDrawable(R.drawable.solnotor_checkbox_circle_unselected);
                selected = "0";
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.solnotor_checkbox_circle_selected);
                selected = "1";
            }
            // setCompoundDrawables draws nothing without explicit bounds, so the icon is sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvGuessSelect.setCompoundDrawables(drawable, null, null, null);
        } else if (id == R.id.tv_guess_support) {
            // If support is tapped before any select tap, selected is still null and is passed as
            // it is.
            liveApi.submitGuessWord(anchor.room_id, selected, this);
        }
    }

    public GuessWordDialog(Context context, HomeAnchor anchor, LiveActivityPresenter liveApi) {
        super(context);
        this.anchor = anchor;
        this.liveApi = liveApi;
    }
}
