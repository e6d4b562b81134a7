/*
 * Base class for game screens: it picks a fragment for each game-type code, finds players by uid,
 * plays a flying-egg gift animation between two player views, and shows a player's profile dialog.
 * The gift animation adds a temporary ImageView to a layout the caller supplies. It moves the
 * image from the sender's position to a target, switches it to a broken image, and pulses it.
 * Three seconds later a ViewRemover takes it out again. The profile flow reuses one dialog and one
 * request object, and the shared callback fills and shows the dialog only while the host activity
 * is still running.
 */
package com.quanenix.play.ui.fragment;

import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.UserGamePage;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQGameUser;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.GameUserInfo;
import com.quanenix.play.ui.view.dialog.UserInfoDialog;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.DensityUtils;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.ShareHelper2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public abstract class BaseGameFragment extends BaseFragment {
    /**
     * Starts false and is only read in this class, so any change of state comes from subclasses.
     */
    protected boolean active = false;
    public boolean isActive() {
        return active;
    }

    /**
     * Maps a game-type code to a new game fragment and returns null for any unknown code; a null
     * code throws NullPointerException because a String switch unboxes it. The paired codes such
     * as "zjn"/"zjn2" and "dz"/"dz2" share one class and pass the code through, so the instance
     * can tell which variant it is.
     */
    public static BaseGameFragment createGameFragment(String type) {
        BaseGameFragment fragment = null;
        switch (type) {
            case "sswd":
                fragment = new WhoIsWodiFragment();
                break;
            case "cyjl":
                fragment = new IdiomGameFragment();
                break;
            case "cyjl2":
                fragment = new IdiomRobFragment();
                break;
            case "nhwc":
                fragment = new GuessDrawFragment();
                break;
            case "zjn":
                fragment = DouNiuGameFragment.newInstance(type);
                break;
            case "zjn2":
                fragment = DouNiuGameFragment.newInstance(type);
                break;
            case "dz":
                fragment = DZGameFragment.newInstance(type);
                break;
            case "dz2":
                fragment = DZGameFragment.newInstance(type);
                break;
        }
        return fragment;
    }

    /**
     * Only the three listed codes yield a player-panel fragment; every other code returns null, so
     * callers must check the result.
     */
    public static BaseGameFragment createUserFragment(String type) {
        BaseGameFragment fragment = null;
        switch (type) {
            case "cyjl":
                fragment = IdiomUserFragment.newInstance(type);
                break;
            case "cyjl2":
                fragment = IdiomUserFragment.newInstance(type);
                break;
            case "nhwc":
                fragment = new GuessDrawUserFragment();
                break;
        }
        return fragment;
    }

    /**
     * Shares with the is10x flag set to true.
     */
    protected void shareToFriends(String id, int money) {
        shareToFriends(id, money, true);
    }

    /**
     * The id goes to the helper both as its constructor argument and as the referrer id, while the
     * money amount is passed as text through the referrer-name setter.
     */
    protected void shareToFriends(String id, int money, boolean is10x){
        ShareHelper2 helper2 = new ShareHelper2(getAttachedActivity(), id);
        helper2.setReferrerId(id);
        helper2.setReferrerName(String.valueOf(money));
        helper2.showDialog("\u72ec\u4e50\u4e50\u4e0d\u5982\u4f17\u4e50\u4e50\uff0c\u9080\u8bf7\u670b\u53cb\u4e00\u8d77\u73a9", is10x);
    }

    /**
     * Returns false both for a null list and when no entry has the uid.
     */
    public boolean containsUser(List<? extends GameUser> users, int targetId) {
        return findUser(users, targetId) != null;
    }

    /**
     * Linear scan that returns the first entry whose uid matches, so with duplicate uids the
     * earliest one wins; a null list or no match gives null, and a null element throws on the uid
     * read.
     */
    public GameUser findUser(List<? extends GameUser> users, int targetId) {
        if (users == null) return null;
        GameUser user = null;
        for (GameUser u : users) {
            if(u.uid == targetId) {
                user = u;
                break;
            }
        }
        return user;
    }

    /**
     * Same first-match scan as findUser, over a list typed as AQGameUser.
     */
    public AQGameUser findAqUser(List<AQGameUser> users, int targetId) {
        if (users == null) return null;
        AQGameUser user = null;
        for (AQGameUser u : users) {
            if(u.uid == targetId) {
                user = u;
                break;
            }
        }
        return user;
    }

    /**
     * Shared generator for the random landing point of the large-egg style.
     */
    Random random = new Random();
    /**
     * Style selects how the start and end points are computed: 1 lands a 100dp egg at a random
     * point near the top of the screen, 0 uses on-screen coordinates, 3 adds each view's Integer
     * tag to its y, 4 shifts both points 20dp down, and any other value uses the views' plain x
     * and y. Both ends are centred with the sender's half-width, so the receiver is placed
     * correctly only when it has the same width.
     */
    public void playGiftAnimation(DrawGift drawGift, int style, final RelativeLayout playViews, SparseArray<View> uidViews) {
        View sendView = uidViews.get(drawGift.getSend());
        View receiverView = uidViews.get(drawGift.getTo());
        // If either uid has no registered view, nothing is added or animated.
        if(sendView == null || receiverView == null) {
            return;
        }

        // Half the sender's width is used for both x and y centring, which treats the view as
        // square. Example: sender at (200, 400), 80px wide, with a 110px egg gives offset 40 and a
        // start of (185, 385).
        int offsetSend = sendView.getMeasuredWidth() / 2;
        float sx = 0, sy = 0, tx = 0, ty = 0;
        final ImageView imageView = new ImageView(getAttachedActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.egg_big);

        // The egg is 55dp square, or 100dp for style 1, converted to pixels.
        int eggWidth = DensityUtils.dip2px(getAttachedActivity(), 55);
        if(style == 1) {
             eggWidth = DensityUtils.dip2px(getAttachedActivity(), 100);
        }

        int[] dsLoc = new int[2];
        sendView.getLocationOnScreen(dsLoc);
        sx = dsLoc[0] + offsetSend - eggWidth / 2;
        sy = dsLoc[1] + offsetSend - eggWidth / 2;
        if(style == 1) {
            // The bound keeps the egg fully inside the screen width, giving x in [0, width -
            // eggWidth); if the screen width is not larger than the egg, nextInt throws
            // IllegalArgumentException.
            tx = random.nextInt(ScreenUtils.width - eggWidth);
            // The y value falls in [50dp, height/3 + 50dp), which keeps the landing spot in the
            // upper third of the screen.
            ty = random.nextInt(ScreenUtils.height / 3) + ScreenUtils.dp(getAttachedActivity(), 50);
        }else if(style == 0) {
            // Screen coordinates serve directly as translations, so they line up only when the
            // play layout's origin is at the screen's origin.
            int[] dsTarget = new int[2];
            receiverView.getLocationOnScreen(dsTarget);
            tx = dsTarget[0] + offsetSend - eggWidth / 2;
            ty = dsTarget[1] + offsetSend - eggWidth / 2;
        }else if(style == 3) {
            // Each view's tag must hold an Integer y offset; any other type throws
            // ClassCastException, and a null tag throws NullPointerException on unboxing.
            int sendTagY = (int) sendView.getTag();
            int receiverTagY = (int) receiverView.getTag();
            sx = sendView.getX() + offsetSend - eggWidth / 2;
            sy = sendTagY + sendView.getY() + offsetSend - eggWidth / 2;
            tx = receiverView.getX() + offsetSend - eggWidth / 2;
            ty = receiverTagY + receiverView.getY() + offsetSend - eggWidth / 2;
        }else if(style == 4) {
            sx = sendView.getX() + offsetSend - eggWidth / 2;
            sy = sendView.getY() + offsetSend - eggWidth / 2 + ScreenUtils.dp(getAttachedActivity(), 20);
            tx = receiverView.getX() + offsetSend - eggWidth / 2;
            ty = receiverView.getY() + offsetSend - eggWidth / 2 + ScreenUtils.dp(getAttachedActivity(), 20);
        }else {
            sx = sendView.getX() + offsetSend - eggWidth / 2;
            sy = sendView.getY() + offsetSend - eggWidth / 2;
            tx = receiverView.getX() + offsetSend - eggWidth / 2;
            ty = receiverView.getY() + offsetSend - eggWidth / 2;
        }

        // With default RelativeLayout params the image sits at the layout's top-left, so the
        // translations below act as coordinates inside the layout.
        playViews.addView(imageView, new RelativeLayout.LayoutParams(eggWidth, eggWidth));

        // First phase, 800ms: the egg grows from 0.8 to 1, fades in, travels from start to target
        // and spins once. When it stops, the image is swapped to the broken egg. Second phase,
        // 300ms: the egg pulses 1 → 1.3 → 1 with an overshoot, then its removal is scheduled.
        ViewAnimator.animate(imageView).scale(0.8f, 1f)
                .alpha(0.8f, 1f)
                .translationX(sx, tx)
                .translationY(new float[]{sy, ty})
                .rotation(0, 360)
                .duration(800L)
                .interpolator(new AccelerateDecelerateInterpolator())
                .onStop(new AnimationListener.Stop(){
                    @Override public void onStop() {
                        imageView.setImageResource(R.drawable.egg_broken);
                    }
                })
                .thenAnimate(new View[]{imageView})
                .alpha(0.5f, 1f)
                .scale(1f, 1.3f, 1f)
                .interpolator(new OvershootInterpolator())
                .duration(300L).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                // The broken egg stays visible for 3000ms. The remover holds weak references, so
                // the pending task does not keep the layout or image alive.
                MainThreadUtils.postDelayed2(new ViewRemover(playViews, imageView), 3000);
            }
        })
                .start();
    }

    /**
     * Removes the given view from its layout without keeping either alive.
     */
    public static class ViewRemover implements Runnable{
        /**
         * Weak references let a closed screen be collected before the delayed removal runs; if the
         * layout is gone by then, nothing is removed.
         */
        private WeakReference<RelativeLayout> layoutWeakReference;
        private WeakReference<View> viewWeakReference;
        public ViewRemover(RelativeLayout playViews, View imageView) {
            layoutWeakReference = new WeakReference<RelativeLayout>(playViews);
            viewWeakReference = new WeakReference<View>(imageView);
        }
        @Override public void run() {
            RelativeLayout relativeLayout = layoutWeakReference.get();
            View view = viewWeakReference.get();
            if(relativeLayout != null && viewWeakReference != null) {
                relativeLayout.removeView(view);
            }
        }
    }

    /**
     * Passes style -1, which falls to the default branch: plain view x/y for both ends with no
     * offsets.
     */
    public void playGiftAnimation(DrawGift giftInfo, final RelativeLayout relativeLayout, SparseArray<View> views) {
        playGiftAnimation(giftInfo, -1, relativeLayout, views);
    }

    /**
     * A single dialog is created on first use and reused for every later profile.
     */
    private UserInfoDialog userInfoDialog;
    /**
     * Created once with the shared callback and reused for every lookup.
     */
    private UserGamePage userInfoRequest;
    /**
     * The dialog gets the uid and room at once, but it is filled and shown only when the request
     * succeeds.
     */
    protected void showUserInfo(int uid, String roomId) {
        if(userInfoDialog == null) {
            userInfoDialog = new UserInfoDialog(getAttachedActivity());
        }
        userInfoDialog.setUid(uid, roomId);

        if (userInfoRequest == null)
            userInfoRequest = new UserGamePage(userInfoCallback);
        userInfoRequest.post(String.valueOf(uid), roomId);
    }

    /**
     * Success fills and shows the dialog only if it exists and the activity is attached and not
     * finishing; failure only shows the server message as a toast.
     */
    private ResultListener<GameUserInfo> userInfoCallback = new ResultListener<GameUserInfo>() {
        @Override
        public void onSuccess(Response<GameUserInfo> response) {
            // A profile that comes after the room has closed is dropped.
            if (userInfoDialog != null && getAttachedActivity() != null && !getAttachedActivity().isFinishing()) {
                userInfoDialog.formatData2View(response.getData());
                DialogUtils.show(userInfoDialog);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }
    };
}
