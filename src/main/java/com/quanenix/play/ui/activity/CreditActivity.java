/*
 * Displays a credit score passed in its start intent: the score, a rate in parentheses and a
 * rating of up to three stars, with an action text that opens the credit detail list. start puts a
 * Credit under the "CREDIT" extra, and loadCredit reads it back in onCreate after ButterKnife has
 * bound the fields.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.model.Credit;

public class CreditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_fen)
    TextView mTvFen;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.star_one)
    ImageView mStarOne;
    @BindView(R.id.star_two)
    ImageView mStarTwo;
    @BindView(R.id.star_three)
    ImageView mStarThree;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        // Binding must come before any field use below; until then the view fields are null.
        ButterKnife.bind(this);
        mActionTv.setTextSize(15);
        setTitleText("信誉积分");
        setActionText("变化明细", this);
        setDefaultReturnListener();
        loadCredit();
    }


    private void loadCredit() {
        // When the extra is missing, the views keep whatever the layout gives them.
        Credit credit= (Credit) getIntent().getSerializableExtra("CREDIT");
        if(credit!=null){
            mTvFen.setText(String.valueOf(credit.getFen()));
            mTvRate.setText("("+credit.getRate()+")");
            setStarLevel(credit.getStar());
        }
    }

    /**
     * Example: level 2 sets all stars golden, then greys the third, leaving two golden; level 1
     * greys all, then golds the first. Level 0 and any value above 3 change nothing.
     */
    public void setStarLevel(int level){
        switch (level){
            case 0:break;
            case 1:
                setStars(false);
                mStarOne.setImageResource(R.drawable.star_golden);
                break;
            case 2:
                setStars(true);
                mStarThree.setImageResource(R.drawable.star_grey);
                break;
            case 3:setStars(true);break;
        }
    }

    public void setStars(boolean golden){
        mStarOne.setImageResource(golden?R.drawable.star_golden:R.drawable.star_grey);
        mStarTwo.setImageResource(golden?R.drawable.star_golden:R.drawable.star_grey);
        mStarThree.setImageResource(golden?R.drawable.star_golden:R.drawable.star_grey);
    }

    /**
     * The extra key must match the one loadCredit reads.
     */
    public static void start(Context context, Credit credit){
        Intent intent=new Intent(context,CreditActivity.class);
        intent.putExtra("CREDIT",credit);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_tv:
                startActivity(CreditDetailActivity.class);
                break;
        }
    }
}
