/*
 * Full-screen, non-cancelable dialog that shows an answer word and its drawing, with actions on
 * that picture. refreshUI() must be called before any button is used, since every action reads
 * mAnswerRight. When the answer's uid is the current user, refreshUI() also saves the bitmap as a
 * PNG and uploads it. The buttons save the picture to the gallery, send a gift packet, rate the
 * word good or bad over the chat connection, or post a recommendation whose listener marks the
 * button done. save() is shared by the upload and gallery paths and reuses an existing file of the
 * same name.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawAnswerRight;
import com.quanenix.play.controller.chat.packet.send.PSDrawSendGift;
import com.quanenix.play.controller.chat.packet.send.PSDrawWordAchieve;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.request.SoulPainterRecommendRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.service.SoulPainterUploader;
import com.quanenix.play.utils.FileUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class DrawPicDialog extends Dialog {
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.btn_save_pic)
    Button mBtnSavePic;
    @BindView(R.id.btn_send_suggar)
    TextView mBtnSendSuggar;
    @BindView(R.id.btn_goodword)
    TextView mBtnGoodword;
    @BindView(R.id.btn_badword)
    TextView mBtnBadword;
    @BindView(R.id.tv_pj_title)
    TextView mTvPjTitle;
    @BindView(R.id.layout_pj_opt)
    RelativeLayout mLayoutPjOpt;
    @BindView(R.id.btn_recommend)
    Button mBtnRecommend;
    @BindView(R.id.tv_push)
    TextView mTvPush;

    private DrawAnswerRight mAnswerRight; // 当前的答案信息
    private Bitmap mDrawPicBitmap; // 答案图片
    private SoulPainterUploader mSoulDrawerPicUpload;
    private SoulPainterRecommendRequest mGuessDrawRecommendRequest;

    /**
     * Result of the recommendation request. On success the button becomes selected, which makes
     * later recommend clicks return early. On failure it stays unselected, so the user can try
     * again.
     */
    private ResultListener mOnLoadResultListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("");
            mBtnRecommend.setSelected(true);
            mBtnRecommend.setText("已推荐灵魂画作");
        }

        @Override
        public void onFailure(int status, String msg) {
            ToastUtils.showToast("");
        }
    };

    public DrawPicDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_draw_answer);
        ButterKnife.bind(this);
        // Neither the back key nor an outside touch closes it; btn_close or code must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ViewAnimator.animate(new View[]{})
                .translationY(new float[]{-10f, 0f, -10f})
                .repeatMode(2)
                .duration(200L)
                .start();
    }

    @OnClick(R.id.btn_close)
    public void onClick() {
        dismiss();
    }

    /**
     * 设置参数
     *
     * @param bitmap 此时图片位图
     */
    public void refreshUI(DrawAnswerRight answer, Bitmap bitmap) {
        // The rating row and recommend button are reset on every call, so state left by an earlier
        // call does not carry over. That state is a hidden rating row or a selected recommend
        // button.
        mDrawPicBitmap = bitmap;

        mAnswerRight = answer;
        tvAnswer.setText(mAnswerRight.answer);
        ivAnswer.setImageBitmap(bitmap);
        mTvPjTitle.setVisibility(View.VISIBLE);
        mLayoutPjOpt.setVisibility(View.VISIBLE);
        mBtnRecommend.setSelected(false);
        mBtnRecommend.setText("推荐至灵魂画作");

        // Upload happens only when the answer's uid belongs to the logged-in user.
        if (LoginManager.isCurrentUser(mAnswerRight.uid)) {
            uploadImg();
        }
    }

    private void uploadImg() {
        // The id is compared as text. For example, game_id 0 gives "0" and skips the upload, while
        // 12 gives "12" and continues.
        if (TextUtils.equals("0", "" + mAnswerRight.game_id))
            return;
        String picPath = save();

        if (TextUtils.isEmpty(picPath)) {
            ToastUtils.showToast("保存图片出错");
            return;
        }

        // The uploader is created lazily on the first upload and reused afterwards.
        if (mSoulDrawerPicUpload == null) {
            mSoulDrawerPicUpload = new SoulPainterUploader();
        }
        // The game and word ids go along as strings with the file path.
        mSoulDrawerPicUpload.upload(picPath, new String[]{String.valueOf(mAnswerRight.game_id), String.valueOf(mAnswerRight.word_id)});
    }

    /**
     * The file is named uid_gameId_wordId.png under rootPath/wanzi/_draw; for example, uid 7, game
     * 12 and word 3 give 7_12_3.png. An existing file's path is returned without writing again.
     * Otherwise the bitmap is written through FileUtils.saveBitmap. An empty result means failure
     * and yields "". On success the path of that same named file is returned.
     */
    public String save() {
        StringBuilder sb = new StringBuilder();
        sb.append(mAnswerRight.uid).append("_");
        sb.append(mAnswerRight.game_id).append("_");
        sb.append(mAnswerRight.word_id);

        String baseName = "" + sb.toString();

        File file = new File(FileUtils.rootPath + "/wanzi/_draw", baseName + ".png");
        if (file.exists())
            return file.getPath();

        String filePath = FileUtils.saveBitmap(baseName, mDrawPicBitmap);
        if (TextUtils.isEmpty(filePath))
            return "";

        return file.getPath();
    }

    /**
     * 刷新相册 插入图片
     */
    private void insertImg(File file) {
        try {
            // insertImage adds the file to the MediaStore images collection, and the scan
            // broadcast asks the media scanner to index the file's path. A FileNotFoundException
            // from insertImage skips both the broadcast and the toast.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            Uri uri = Uri.fromFile(file);
            getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            ToastUtils.showToast("图片已保存到相册");
        } catch (FileNotFoundException e) {
        }
    }

    @OnClick({R.id.btn_save_pic, R.id.btn_send_suggar, R.id.btn_goodword, R.id.btn_badword, R.id.btn_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_pic:
                String picPath = save();
                // An empty path means save() failed, so nothing is added to the gallery.
                if (!TextUtils.isEmpty(picPath)) {
                    File file = new File(picPath);
                    insertImg(file);
                }
                break;
            case R.id.btn_send_suggar:
                // The gift goes to the answer's uid in this game. The dialog stays open and the
                // button stays enabled after sending.
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawSendGift("draw_ding", 3, mAnswerRight.uid, mAnswerRight.game_id, "")});
                break;
            case R.id.btn_goodword:
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawWordAchieve("draw_ques_good", mAnswerRight.word_id, mAnswerRight.game_id)});
                // Hiding the title and row after either rating allows one rating per refreshUI()
                // call. INVISIBLE keeps their space, so the layout does not shift.
                mTvPjTitle.setVisibility(View.INVISIBLE);
                mLayoutPjOpt.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_badword:
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawWordAchieve("draw_ques_bad", mAnswerRight.word_id, mAnswerRight.game_id)});
                mTvPjTitle.setVisibility(View.INVISIBLE);
                mLayoutPjOpt.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_recommend: {
                // A selected button means a recommendation already succeeded, so repeat clicks
                // send nothing.
                if (mBtnRecommend.isSelected())
                    return;
                // The request object is built once with the shared listener and reused for later
                // posts.
                if (mGuessDrawRecommendRequest == null)
                    mGuessDrawRecommendRequest = new SoulPainterRecommendRequest(mOnLoadResultListener);
                mGuessDrawRecommendRequest.post(String.valueOf(mAnswerRight.game_id), String.valueOf(mAnswerRight.uid));
                break;
            }
        }
    }

}
