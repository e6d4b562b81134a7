/*
 * Item delegate for idiom-chain entries with a nonzero state, showing the avatar and a status line
 * instead of a word. IdiomWordItem takes state 0, so each IdiomInfo matches exactly one of the two
 * delegates.
 */
package com.quanenix.play.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;
import net.frakbot.jumpingbeans.JumpingBeans;

public class IdiomStateItem implements ItemViewDelegate<IdiomInfo> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_idiom_state;
    }

    @Override
    public boolean isForViewType(IdiomInfo item, int position) {
        return item.getState() != 0;
    }

    @Override
    public void convert(ViewHolder holder, IdiomInfo info, int position) {
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.iv_header);
        Glide.with(QuaneNixApplication.getInstance().getApplicationContext()).load(info.head).into(imageView);

        TextView inputWord = (TextView) holder.getView(R.id.input_word);
        int state = info.getState();
        String text = "";
        // State 3 shows a fixed message with no animation. States 1 and 2 each show their own
        // fixed message followed by jumping dots. Any other nonzero state gets empty text but
        // still gets the dots.
        if (state == 3) {
            text = "\u8111\u7ec6\u80de\u6709\u9650,\u6ca1\u63a5\u4e0a,\u60e8\u906d\u51fa\u5c40";
        } else if (state == 1) {
            text = "\u7cfb\u7edf\u6b63\u5728\u51fa\u9898";
        } else if (state == 2) {
            text = "\u6b63\u5728\u8f93\u5165\u4e2d";
        }
        inputWord.setText(text);
        if (state != 3) {
            JumpingBeans.with(inputWord).appendJumpingDots().build();
        }
    }

}
