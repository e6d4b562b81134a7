/*
 * Lets the user pick interest tags from the current user model's default list, each shown as a
 * CheckBox, or open an EditTextDialog to create a new one. On confirm the checked labels are
 * joined with commas and passed to the optTagListener. On add-tag this dialog closes first, and
 * the new label arrives through createNewTag. setSelectTags checks the boxes of labels already
 * chosen and works only after construction has created the boxes.
 */
package com.quanenix.play.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.utils.ScreenUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class EditHobbyDialog extends Dialog {
    @BindView(R.id.tv_add_tag)
    TextView mTvAddTag;
    @BindView(R.id.tag_group)
    LinearLayout mTagGroup;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;

    /**
     * Holds one box per default tag, in list order; addTags and setSelectTags both walk it.
     */
    private List<CheckBox> tagChecks = new ArrayList<>();
    private EditTextDialog mEditTagDialog;
    private optTagListener mOptTagListener;

    public EditHobbyDialog(Context context, optTagListener optTagListener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_edit_hobby);
        ButterKnife.bind(this);
        this.mOptTagListener = optTagListener;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attrs = getWindow()
                .getAttributes();
        attrs.width = (int) (ScreenUtils.screenWidth * 0.85);
        initView();

    }

    private void initView() {
        List<String> default_tags = QuaneNixApplication.getInstance().getUserModel().getDefault_tags();
        // With no default tags the group stays empty, and confirming passes an empty string.
        if (default_tags == null){

            return;
        }
        for (int i = 0; i < default_tags.size(); i++) {
            CheckBox child = new CheckBox(getContext());
            child.setButtonDrawable(R.drawable.rb_sex_selector);
            child.setText(default_tags.get(i));
            child.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.px_16), 0, 0, 0);
            child.setTextSize(16);
            child.setTextColor(Color.parseColor("#333333"));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_32);
            mTagGroup.addView(child, layoutParams);
            tagChecks.add(child);

        }
    }

    @OnClick({R.id.tv_add_tag, R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_tag:
                // This dialog is dismissed before the text dialog appears, so the two are never on
                // screen together.
                dismiss();
                mEditTagDialog = new EditTextDialog(getContext(), new EditTextDialog.OptListener() {
                    @Override
                    public void confirm(String content) {
                        // The text dialog closes itself here; the listener receives isClose true
                        // with the typed label.
                        mEditTagDialog.dismiss();
                        if (mOptTagListener != null) {
                            mOptTagListener.createNewTag(true,content);
                        }
                    }
                });
                mEditTagDialog.setTitle("创建我的兴趣标签");
                mEditTagDialog.setEtHint("请输入标签");
                mEditTagDialog.setLimitLength(14);
                mEditTagDialog.show();
                break;

            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mOptTagListener != null) {
                    // Confirm does not dismiss this dialog itself; closing is left to the
                    // listener, which receives isClose true.
                    mOptTagListener.addTag(true,addTags());
                }
                break;
        }
    }

    /**
     * Joins the text of each checked box with commas and drops the trailing comma. Checking "A"
     * and "B" builds "A,B," (length 4) and returns "A,B"; with nothing checked it returns "".
     */
    private String addTags() {
        StringBuilder builder = new StringBuilder();
        for (CheckBox item : tagChecks){
            if (item.isChecked()){
                builder.append(item.getText()+",");
            }
        }
       int length = builder.toString().length();
        if (length > 0){
            return builder.toString().substring(0,length -1);
        }
        return "";
    }


    @Override
    public void show() {
        // The root slides in from 300 px to the right over 400 ms while fading in over 600 ms; the
        // animation starts just before the dialog is shown.
        AnimatorSet enter = new AnimatorSet();
        ObjectAnimator va = ObjectAnimator.ofFloat(mLlRoot, "translationX", 300.0f, 0.0f).setDuration(400);
        ObjectAnimator va1 = ObjectAnimator.ofFloat(mLlRoot, "alpha", 0.0f, 1.0f).setDuration(600);
        enter.playTogether(va, va1);
        enter.start();
        super.show();
    }


    public interface optTagListener{
        void addTag(boolean isClose,String labels);
        void createNewTag(boolean isClose,String label);
    }

    public void setSelectTags(List<String> tags) {
        if (tags != null && tags.size() > 0){
            for (String item : tags){
                for (CheckBox check : tagChecks){
                    // Matching is by exact text, and every box with equal text is checked; labels
                    // not in the default list are ignored, and no box is ever unchecked here.
                    if (check.getText().equals(item)){
                        check.setChecked(true);
                    }
                }
            }
        }
    }
}
