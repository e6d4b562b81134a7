/*
 * Dialog that lists one game's options vertically under the game's name, with a cancel icon that
 * dismisses it. setData replaces the list contents, setOnItemClick forwards item taps to the
 * caller, and refresh redraws the list without changing its data.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.GameItemDelegate;
import com.quanenix.play.adapter.GameListAdapter;
import com.quanenix.play.model.GameInfo;

public class HomeGameItemDialog extends BaseDialog {
    @BindView(R.id.iv_cancle)
    ImageView mIvCancle;
    @BindView(R.id.rv_game_list)
    RecyclerView mRvGameList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private GameListAdapter mGameSubListAdapter;

    public HomeGameItemDialog(@NonNull Context context) {
        super(context);
        // Fields are bound right after super(context), and the steps below depend on them.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRvGameList.setLayoutManager(layoutManager);
        mGameSubListAdapter = new GameListAdapter(context);
        mRvGameList.setAdapter(mGameSubListAdapter);
        // Fake bold draws the title heavier without needing a bold typeface.
        mTvTitle.getPaint().setFakeBoldText(true);
    }

    public void setOnItemClick(GameItemDelegate.GameClickListener listener) {
        if (mGameSubListAdapter != null)
            mGameSubListAdapter.setOnItemClickListener(listener);
    }

    /**
     * Clears the old options and shows the ones in gameInfo.option; gameInfo and its option list
     * must be non-null, since addAll throws on null.
     */
    public void setData(GameInfo gameInfo) {
        mTvTitle.setText(gameInfo.game_name);
        mGameSubListAdapter.getDatas().clear();
        mGameSubListAdapter.getDatas().addAll(gameInfo.option);
        mGameSubListAdapter.notifyDataSetChanged();
    }

    public void refresh() {
        if (mGameSubListAdapter != null)
            mGameSubListAdapter.notifyDataSetChanged();
    }

    @Override
    public View getView() {
        // Each call inflates a new view from dialog_home_game_list with no parent.
        return getLayoutInflater().inflate(R.layout.dialog_home_game_list, null);
    }

    @OnClick(R.id.iv_cancle)
    public void onViewClicked() {
        dismiss();
    }
}
