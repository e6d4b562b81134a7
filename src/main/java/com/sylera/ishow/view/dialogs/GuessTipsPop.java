/*
 * A popup that asks the viewer to reject or accept a guess. Either choice submits an answer for
 * the anchor's user id and the stored guess id through the live presenter, then closes the popup.
 */
package com.sylera.ishow.view.dialogs;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.presenter.LiveActivityPresenter;

public class GuessTipsPop extends PopupWindow{
    @BindView(R.id.tv_tips_text)
    TextView tvTipsText;
    private HomeAnchor anchor;
    private LiveActivityPresenter liveApi;
    private String guessId;

    @OnClick({R.id.tv_rejuect, R.id.tv_agree})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rejuect:
                // The answer is sent as a string code: "-1" for reject and "1" for agree.
                liveApi.submitGuessAnswer(anchor.user_id, guessId, "-1");
                GuessTipsPop.this.dismiss();
                break;
            case R.id.tv_agree:
                liveApi.submitGuessAnswer(anchor.user_id, guessId, "1");
                GuessTipsPop.this.dismiss();
                break;
        }
    }
}
