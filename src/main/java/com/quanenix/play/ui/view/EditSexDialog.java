/*
 * Lets the user switch between male and female, starting from the sex stored in the current user
 * model, where the code treats 1 as male and 2 as female. Confirm closes the dialog and calls
 * OptListener.changeSex with the new value only when check finds a change; cancel closes without a
 * callback.
 */
package com.quanenix.play.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class EditSexDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.sex_male_rb)
    RadioButton mSexMaleRb;
    @BindView(R.id.sex_female_rb)
    RadioButton mSexFemaleRb;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private OptListener mOptListener;
    /**
     * Read once at construction; later changes to the user model are not reflected.
     */
    private int sex;

    public EditSexDialog(Context context, OptListener optListener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_edit_sex);
        ButterKnife.bind(this);
        this.mOptListener = optListener;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attrs = getWindow()
                .getAttributes();
        attrs.width = (int) (ScreenUtils.screenWidth * 0.85);
        sex = QuaneNixApplication.getInstance().getUserModel().getSex();
        initView();
    }

    private void initView() {
        // Any stored value other than 1 or 2 leaves both buttons unchecked.
        mSexMaleRb.setChecked(sex == 1);
        mSexFemaleRb.setChecked(sex == 2);
    }

    private int mNewSex;

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Uses cancel rather than dismiss, so a cancel listener, if set, also runs.
                cancel();
                break;

            case R.id.tv_confirm:
                // The dialog closes before validation, so an unchanged choice still closes it and
                // only shows a toast.
                dismiss();
                if (check()) {
                    if (mOptListener != null) {
                        mOptListener.changeSex(mNewSex);
                    }
                }
                break;
        }
    }

    private boolean check(){
        // Any state where male is unchecked counts as 2; for example, a stored 0 with nothing
        // picked gives 2, which differs and is reported.
        mNewSex = mSexMaleRb.isChecked() ? 1 : 2;
        if (mNewSex == sex){
            ToastUtils.showToast("您未做任何修改");
            return false;
        }
        return true;

    }



    @Override
    public void show() {
        AnimatorSet enter = new AnimatorSet();
        ObjectAnimator va = ObjectAnimator.ofFloat(mLlRoot, "translationX", 300.0f, 0.0f).setDuration(400);
        ObjectAnimator va1 = ObjectAnimator.ofFloat(mLlRoot, "alpha", 0.0f, 1.0f).setDuration(600);
        enter.playTogether(va, va1);
        enter.start();
        super.show();
    }

    public interface OptListener {
        void changeSex(int sex);

    }
}
