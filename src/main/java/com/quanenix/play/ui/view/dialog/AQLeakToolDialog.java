/*
 * Offers to buy another unit of a tool the player has run out of. setToolData fills the image,
 * prompt and price label from an AQToolBuy and keeps it for the purchase; it reads bound views, so
 * getView must have run first. Buying posts a BuyToolRequest with the tool id. On success the
 * dialog closes, a refresh packet is sent over the chat connection and event 4003 carries the
 * tool. On failure it closes and shows the server's message.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.BuyToolRequest;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQToolBuy;
import com.quanenix.play.controller.chat.packet.send.PSAqRefreshTool;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.RoundedCornersTransformation;

public class AQLeakToolDialog extends BaseDialog {

    @BindView(R.id.iv_tool)
    ImageView mIvTool;
    @BindView(R.id.tv_tool_content)
    TextView mTvToolContent;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.btn_wanzi_buy)
    Button mBtnWanziBuy;
    /**
     * Glide needs the Context to load the tool image.
     */
    private Context mContext;
    /**
     * Must be set before the buy button is tapped, since its id is read there.
     */
    private AQToolBuy mAQToolBuy;

    public AQLeakToolDialog(Context context) {
        super(context);
        this.mContext = context;
        // Unlike the death dialog, tapping outside or pressing back closes this one.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    public void setToolData(AQToolBuy data) {
        this.mAQToolBuy = data;
        Glide.with(mContext).load(data.img).transform(new RoundedCornersTransformation(mContext)).into(mIvTool);
        mTvToolContent.setText("亲，已经没有" + data.name + "啦，立刻补一张？");
        // buy_type 1 prices in 丸子, 2 in diamonds, so price 30 with type 2 reads "30钻石"; other
        // types keep the layout's label.
        if (data.buy_type == 1) {
            mBtnWanziBuy.setText(data.price + "丸子");
        } else if (data.buy_type == 2) {
            mBtnWanziBuy.setText(data.price + "钻石");
        }
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_aq_leak_tool, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.btn_cancle, R.id.btn_wanzi_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_wanzi_buy:
                // Both callbacks dismiss the dialog; mAQToolBuy is read again when success
                // arrives.
                new BuyToolRequest(new ResultListener() {
                    @Override
                    public void onSuccess(Response response) {
                        dismiss();
                        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSAqRefreshTool()});
                        // Subscribers to event 4003 receive the purchased AQToolBuy.
                        EventBusHelper.post(4003, mAQToolBuy);// 刷新道具
                    }

                    @Override
                    public void onFailure(int error_code, String error_msg) {
                        dismiss();
                        ToastUtils.showToast(error_msg);
                    }
                }).post(String.valueOf(mAQToolBuy.id));

                break;
        }
    }
}
