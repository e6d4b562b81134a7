/*
 * Lets the user write a multiple-choice question, either as plain text or with an uploaded
 * picture, and submit it with one right and three wrong answers under a category taken from the
 * app config. Clicks on the bound views all go through onViewClicked, which switches tabs, opens
 * the category or picture dialogs, or checks the inputs and posts them. A picked or captured image
 * flows from onActivityResult, through an optional compression step, to a handler message with
 * code 3, and onHandleMessage then uploads it. The returned URL is stored in uploadedUrl, which a
 * picture-tab submission requires.
 */
package com.quanenix.play.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.TextLineAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.AddQuestionRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.model.Config;
import com.quanenix.play.service.ImageUploadHelper;
import com.quanenix.play.ui.view.dialog.PicPickDialog;
import com.quanenix.play.ui.view.dialog.PrSetDialog;
import com.quanenix.play.utils.BitmapUtil;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.FileUtils;
import com.quanenix.play.utils.ImagePicker;
import com.quanenix.play.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SubmitQuestionActivity extends BaseActivity {

    @BindView(R.id.layout_catory)
    RelativeLayout mLayoutCatory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.tv_title_words)
    TextView mTvTitleWords;
    @BindView(R.id.tv_line_words)
    TextView mTvLineWords;
    @BindView(R.id.tv_title_pic)
    TextView mTvTitlePic;
    @BindView(R.id.tv_line_pic)
    TextView mTvLinePic;
    @BindView(R.id.et_question)
    EditText mEtQuestion;
    @BindView(R.id.et_right_answer)
    EditText mEtRightAnswer;
    @BindView(R.id.et_wrong_answer1)
    EditText mEtWrongAnswer1;
    @BindView(R.id.et_wrong_answer2)
    EditText mEtWrongAnswer2;
    @BindView(R.id.et_wrong_answer3)
    EditText mEtWrongAnswer3;
    @BindView(R.id.btn_submit_question)
    Button mBtnSubmitQuestion;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    /**
     * Holds the view id of the selected tab header, so the same id works for both the tab click
     * cases and the submit check.
     */
    private int currentTab = R.id.tv_title_words;
    private PrSetDialog categoryDialog;
    /**
     * List position of the chosen category in the config's mission list, sent to the server as a
     * string; it starts at 0 to match the label set in onCreate.
     */
    private int categoryId;
    private PicPickDialog picPickDialog;
    /**
     * Set when the camera starts capturing or when a crop result arrives; onActivityResult and the
     * upload preview both read it.
     */
    private File imageFile;
    /**
     * Stays null until an upload succeeds, and a picture-tab submission is refused while it is
     * empty.
     */
    private String uploadedUrl;
    /**
     * Created on the first valid submission and reused for later ones.
     */
    private AddQuestionRequest submitController;
    /**
     * On success the server's info text is shown and the screen closes; on failure the screen
     * stays open so the user can edit and submit again.
     */
    private ResultListener submitCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
            finish();
        }

        @Override
        public void onFailure(int errCode, String message) {
            ToastUtils.showToast(message);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_question);
        // Binding must come before setCategory, which writes into mTvCategory.
        ButterKnife.bind(this);
        initHandler();
        // Shows the first category, matching the default categoryId of 0.
        setCategory(0);
        setDefaultReturnListener();
        setTitleText("提交问题");
    }

    /**
     * When no config has loaded, the label is left as it is.
     */
    private void setCategory(int position) {
        Config config = QuaneNixApplication.getInstance().getConfig();
        if (config == null) return;
        // The position indexes the mission list directly, so it must be in range for that list.
        mTvCategory.setText(config.getMission_config().get(position));
    }

    @OnClick({R.id.layout_catory, R.id.tv_title_words, R.id.tv_title_pic,
            R.id.btn_submit_question, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_catory:
                showCategoryDialog();
                break;
            case R.id.tv_title_words:
                // Tapping the tab that is already selected changes nothing.
                if (currentTab == R.id.tv_title_words) return;
                mTvLineWords.setVisibility(View.VISIBLE);
                mTvTitleWords.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                mTvLinePic.setVisibility(View.INVISIBLE);
                mTvTitlePic.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                currentTab = R.id.tv_title_words;
                // Hiding the image leaves uploadedUrl set, but a words-tab submission does not
                // send it.
                mIvImg.setVisibility(View.GONE);
                break;
            case R.id.tv_title_pic:
                if (currentTab == R.id.tv_title_pic) return;
                mTvLinePic.setVisibility(View.VISIBLE);
                mTvTitlePic.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                mTvLineWords.setVisibility(View.INVISIBLE);
                mTvTitleWords.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                currentTab = R.id.tv_title_pic;
                mIvImg.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit_question:
                // 0 marks a text question and 1 a picture question, which decides whether the
                // image URL is sent.
                int quesType = 0;
                if (currentTab == R.id.tv_title_pic) {
                    // A picture question needs a finished upload first, so this is checked before
                    // any text field.
                    if (TextUtils.isEmpty(uploadedUrl)) {
                        ToastUtils.showToast("请上传图片");
                        return;
                    }
                    quesType = 1;
                }
                String question = mEtQuestion.getText().toString().trim();
                String wrong1 = mEtWrongAnswer1.getText().toString().trim();
                String wrong2 = mEtWrongAnswer2.getText().toString().trim();
                String wrong3 = mEtWrongAnswer3.getText().toString().trim();
                String right_answer = mEtRightAnswer.getText().toString().trim();
                // Fields are checked in the order question, wrong 1, wrong 2, wrong 3, right
                // answer, and the first empty one shows its own hint as the message.
                if (TextUtils.isEmpty(question)) {
                    ToastUtils.showToast(mEtQuestion.getHint());
                    return;
                }
                if (TextUtils.isEmpty(wrong1)) {
                    ToastUtils.showToast(mEtWrongAnswer1.getHint());
                    return;
                }
                if (TextUtils.isEmpty(wrong2)) {
                    ToastUtils.showToast(mEtWrongAnswer2.getHint());
                    return;
                }
                if (TextUtils.isEmpty(wrong3)) {
                    ToastUtils.showToast(mEtWrongAnswer3.getHint());
                    return;
                }
                if (TextUtils.isEmpty(right_answer)) {
                    ToastUtils.showToast(mEtRightAnswer.getHint());
                    return;
                }
                if (submitController == null) {
                    submitController = new AddQuestionRequest(submitCallback);
                }
                // For a text question an empty string goes in place of the image URL, even if an
                // upload was done earlier.
                submitController.post(
                        String.valueOf(categoryId),
                        question,
                        quesType == 0 ? "" : uploadedUrl,
                        right_answer,
                        wrong1, wrong2, wrong3);
                break;
            case R.id.iv_img:
                // The picker dialog is built once with picPicker as its listener, then shown again
                // on later taps.
                if (picPickDialog == null){
                    picPickDialog = new PicPickDialog(this);
                    picPickDialog.setIPicPicker(picPicker);
                }
                DialogUtils.showDialog(picPickDialog);
                break;
        }
    }

    private void showCategoryDialog() {
        // The dialog and its list are built only on the first tap, so a config that loads later
        // changes neither.
        if (categoryDialog == null) {
            Config config = QuaneNixApplication.getInstance().getConfig();
            // Without a config there is no list to pick from, and the tap does nothing.
            if (config == null) return;
            categoryDialog = new PrSetDialog(this);
            categoryDialog.setListData(config.getMission_config());
            categoryDialog.setTitle("请选择题目所属分类");
            categoryDialog.setTip("提交的问题要与所选类型一致");
            categoryDialog.setOnItemClickListener(new TextLineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    categoryDialog.dismiss();
                    // Storing the position before setCategory keeps the submitted id and the shown
                    // label in step.
                    categoryId = position;
                    setCategory(position);
                }
            });
        }
        DialogUtils.showDialog(categoryDialog);
    }

    /************ 从相机拍一张照片   ***************/
    @PermissionSuccess(requestCode = 200)
    public void doSuccess() {
        // Runs when the camera permission asked for in onTakePic is granted, and the request code
        // 200 must match there; the file returned here is what onActivityResult later reads for a
        // camera result.
        ToastUtils.showToast("拍照");
        imageFile = ImagePicker.captureImage(this);
    }

    @PermissionFail(requestCode = 200)
    public void doFailed() {
        // With the permission denied no capture starts, so imageFile keeps its earlier value.
        ToastUtils.showToast(this, "你需要开启拍照权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture leaves the current image and upload as they were.
        if (resultCode != RESULT_OK) return;
        // Only results with code 102 replace imageFile from the crop data; any other code keeps
        // the file already set by doSuccess.
        if (requestCode == 102) {
            imageFile = ImagePicker.getCroppedFile(this, data);
        }
        if (imageFile == null) return;
        // 超过5MB的图片先压缩再上传
        final Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
        // The limit is 5 * 1024 * 1024 = 5,242,880, compared with the size BitmapUtil reports for
        // the decoded bitmap.
        long size = BitmapUtil.getSize(bitmap);
        if (size > 5 * 1024 * 1024) {
            showLoading("图片压缩中...");
            // The uptimeMillis suffix gives each compressed copy its own name, so a second image
            // in one session does not overwrite the first.
            final String compressedPath = FileUtils.storagePath + "/wanzi/_head" + SystemClock.uptimeMillis() + ".jpg";
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The bitmap is recycled only after saving, and the message to the handler
                        // carries the new path rather than imageFile's.
                        FileUtils.saveBitmap(bitmap, compressedPath, 4096);
                        bitmap.recycle();
                        handler.sendMessage(handler.obtainMessage(3, compressedPath));
                    } catch (IOException e) {
                        // If saving fails, only the stack trace is printed and no upload message
                        // is sent.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // A bitmap at or under the limit is uploaded from its own file without a copy.
            handler.sendMessage(handler.obtainMessage(3, imageFile.getPath()));
        }
    }

    @Override
    protected void onHandleMessage(Message message) {
        super.onHandleMessage(message);

        // Code 3 is the one onActivityResult uses for both the compressed and the direct path.
        if (message.what == 3) {
            showLoading("上传中...");
            String path = (String) message.obj;
            // The message object is always a file path string, and the result arrives in
            // uploadCallback.
            ImageUploadHelper.uploadImage(path, uploadCallback);
        }
    }

    private ImageUploadHelper.ImageUploadCallback uploadCallback = new ImageUploadHelper.ImageUploadCallback() {
        @Override
        public void onSuccess(String url) {
            // Setting this URL is what lets the picture tab pass the submit check.
            uploadedUrl = url;
            ToastUtils.showToast(SubmitQuestionActivity.this, "提交成功");
            // The preview is drawn from imageFile, so after compression it shows the original
            // picture, not the uploaded copy.
            mIvImg.setImageDrawable(Drawable.createFromPath(imageFile.getPath()));
            dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            // A failed upload leaves uploadedUrl at its previous value, which may still hold an
            // earlier successful upload.
            dismissLoading();
        }
    };

    private PicPickDialog.IPicPicker picPicker = new PicPickDialog.IPicPicker() {
        @Override
        public void onTakePic() {
            // Code 200 ties this request to the doSuccess and doFailed handlers.
            PermissionGen.with(SubmitQuestionActivity.this)
                    .addRequestCode(200)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
        }

        @Override
        public void onChoosePic() {
            // The chosen image comes back through onActivityResult.
            ImagePicker.pickImage(SubmitQuestionActivity.this);
        }
    };

}
