/*
 * Shows a three-column grid of words fetched by MyGuessRequest, under a tip line built from the
 * response's total and rate. onCreate binds the views, installs the adapter and only then posts
 * the request, because the callback writes straight into the adapter's list. The back button
 * closes the screen.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.DrawWordAdapter;
import com.quanenix.play.controller.request.MyGuessRequest;
import com.quanenix.play.model.guessdraw.MyWord;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;

public class DrawGuessMeActiviity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.tv_mydraw_tip)
    TextView mTvMydrawTip;
    @BindView(R.id.rv_mdraw)
    RecyclerView mRvMdraw;
    @BindView(R.id.icon_top)
    ImageView mIconTop;

    private DrawWordAdapter adapter;

    /**
     * On success it takes the payload's total and rate for the tip text and adds arr_word to the
     * grid. On failure it only shows the error text and leaves the grid empty.
     */
    private ResultListener<MyWord> myWordCallback = new ResultListener<MyWord>() {
        @Override
        public void onSuccess(Response<MyWord> response) {
            MyWord data = response.getData();
            // total and rate fill the format arguments of draw_guess_mine_tip in that order.
            mTvMydrawTip.setText(getString(R.string.draw_guess_mine_tip, data.total, data.rate));

            // Appends rather than replaces, so any earlier items stay in the list.
            adapter.getDatas().addAll(data.arr_word);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code, String error) {
            ToastUtils.showToast(error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_mine);
        ButterKnife.bind(this);

        // Three items per row.
        GridLayoutManager lm = new GridLayoutManager(this, 3);
        mRvMdraw.setLayoutManager(lm);
        adapter = new DrawWordAdapter(this);
        mRvMdraw.setAdapter(adapter);

        // Posted last, because the callback needs the adapter that was set up just above.
        new MyGuessRequest(myWordCallback).post();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
