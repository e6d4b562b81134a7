/*
 * A row for a received chat message. When XML inflation finishes, it inflates view_chat_left into
 * itself and binds the head, name and message views. setChatMsg writes the given message text into
 * the message view.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatLeftView extends RelativeLayout {
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    public ChatLeftView(Context context) {
        this(context, null);
    }

    public ChatLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bound views exist only after this inflate, so binding must come after it.
        // onFinishInflate runs only when the view itself comes from XML.
        inflate(getContext(), R.layout.view_chat_left, this);
        ButterKnife.bind(this);
    }

    public void setChatMsg(String headUrl, String userName, String msg, String msgId) {
        mTvMsg.setText(msg);
    }
}
