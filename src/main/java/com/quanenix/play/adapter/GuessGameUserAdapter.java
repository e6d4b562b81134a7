/*
 * Shows the players of a drawing-and-guessing round as list rows, and keeps per-player state that
 * callers change by uid. A uid-keyed map points at the same objects as the list, so updateScore,
 * setAnswer and setDrawer can find a player, change its fields and redraw. getItemView turns the
 * one-shot fields (a score change, an answer) into a badge or bubble, then clears them so later
 * redraws do not repeat them. setDrawer marks the current drawer and starts a pass that hides the
 * score badges. The paint animation appears only after setDrawingEnabled(true) is followed by
 * another redraw.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.packet.receive.wait.GuessGameUser;
import com.quanenix.play.interfs.StatusMessageListener;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class GuessGameUserAdapter extends BaseListAdapter<GuessGameUser> {

    /**
     * One is picked at random for each positive score badge. random.nextInt(4) yields 0 to 3,
     * which matches these four entries.
     */
    private final int[] scoreBackgrounds = {
            R.drawable.l1score,
            R.drawable.l2score,
            R.drawable.l3score,
            R.drawable.l4score
    };
    private StatusMessageListener listener;

    private LayoutInflater inflater;
    private Context context;

    /**
     * Maps uid to player, using the same objects held in the list, so writing to a looked-up
     * player changes the row that shows it.
     */
    private SparseArray<GuessGameUser> users = new SparseArray<>();
    private Random random = new Random();

    /**
     * Holds the uid of the current drawer, not a list position. The value 0 means no drawer has
     * been set yet.
     */
    private int drawerPosition;

    /**
     * While this is true, each getItemView call hides its score badge and counts itself in
     * drawingFrames. The flag turns off once there have been as many calls as there are rows.
     */
    private boolean showingTip = false;

    private int drawingFrames;

    private boolean drawingEnabled = false;
    private AnimationDrawable paintAnimation;

    /**
     * Maps uid to the row view last used for that player. It is filled in getItemView and handed
     * out by getViews.
     */
    private SparseArray<View> views = new SparseArray<>();

    public GuessGameUserAdapter(Context context, StatusMessageListener statusMessageListener) {
        this.listener = statusMessageListener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    @Override
    public void replaceAll(List<GuessGameUser> itemList) {
        // Each player is put into the map by uid, so a repeated uid keeps the later object.
        // Entries from earlier lists are not removed here.
        super.replaceAll(itemList);
        if (itemList != null && !itemList.isEmpty()) {
            for (GuessGameUser user : itemList) {
                users.put(user.uid, user);
            }
        }
    }

    @Override
    public void addItem(GuessGameUser user) {
        super.addItem(user);
        users.put(user.uid, user);
    }

    /**
     * The uid must already be in the map, since the looked-up player is written without a null
     * check. The next getItemView shows offScore once as a badge; for example, 3 shows "+3".
     */
    public void updateScore(int uid, int offScore, int score) {
        GuessGameUser user = users.get(uid);
        user.offscore = offScore;
        user.score = score;
        notifyDataSetChanged();
    }

    public void setAnswer(int uid, String answer) {
        GuessGameUser user = users.get(uid);
        user.answer = answer;
        notifyDataSetChanged();
    }

    /**
     * Clears isDrawing on the previous drawer (skipped while drawerPosition is 0), then marks the
     * new one and restarts the badge-hiding pass. drawingEnabled goes back to false, so the paint
     * animation stays off until a caller enables it and the list redraws.
     */
    public void setDrawer(int uid) {
        int preDrawerUid = drawerPosition;
        if (preDrawerUid != 0) {
            users.get(preDrawerUid).isDrawing = false;
        }
        users.get(uid).isDrawing = true;
        drawerPosition = uid;

        showingTip = true;
        drawingFrames = 0;
        drawingEnabled = false;

        notifyDataSetChanged();
    }


    public int getDrawerPosition() {
        return drawerPosition;
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * After this call, getViews returns null. Calling it a second time is harmless because of the
     * early return.
     */
    public void clearViews() {
        if (views == null) {
            return;
        }

        views.clear();
        views = null;
    }


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_game_user, null);
        }

        final TextView tipTv = (TextView) ViewFinder.findViewCached(convertView, R.id.game_tip_tv);
        final TextView gameScoreTv = (TextView) ViewFinder.findViewCached(convertView, R.id.game_score_tv);
        CircleImageView headIv = (CircleImageView) ViewFinder.findViewCached(convertView, R.id.head_gameuser_iv);
        TextView scoreTv = (TextView) ViewFinder.findViewCached(convertView, R.id.score_user_tv);
        TextView nickNameTv = (TextView) ViewFinder.findViewCached(convertView, R.id.name_user_tv);
        ImageView paintIv = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_drawing);
        final LinearLayout tiphintlayout = (LinearLayout) ViewFinder.findViewCached(convertView, R.id.layout_drawing_tip);

        // For example, with 4 players the next 4 calls each hide a badge, and when drawingFrames
        // reaches 4 the pass ends. This runs before the offscore check, so a score change in the
        // same pass still shows its badge.
        if (showingTip) {
            gameScoreTv.setVisibility(View.INVISIBLE);
            drawingFrames++;

            if (drawingFrames == getCount()) {
                showingTip = false;
            }
        }

        final GuessGameUser item = getItem(position);

        views.put(item.uid, convertView);

        // Any non-zero offscore makes the badge visible, but only a positive one also gets new
        // text, a random background and sound 4. Resetting it to 0 stops later redraws from
        // showing it again.
        if (item.offscore != 0) {
            if (item.offscore > 0) {
                gameScoreTv.setBackgroundResource(scoreBackgrounds[random.nextInt(4)]);
                gameScoreTv.setText("+" + item.offscore);
                SoundEffectPlayer.playSound("", 4);
            }

            gameScoreTv.setVisibility(View.VISIBLE);
            item.offscore = 0;
        }

        // The answer shows for 2500 ms with sound 5, and the posted runnable then hides it.
        // Clearing the answer to empty makes the bubble appear once per setAnswer call.
        if (!TextUtils.isEmpty(item.answer)) {
            tipTv.setBackgroundResource(R.drawable.answer);
            tipTv.setText(item.answer);
            SoundEffectPlayer.playSound("", 5);
            tipTv.setVisibility(View.VISIBLE);
            tipTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipTv.setVisibility(View.INVISIBLE);
                }
            }, 2500);
            item.answer = "";
        }

        Glide.with(context)
                .load(item.head)
                .dontAnimate()
                .into(headIv);

        scoreTv.setText(String.valueOf(item.score));
        nickNameTv.setText(item.nickname);

        int sexIcon = R.drawable.male_animal;
        if (item.sex == 2) {
            sexIcon = R.drawable.female_animal;
        }
        DialogUtils.setTextDrawable(nickNameTv, sexIcon);

        // The hint layout shows only on the drawer's row, and only after drawing has been enabled.
        // Every other row hides it.
        if (item.isDrawing && drawingEnabled) {
            startPaintAnimation(tiphintlayout, paintIv);
        } else {
            tiphintlayout.setVisibility(View.GONE);
        }

        // The drawer's head gets a 4-pixel border and full opacity. Every other player's head is
        // drawn at half opacity.
        headIv.setBorderWidth(item.isDrawing ? 4 : 0);
        headIv.setAlpha(item.isDrawing ? 1f : 0.5f);

        headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(item.uid, "");
                }
            }
        });

        return convertView;
    }

    /**
     * The whole adapter shares one AnimationDrawable. Each call stops the previous one and loads a
     * fresh drawable, so only the latest row passed in animates.
     */
    private void startPaintAnimation(LinearLayout tiphintlayout, ImageView paintIv) {
        tiphintlayout.setVisibility(View.VISIBLE);

        if (paintAnimation != null) {
            paintAnimation.stop();
        }
        paintAnimation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_drawing_paint);
        paintIv.setImageDrawable(paintAnimation);
        paintAnimation.start();
    }

    @Override
    protected void onLastItemShown(View lastView) {

    }
}
