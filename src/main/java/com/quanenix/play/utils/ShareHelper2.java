/*
 * Shows a bottom share dialog and sends a ShareInfo to WeChat (chat or timeline), to QQ or Qzone
 * through TencentQQManager, or to QQ as a plain-text intent. The ShareInfo either comes from the
 * caller or is built by buildShareInfo from the current user model and app Config. A null
 * ShareInfo makes showDialog return without showing anything. onClick picks the send method from
 * the tapped button and shareMode, then dismisses the dialog. Webpage shares fetch the user's
 * avatar on an AsyncTask as the thumbnail and send the request from onPostExecute.
 */
package com.quanenix.play.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.share.TencentQQManager;
import com.quanenix.play.controller.share.WeChatManager;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.FriendListActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ShareHelper2 implements View.OnClickListener {



    /**
     * Chooses what the buttons send: 0 sends a webpage or news item, 1 sends text, and 2 sends an
     * image or link. With any other value the platform buttons send nothing but still dismiss the
     * dialog.
     */
    public int shareMode = 0;
    private Activity activity;
    private ShareInfo shareInfo;
    private Dialog shareDialog;
    private View dialogView;
    private TencentQQManager shareController;
    private String referrerId;
    private String referrerName;



    // constructors
    public ShareHelper2(Activity activity, ShareInfo shareInfo) {
        this.activity = activity;
        this.shareInfo = shareInfo;
    }



    /**
     * buildShareInfo returns null when no user model or config is loaded; the helper is still
     * created, and showDialog then returns silently.
     */
    public ShareHelper2(Activity activity) {
        this(activity, buildShareInfo(""));
    }



    public ShareHelper2(Activity activity, String pageFrom) {
        this(activity, buildShareInfo(pageFrom));
    }



    public ShareHelper2(Activity activity, ShareInfo shareInfo, int shareMode) {
        this(activity, shareInfo);
        this.shareMode = shareMode;
    }



    public ShareInfo getShareInfo() {
        return shareInfo;
    }



    /**
     * 默认分享
     *
     * @param activity activity
     */
    public static void shareDefault(Activity activity) {
        shareWithSource(activity, "");
    }



    public static void shareWithSource(Activity activity, String pageFrom) {
        shareWithSourceFlag(activity, pageFrom, false);
    }



    /**
     * @param activity   activity
     * @param pageFrom   dialog title
     * @param hasFilters show the friend entry
     */
    public static void shareWithSourceFlag(Activity activity, String pageFrom, boolean hasFilters) {
        ShareHelper2 helper = new ShareHelper2(activity);
        helper.showDialog(pageFrom, hasFilters);
    }



    /**
     * The invite title gets [NICKNAME] replaced by the user's nickname, and the invite URL gets
     * uid and _from appended as a query. For uid 42 and pageFrom "home" the suffix is
     * ?uid=42&_from=home. pageFrom is inserted as is, and a null pageFrom yields _from=null.
     */
    public static ShareInfo buildShareInfo(String pageFrom) {
        UserModel user = QuaneNixApplication.getInstance().getUserModel();
        Config config = QuaneNixApplication.getInstance().getConfig();
        if (user == null || config == null) return null;
        String nickName = user.getNickname();
        int uid = user.getId();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.uid = uid;
        shareInfo.headUrl = user.getHead();
        shareInfo.text = config.getInvite_desc();
        shareInfo.title = config.getInvite_title().replace("[NICKNAME]", nickName);
        shareInfo.shareUrl = config.getInvite_url() + String.format("?uid=%d&_from=%s", uid, pageFrom);
        return shareInfo;
    }



    public static void shareInfo(Activity activity, ShareInfo shareInfo) {
        ShareHelper2 shareHelper2 = new ShareHelper2(activity, shareInfo);
        shareHelper2.showShareDialog();
    }



    /**
     * @param activity activity
     * @param pageFrom dialog title
     * @param shareInfo info
     */
    public static void shareInfoFromSource(Activity activity, String pageFrom, ShareInfo shareInfo) {
        ShareHelper2 helper2 = new ShareHelper2(activity, shareInfo);
        helper2.showDialog(pageFrom, false);
    }



    public void showShareDialog() {
        showDialog(null, false);
    }



    /**
     * Show a dialog.
     */
    public void showDialog(String pageFrom, boolean hasFilters) {
        // Clears the app-wide WeChat-friend flag on every call, even when the dialog then is not
        // shown.
        QuaneNixApplication.getInstance().setSharedToWechatFriend(false);
        if (activity == null || activity.isFinishing() || shareInfo == null)
            return;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // The layout is inflated on every call, but it is attached and wired only when the dialog
        // is first created. Later calls on the same helper reuse that dialog and ignore their
        // pageFrom and hasFilters.
        dialogView = inflater.inflate(R.layout.popw_invite, null);
        if (shareDialog == null) {
            shareDialog = new Dialog(activity, R.style.dialog);
            shareDialog.setContentView(dialogView);
            shareDialog.setCancelable(true);
            shareDialog.setCanceledOnTouchOutside(true);
            Window window = shareDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // windowManager
            lp.gravity = Gravity.BOTTOM;
            // animator
            lp.windowAnimations = android.R.style.Animation_InputMethod;
            lp.width = ScreenUtils.screenWidth;

            TextView ivWeChat = (TextView) dialogView.findViewById(R.id.tv_invite_wchat);
            TextView ivMoment = (TextView) dialogView.findViewById(R.id.tv_invite_moment);
            TextView tvQq = (TextView) dialogView.findViewById(R.id.tv_invite_qq);
            TextView tvWeibo = (TextView) dialogView.findViewById(R.id.tv_invite_weibo);
            TextView tvFriend = (TextView) dialogView.findViewById(R.id.tv_invite_friend);
            TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_invite_title);

            if (!hasFilters) {
                LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) ivWeChat.getLayoutParams();
                layoutParam.leftMargin = 0;
            }

            ivMoment.setOnClickListener(this);
            ivWeChat.setOnClickListener(this);
            tvWeibo.setOnClickListener(this);
            tvQq.setOnClickListener(this);
            tvFriend.setOnClickListener(this);


            // An empty or null pageFrom keeps the title from the layout.
            if (!TextUtils.isEmpty(pageFrom))
                tvTitle.setText(pageFrom);

            tvFriend.setVisibility(hasFilters ? View.VISIBLE : View.GONE);

            dialogView.findViewById(R.id.tv_invite_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                }
            });
        }
        // Any exception from show() is swallowed, so a failure simply leaves no dialog on screen.
        try {
            shareDialog.show();
        } catch (Exception ignored) {

        }
    }



    /**
     * Each platform case tests shareMode against 0, 1 and 2 in turn. The dialog is dismissed
     * afterwards, except when the friend button returns early because the referrer id or name is
     * empty.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_wchat:
                // Only the WeChat button sets the WeChat-friend flag.
                QuaneNixApplication.getInstance().setSharedToWechatFriend(true);
                if (shareMode == 0)
                    shareWebpageToWeChat(false);
                if (shareMode == 1)
                    shareTextToWeChat(false);
                if (shareMode == 2) {
                    shareImageToWeChat(false);
                }
                break;
            case R.id.tv_invite_moment:
                if (shareMode == 0)
                    shareWebpageToWeChat(true);
                if (shareMode == 1)
                    shareTextToWeChat(true);
                if (shareMode == 2) {
                    shareImageToWeChat(true);
                }
                break;
            case R.id.tv_invite_qq:
                if (shareMode == 0)
                    shareInfoToPlatform(false);
                if (shareMode == 1)
                    shareToQq(activity);
                if (shareMode == 2) {
                    shareLink(false);
                }
                break;
            case R.id.tv_invite_weibo:
                if (shareMode == 1) {
                    // This overwrites shareInfo.text itself, so later text shares from this helper
                    // also use the Qzone text.
                    shareInfo.text = shareInfo.textQzone;
                    shareInfoToPlatform(true);
                }
                if (shareMode == 0)
                    shareInfoToPlatform(true);
                if (shareMode == 2) {
                    shareLink(true);
                }
                break;
            case R.id.tv_invite_friend:
                if (TextUtils.isEmpty(referrerId) || TextUtils.isEmpty(referrerName)) return;
                FriendListActivity.start(activity, referrerId, referrerName);
                break;
        }
        if (shareDialog != null)
            shareDialog.dismiss();

    }



    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }



    public void setReferrerName(String referrerName) {
        this.referrerName = referrerName;
    }



    /**
     * Creates the TencentQQManager on first use and keeps it for later calls. shareUrl is passed
     * as the image argument.
     */
    public void shareLink(boolean qZone) {
        if (shareInfo == null) return;
        if (shareController == null) {
            shareController = new TencentQQManager();
        }
        shareController.shareImage(qZone, shareInfo.shareUrl, activity);
    }



    /**
     * @param isTimeline if share to timeline.
     */
    public void shareImageToWeChat(boolean isTimeline) {
        // In mode 2, shareUrl is read as a local file path; if the file is missing or cannot be
        // decoded, the share ends silently.
        Bitmap imageBitmap = BitmapFactory.decodeFile(shareInfo.shareUrl);
        if (imageBitmap == null) return;

        WXImageObject imageObject = new WXImageObject(imageBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The thumbnail is a half-size copy, so 800x600 becomes 400x300. It is then handed to
        // FileUtils.compressBitmap with 30 as the argument.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(imageBitmap, imageBitmap.getWidth() / 2, imageBitmap.getHeight() / 2, true);
        imageBitmap.recycle();
        msg.thumbData = FileUtils.compressBitmap(thumbBmp, 30);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WeChatManager.getInstance(activity).sendRequest(req);
    }



    /**
     * @param isTimeline if share to timeline
     */
    public void shareWebpageToWeChat(boolean isTimeline) {
        // Returns at once. The avatar loads on a background thread, and the WeChat request goes
        // out later from onPostExecute on the main thread.
        if (shareInfo == null) return;
        WebpageShareTask task = new WebpageShareTask(isTimeline);
        task.execute();
    }



    public void shareInfoToPlatform(boolean qzone) {
        if (shareInfo == null) return;
        TencentQQManager manager = new TencentQQManager();
        manager.shareNews(qzone, shareInfo, activity);
    }



    /**
     * 直接分享文字到QQ.
     */
    public void shareToQq(Context context) {
        // Targets QQ's JumpActivity directly with a text/plain ACTION_SEND, wrapped in a chooser.
        // If starting the chooser throws, the bare intent is started instead. The share_guess_qq
        // event is posted only after a start call returns.
        if (shareInfo == null) return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.text);
        intent.setType("text/plain");
        try {
            intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            Intent chooserIntent = Intent.createChooser(intent, "选择分享途径");
            if (chooserIntent == null) {
                return;
            }
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            context.startActivity(intent);
        }
        EventBusHelper.post("share_guess_qq");
    }



    public void shareTextToWeChat(boolean isTimeline) {
        // Sends shareInfo.text both as the text object and as the message description; isTimeline
        // selects the timeline scene over the chat scene.
        WXTextObject textObject = new WXTextObject();
        textObject.text = shareInfo.text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = shareInfo.text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WeChatManager.getInstance(activity).sendRequest(req);
    }



    /**
     * PNG is lossless, so the quality value of 100 has no effect. The source bitmap is recycled
     * only after encoding, and a failed close is only logged.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        if (recycle)
            bitmap.recycle();
        byte[] data = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }



    /**
     * The share type is followed by the current time in milliseconds, so type "text" at 1234 ms
     * gives "text1234". A null type yields the time alone.
     */
    private String buildTransaction(String shareType) {
        return shareType == null ? String.valueOf(System.currentTimeMillis()) : shareType + System.currentTimeMillis();
    }



    /**
     * An inner task that reads the helper's shareInfo and activity: doInBackground loads a
     * thumbnail source, and onPostExecute sends the webpage on the main thread.
     */
    public class WebpageShareTask extends AsyncTask<Object, Object, Bitmap> {



        private boolean toTimeline;



        public WebpageShareTask(boolean isTimeline) {
            toTimeline = isTimeline;
        }



        @Override protected Bitmap doInBackground(Object... p) {
            return loadHeadBitmap(p);
        }



        /**
         * Downloads the avatar from headUrl on the background thread. An IOException, including a
         * malformed URL, or an undecodable stream falls back to the bundled logo.
         */
        protected Bitmap loadHeadBitmap(Object... p) {
            Bitmap bitmap = null;
            try {
                URL url = new URL(shareInfo.headUrl);
                InputStream in = url.openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException ignored) {

            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
            }
            return bitmap;
        }



        protected void sendWebpage(Bitmap bitmap) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareInfo.shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = shareInfo.title;
            msg.description = shareInfo.text;
            if (bitmap != null && !bitmap.isRecycled()) {
                // The thumbnail is forced to 120x120 whatever the source's aspect ratio. It is
                // then PNG-encoded, and the scaled copy is recycled.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                msg.thumbData = bitmapToPngBytes(thumbBmp, true);
            }
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            WeChatManager.getInstance(activity).sendRequest(req);
        }



        @Override protected void onPostExecute(Bitmap bitmap) {
            sendWebpage(bitmap);
        }

    }
}
