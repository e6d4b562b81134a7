/*
 * Carousel slide for choosing a room kind, keyed by a fixed string. UpdateUI maps three known keys
 * to a background, icon, name and description. A tap anywhere on the background passes the key to
 * the listener given at construction.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quanenix.play.R;

public class CreateRoomBannerView implements Holder<String> {
    @BindView(R.id.tv_room_name)
    TextView mTvRoomName;
    @BindView(R.id.tv_room_desc)
    TextView mTvRoomDesc;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    /**
     * Set in createView; UpdateUI uses its own context parameter instead.
     */
    private Context context;
    private OnRoomClickListener listener;

    /**
     * listener may be null, in which case taps are ignored.
     */
    public CreateRoomBannerView(OnRoomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        View itemView = View.inflate(context, R.layout.layout_recc_room, null);
        ButterKnife.bind(this, itemView);
        this.context = context;
        return itemView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final String roomKey) {
        // The three checks are independent ifs on distinct literals, so at most one applies, and a
        // null key matches none. An unknown key leaves the views as inflated or as a previous call
        // set them.
        if ("room_langlaile".equals(roomKey)) {
            mLayoutBg.setBackgroundResource(R.drawable.room_more_blue);
            mIvIcon.setImageResource(R.drawable.room_langlaile);
            mTvRoomName.setText("狼来了");
            mTvRoomDesc.setText("搏一搏单车变摩托");
        }
        if ("room_chat".equals(roomKey)) {
            mLayoutBg.setBackgroundResource(R.drawable.room_more_purple);
            mIvIcon.setImageResource(R.drawable.room_chat);
            mTvRoomName.setText("聊天室");
            mTvRoomDesc.setText("边玩边聊，轻松交友");
        }
        if ("room_genban".equals(roomKey)) {
            mLayoutBg.setBackgroundResource(R.drawable.room_more_orange);
            mIvIcon.setImageResource(R.drawable.room_genban);
            mTvRoomName.setText("小跟班");
            mTvRoomDesc.setText("放开Ta，让我来");
        }

        // The listener is replaced on every call so it reports the current key.
        mLayoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRoomClick(roomKey);
                }
            }
        });
    }

    /**
     * Receives the key passed to UpdateUI, for example "room_chat".
     */
    public interface OnRoomClickListener {
        void onRoomClick(String label);
    }
}
