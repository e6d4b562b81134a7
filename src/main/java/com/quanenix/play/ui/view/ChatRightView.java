/*
 * A row for a sent chat message. After XML inflation it inflates view_chat_right into itself and
 * binds the head, name and message views. setChatMsg writes the given message into the message
 * view.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRightView extends FrameLayout {
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    public ChatRightView(Context context) {
        super(context);
    }

    public ChatRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRightView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding depends on this inflate having created the views. It happens only when the view
        // itself is inflated from XML; constructing it in code never reaches this point.
        inflate(getContext(), R.layout.view_chat_right, this);
        ButterKnife.bind(this);
    }

    public void setChatMsg(String msg) {
        mTvMsg.setText(msg);
    }
}
