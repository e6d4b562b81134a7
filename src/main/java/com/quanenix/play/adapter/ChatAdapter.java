/*
 * Renders chat messages with two row layouts: one for the local user's messages and one for
 * everyone else's, chosen by ChatInfo.isMine. Each row loads the avatar with Glide and shows the
 * nickname. It then shows either the message text or, when num is nonzero, a dice image instead.
 * The first bind of a dice message plays a short frame animation with a sound and sets isRolled on
 * the ChatInfo, so later binds show the final face directly. Rows from others that are PunishInfo
 * also list their arr_ques entries.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.PunishInfo;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatAdapter extends BaseListAdapter<ChatInfo> {

    private LayoutInflater inflater;
    /**
     * Dice face drawables indexed by num - 1, so a roll of 3 uses DICE_IMAGES[2]; num is expected
     * to be in 1..6.
     */
    public static final int[] DICE_IMAGES = {R.drawable.dice_1, R.drawable.dice_2, R.drawable.dice_3,
            R.drawable.dice_4, R.drawable.dice_5, R.drawable.dice_6};
    /**
     * Numbered icons for PunishInfo question lines: index i marks arr_ques[i], so only six lines
     * can each get an icon.
     */
    public static final int[] NUM_IMAGES = {R.drawable.num1, R.drawable.num2, R.drawable.num3,
            R.drawable.num4, R.drawable.num5, R.drawable.num6};

    private Context context;

    public ChatAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Type 1 is the local user's message and 0 is anyone else's; the value must stay below
     * getViewTypeCount() so recycled rows are grouped correctly.
     */
    @Override
    public int getItemViewType(int position) {
        ChatInfo chat = items.get(position);
        boolean mine = chat.isMine();
        return mine ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        final ChatInfo chat = getItem(position);
        int type = getItemViewType(position);
        // A non-null convertView is reused as is, so it must already be the layout for this row's
        // type.
        if (convertView == null) {
            if (type == 1) {
                convertView = inflater.inflate(R.layout.item_chat_me, null);
            } else {
                convertView = inflater.inflate(R.layout.item_chat_othe, null);
            }
        }

        if (type == 1) {
            CircleImageView iv = (CircleImageView) ViewFinder.findViewCached(convertView, R.id.header_chatme_iv);
            TextView tv = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_textme_chat);
            TextView tvNick = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_nickme_chat);
            ImageView ivDice = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_dice_me);

            Glide.with(context).load(chat.head).dontAnimate().into(iv);
            tv.setText((String) chat.msg);
            tvNick.setText(chat.nickname);
            // The listener is replaced on every bind so a recycled row's click opens the profile
            // of the message it now shows.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.startUserInfo(context, String.valueOf(chat.uid));
                }
            });
            if (chat.num != 0) {
                ivDice.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                // isRolled lives on the ChatInfo, not on the view, so each message animates once
                // even if its row is scrolled away and rebound.
                if (!chat.isRolled) {
                    playDiceAnimation(ivDice, chat.num);
                    chat.isRolled = true;
                } else {
                    // Already rolled: show the final face at once, e.g. num 4 sets DICE_IMAGES[3].
                    ivDice.setBackgroundResource(DICE_IMAGES[chat.num - 1]);
                }
            } else {
                ivDice.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            }
        } else {
            CircleImageView iv = (CircleImageView) ViewFinder.findViewCached(convertView, R.id.header_chatother_iv);
            TextView tv = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_textother_chat);
            TextView tvNick = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_nickother_chat);
            ImageView ivDice = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_dice_other);
            Glide.with(context).load(chat.head).dontAnimate().into(iv);

            // The text is the message on its first line, then one line per arr_ques entry as icon,
            // ": " and the entry, with no newline after the last one.
            if (chat instanceof PunishInfo) {
                String[] arr_ques = ((PunishInfo) chat).arr_ques;
                SpanTextBuilder builder = SpanTextBuilder.create()
                        .append(chat.msg + "\n");
                for (int i = 0; i < arr_ques.length; i++) {
                    builder.appendImage(context.getResources().getDrawable(NUM_IMAGES[i]))
                            .append(": ".concat(arr_ques[i]));
                    if (i != arr_ques.length - 1) {
                        builder.append("\n");
                    }
                }
                tv.setText(builder.getBuilder());
            } else {
                tv.setText((String) chat.msg);
            }

            tvNick.setText(chat.nickname);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.startUserInfo(context, String.valueOf(chat.uid));
                }
            });
            if (chat.num != 0) {
                ivDice.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                if (!chat.isRolled) {
                    playDiceAnimation(ivDice, chat.num);
                    chat.isRolled = true;
                } else {
                    ivDice.setBackgroundResource(DICE_IMAGES[chat.num - 1]);
                }
            } else {
                ivDice.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Plays sound effect 3 and runs four 300 ms frames once as the view background. After 1200 ms
     * (4 × 300) it swaps in the face for num.
     */
    private void playDiceAnimation(final ImageView imageView, final int num) {
        SoundEffectPlayer.getInstance().loadAndPlay(3);
        final AnimationDrawable diceAnim = new AnimationDrawable();
        // 为创建的帧动画添加帧图片
        diceAnim.addFrame(context.getResources().getDrawable(R.drawable.dice_action_0), 300);
        diceAnim.addFrame(context.getResources().getDrawable(R.drawable.dice_action_1), 300);
        diceAnim.addFrame(context.getResources().getDrawable(R.drawable.dice_action_2), 300);
        diceAnim.addFrame(context.getResources().getDrawable(R.drawable.dice_action_3), 300);
        imageView.setBackgroundDrawable(diceAnim);
        diceAnim.setOneShot(true);// 禁用循环播放
        diceAnim.start();
        MainThreadUtils.postDelayed2(new Runnable() {
            public void run() {
                // The background is replaced only if it is still this animation; a row rebound in
                // the meantime keeps its new background.
                if (imageView.getBackground() == diceAnim) {
                    imageView.setBackgroundResource(DICE_IMAGES[num - 1]);
                }
            }
        }, 1200L);
    }

    /**
     * Nothing happens when the last chat row is shown.
     */
    @Override
    protected void onLastItemShown(View convertView) {

    }
}
