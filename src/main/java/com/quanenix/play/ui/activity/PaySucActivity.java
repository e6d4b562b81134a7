/*
 * Shows the result after a recharge. On create it posts 4000 through EventBusHelper, shows the
 * purchased goods' name as the amount added, and sends a ShopWealth request whose listener writes
 * the user's jewel total. One button finishes the screen and the other opens MainActivity.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.ShopWealth;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

public class PaySucActivity extends BaseActivity {

  @BindView(R.id.tv_diamond_add)
  TextView mTvDiamondAdd;
  @BindView(R.id.tv_diamond_total)
  TextView mTvDiamondTotal;

  /**
   * Response data is read as a JSON string; a missing user_jewel leaves an empty value after the
   * label, and a failure only shows a toast.
   */
  ResultListener jewelListener = new ResultListener() {
    @Override public void onSuccess(Response response) {
      String content = (String) response.getData();
      String userJewel = JsonUtils.getStringOrDefault(content, "user_jewel", "");
      SpannableStringBuilder ssb = SpanTextBuilder.create()
          .appendColorHex("当前我的钻石", "#71480e")
          .appendColorHex(userJewel, "#00b4ff")
          .getBuilder();
      mTvDiamondTotal.setText(ssb);
    }

    @Override public void onFailure(int code, String message) {
      ToastUtils.showToast(message);
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_suc);
    ButterKnife.bind(this);
    setDefaultReturnListener();
    setTitleText("充值成功");
    refreshDiamondInfo();
  }

  private void refreshDiamondInfo() {
    EventBusHelper.post(4000);
    mTvDiamondAdd.setText("+" + QuaneNixApplication.getInstance().getGoodsInfo().getName());
    new ShopWealth(jewelListener).post();
  }

  @OnClick({R.id.btn_go_shop, R.id.btn_go_home}) public void onClick(View v) {
    switch (v.getId()) {
      // Finishing returns to the screen that started this one, while the home button opens
      // MainActivity without finishing this one.
      case R.id.btn_go_shop:
        finish();
        break;
      case R.id.btn_go_home:
        startActivity(MainActivity.class);
        break;
    }
  }
}
