/*
 * Lets the user report another user: choose one reason from a list taken from the application
 * config, add text and optionally attach an image, then submit. The chosen reason index lives in
 * selectedOption, and the attached image ends up in imagePath as the URL returned by the upload,
 * not a local path. An image goes through ImagePicker, onActivityResult, an optional background
 * compression step, and a handler message with what 103 that starts the upload; the upload
 * callback then stores the URL and shows a preview.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.ReportUser;
import com.quanenix.play.model.TextWatcherModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.service.ImageUploadHelper;
import com.quanenix.play.utils.BitmapUtil;
import com.quanenix.play.utils.FileUtils;
import com.quanenix.play.utils.ImagePicker;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 举报用户
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.rlv_options)
    RecyclerView mRlvOptions;
    @BindView(R.id.et_explain)
    EditText mEtExplain;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    /**
     * Reported user's ID from the "UID" launch extra, 0 if it is missing.
     */
    private int userId;
    /**
     * Index into the option list, -1 until a reason is tapped; submission is refused while it is
     * -1.
     */
    private int selectedOption = -1;
    /**
     * Uploaded image URL; stays empty until an upload succeeds and is sent as it stands.
     */
    private String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        initHandler();
        initViews();
        loadOptions();
    }

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("UID", userId);
        context.startActivity(intent);
    }

    private void loadOptions() {
        userId = getIntent().getIntExtra("UID", 0);
        List<String> options = QuaneNixApplication.getInstance().getConfig().getReport_option();
        mRlvOptions.setLayoutManager(new LinearLayoutManager(this));
        mRlvOptions.setAdapter(new CommonAdapter<String>(this, R.layout.item_report_options, options) {

            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                bindOption(holder, item, position);
            }

            protected void bindOption(ViewHolder holder, String item, final int position) {
                holder.setText(R.id.tv_option, item);
                TextView tvOption = (TextView) holder.getView(R.id.tv_option);
                View view = holder.getView(R.id.view);
                // Each row's selected state is rebuilt from selectedOption on every bind, so
                // selection survives view recycling; row 0 hides its divider view so only the rows
                // below the first show one.
                tvOption.setSelected(position == selectedOption);
                view.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the tapped row and rebinds the whole list so the earlier
                        // selection is cleared.
                        selectedOption = position;
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void initViews() {
        setTitleText("举报");
        setDefaultReturnListener();
        mEtExplain.addTextChangedListener(new TextWatcherModel(mEtExplain, 200).getTextWatcher());
    }

    @OnClick({R.id.btn_confirm, R.id.iv_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (selectedOption == -1) {
                    ToastUtils.showToast("请选择举报理由");
                } else {
                    submitReport();
                }
                break;
            case R.id.iv_pic:
                ImagePicker.pickImage(this);
                break;
        }
    }

    private void submitReport() {
        // Sends the reason as a 1-based string (index 2 becomes "3"), the user ID, the explanation
        // text and imagePath, which is empty when no image was attached. On success the server's
        // info message is shown and the screen closes; on failure the message is shown and the
        // form stays.
        new ReportUser(new ResultListener() {
            @Override
            public void onSuccess(Response result) {
                ToastUtils.showToast(result.getInfo());
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(message);
            }
        }).post(String.valueOf(selectedOption + 1), String.valueOf(userId), mEtExplain.getText().toString(), imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, and only request code 102 is handled.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // picked image returned by ImagePicker
            case 102:
                handleImageResult(data);
                break;
        }
    }

    private void handleImageResult(Intent data) {
        File file = ImagePicker.getCroppedFile(this, data);
        // The extension check is case-sensitive, so a file ending in ".JPG" is turned away here.
        if (!(file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".jpeg"))) {
            ToastUtils.showToast("很抱歉，暂不支持本格式图片上传");
            return;
        }
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // Bitmaps above 5 × 1024 × 1024 = 5 242 880 bytes are written to a new JPEG on a
        // background task before upload; smaller ones are uploaded from the cropped file directly.
        // Both paths reach uploadImage through the same handler message.
        if (BitmapUtil.getBitmapSize(bitmap) > 5 * 1024 * 1024) {
            showLoading("图片压缩中...");
            // uptimeMillis in the name gives each compressed copy its own file.
            final String savePath = FileUtils.basePath + "/wanzi/_head" + SystemClock.uptimeMillis() + ".jpg";
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileUtils.saveBitmap(bitmap, savePath, 4096);
                        // The bitmap is recycled only after saveBitmap has written it, since that
                        // call still reads it.
                        bitmap.recycle();
                        handler.sendMessage(handler.obtainMessage(103, savePath));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            handler.sendMessage(handler.obtainMessage(103, file.getAbsolutePath()));
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // image ready for upload
        if (msg.what == 103) {
            // Local path to upload; this variable shadows the imagePath field, which receives the
            // remote URL only in uploadCallback.
            String imagePath = (String) msg.obj;
            uploadImage(imagePath);
        }
    }

    private void uploadImage(String imagePath) {
        showLoading("上传中...");
        ImageUploadHelper.uploadImage(imagePath, uploadCallback);
    }

    private ImageUploadHelper.ImageUploadCallback uploadCallback = new ImageUploadHelper.ImageUploadCallback() {
        @Override
        public void onSuccess(String imageUrl) {
            dismissLoading();
            // Replaces any earlier upload, so only the most recent image is submitted.
            imagePath = imageUrl;
            Glide.with(ReportActivity.this).load(imageUrl).into(mIvPic);
        }

        @Override
        public void onFailure(String message) {
            // imagePath keeps its previous value, so a failed upload leaves an earlier URL or the
            // empty string in place.
            dismissLoading();
        }
    };

}
