/*
 * Profile editing screen built around ProfilePresenter, which loads and updates data and answers
 * through the PhotoListView callbacks. Every field edit changes the held UserModel and sends the
 * whole object to updateUserInfo, then onUserUpdated refreshes the labels. Photo editing uses the
 * shared photoIndex, which a slot click sets. The selected slot then drives the action dialog, the
 * camera or gallery and crop chain in onActivityResult, the upload, and the slot that shows the
 * result. Tags are rebuilt in a flow layout, and each tag opens a delete dialog that goes through
 * the presenter.
 */
package com.quanenix.play.ui.activity;

import android.Manifest;
import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.interfs.GameStateListener;
import com.quanenix.play.model.MyPhotoModel;
import com.quanenix.play.model.UploadBean;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.presenter.ProfilePresenter;
import com.quanenix.play.service.IdImageUploadHelper;
import com.quanenix.play.ui.view.EditHobbyDialog;
import com.quanenix.play.ui.view.EditSexDialog;
import com.quanenix.play.ui.view.EditTextDialog;
import com.quanenix.play.ui.view.FlowLayout;
import com.quanenix.play.ui.view.MineItemView;
import com.quanenix.play.ui.view.PhotoAddItem;
import com.quanenix.play.ui.view.PhotoSetDialog;
import com.quanenix.play.utils.AreaPickerDialog;
import com.quanenix.play.utils.ImagePicker;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.view.PhotoListView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class EditInfoActivity_new extends BaseActivity implements View.OnClickListener, PhotoListView, AreaPickerDialog.OnAreaSelectedListener {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.edit_nickname_item)
    MineItemView mEditNicknameItem;
    @BindView(R.id.edit_sex_item)
    MineItemView mEditSexItem;
    @BindView(R.id.edit_birth_item)
    MineItemView mEditBirthItem;
    @BindView(R.id.edit_area_item)
    MineItemView mEditAreaItem;
    @BindView(R.id.edit_sign_item)
    MineItemView mEditSignItem;
    @BindView(R.id.edit_hobby_item)
    MineItemView mEditHobbyItem;
    /**
     * Backgrounds cycle by tag position modulo 3. For example, tags 0 and 3 get tag_1, and tag 4
     * gets tag_2.
     */
    private int[] tagDrawables = {R.drawable.tag_1, R.drawable.tag_2, R.drawable.tag_3};

    /**
     * 头像
     */
    @BindView(R.id.photo_1)
    PhotoAddItem mPhoto1;
    @BindView(R.id.photo_2)
    PhotoAddItem mPhoto2;
    @BindView(R.id.photo_3)
    PhotoAddItem mPhoto3;
    @BindView(R.id.photo_4)
    PhotoAddItem mPhoto4;
    @BindView(R.id.photo_5)
    PhotoAddItem mPhoto5;
    @BindView(R.id.photo_6)
    PhotoAddItem mPhoto6;
    @BindView(R.id.fl_hobby_tag)
    FlowLayout mFlHobbyTag;
    @BindView(R.id.scroll_View)
    ScrollView mScrollView;
    /**
     * 正在编辑的照片的位置，用于知道修改的是哪张照片
     */
    private int photoIndex = -1;
    /**
     * 当前的用户
     */
    private UserModel user;
    /**
     * Attached in initPresenter and detached in onDestroy.
     */
    private ProfilePresenter presenter;

    /**
     * 出生日期
     */
    private Date birthday;
    /**
     * 用于将日期转换为字符串,将字符串转换为日期
     */
    private SimpleDateFormat dateFormat;
    private TimePickerView birthPicker;
    private AreaPickerDialog areaPicker;
    private EditHobbyDialog hobbyDialog;
    /**
     * Created on first use and then reused. Its default text is set only at creation, from the
     * user as it was at that moment.
     */
    private EditTextDialog nicknameDialog;
    private EditTextDialog signDialog;
    /**
     * 当前选择的地区(如果用户选择了省或者市，在重新打开选择时保留当前状态)
     */
    private String province;
    private String city;
    /**
     * Set by doSuccess when the camera starts and replaced in case 102. After a successful upload,
     * this file is what the edited slot displays.
     */
    private File photoFile;
    private LayoutTransition layoutTransition;
    /**
     * Kept in step with the children of mFlHobbyTag by showTags. removeTag searches it.
     */
    private List<TextView> tagViews = new ArrayList<>();
    /**
     * Set when a delete is confirmed and read back by removeTag when the presenter answers.
     */
    private String selectedTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info_new);
        ButterKnife.bind(this);
        setDefaultReturnListener();
        setTitleText("编辑个人资料");
        initHobbyItem();
        // Runs after binding, because it starts the user load whose callbacks write into the bound
        // views.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ProfilePresenter();
        presenter.attach(this);
        // Uses the device zone, the same zone as the picker's Calendar, so a birthday string
        // round-trips to the same date. "2000-01-01" parses to local midnight and formats back to "2000-01-01".
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getDefault());

        presenter.loadUserInfo();
        // Created after loadUserInfo is requested. onClick checks it for null before use.
        areaPicker = new AreaPickerDialog(this);

    }

    private void initHobbyItem() {
        mEditHobbyItem.setRightText("编辑我的标签");
    }

    @Override
    @OnClick({R.id.photo_6, R.id.photo_1, R.id.photo_2, R.id.photo_3, R.id.photo_4, R.id.photo_5, R.id.edit_nickname_item, R.id.edit_sex_item, R.id.edit_birth_item, R.id.edit_sign_item, R.id.edit_hobby_item, R.id.edit_area_item})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_nickname_item:
                if (nicknameDialog == null) {
                    nicknameDialog = new EditTextDialog(this, new EditTextDialog.OptListener() {
                        @Override
                        public void confirm(String text) {
                            // The nickname dialog closes as soon as the user confirms. The sign
                            // dialog instead stays open until onUserUpdated.
                            nicknameDialog.dismiss();
                            // user stays null until showUser runs, so edits made before then are
                            // dropped.
                            if(user!=null){
                                user.setNickname(text);
                                presenter.updateUserInfo(user);
                            }
                        }
                    });
                    nicknameDialog.setTitle("修改昵称");
                    nicknameDialog.setEtHint("请输入昵称");
                    nicknameDialog.setDefText(user == null ? "" : user.getNickname());
                    nicknameDialog.setLimitLength(14);
                }
                nicknameDialog.show();
                break;

            case R.id.edit_sex_item:
                new EditSexDialog(this, new EditSexDialog.OptListener() {
                    @Override
                    public void changeSex(int sex) {
                        if(user!=null){
                            user.setSex(sex);
                            presenter.updateUserInfo(user);
                        }
                    }
                }).show();
                break;

            case R.id.edit_birth_item:
                showBirthPicker();
                break;

            case R.id.edit_area_item:
                if (areaPicker != null) {
                    areaPicker.show(province, city, this);
                }
                break;

            case R.id.edit_sign_item:
                if (signDialog == null) {
                    signDialog = new EditTextDialog(this, new EditTextDialog.OptListener() {
                        @Override
                        public void confirm(String text) {
                            if(user!=null){
                                user.setUser_sign(text);
                                presenter.updateUserInfo(user);
                            }
                        }
                    });
                    signDialog.setTitle("修改个性签名");
                    signDialog.setEtHint("请输入个性签名");
                    signDialog.setDefText(user == null ? "" : user.getUser_sign());
                    signDialog.setLimitLength(100);
                }
                signDialog.show();
                break;

            case R.id.edit_hobby_item:

                // Fetches the tag list first. The presenter answers through showHobbyDialog.
                presenter.loadTags();

                break;


            case R.id.photo_1:
                // The slot number, 1 to 6, is kept so the later dialog, upload, delete and reload
                // all act on this slot.
                photoIndex = 1;
                showPhotoDialog();
                break;

            case R.id.photo_2:
                photoIndex = 2;
                showPhotoDialog();
                break;

            case R.id.photo_3:
                photoIndex = 3;
                showPhotoDialog();
                break;

            case R.id.photo_4:
                photoIndex = 4;
                showPhotoDialog();
                break;

            case R.id.photo_5:
                photoIndex = 5;
                showPhotoDialog();
                break;

            case R.id.photo_6:
                photoIndex = 6;
                showPhotoDialog();
                break;

        }
    }

    /**
     * 用户选择了地址
     *
     * @param province 用户选择的省（或直辖市）
     * @param city     用户选择的市（或区）
     */
    @Override
    public void onAreaSelected(String province, String city) {
        if(user!=null){
            // Stored as "province|city", the same format showUser splits.
            user.setAddr(province+"|"+city);
            presenter.updateUserInfo(user);
        }
        // The label updates even when user is null. For example, "A","B" shows "AB", while equal
        // names show once.
        mEditAreaItem.setRightText(province.equals(city) ? province : province + city);
    }


    /**
     * 点击具体的条目后弹出生日选择控件，选择后完成编辑
     */
    private void showBirthPicker() {

        // The picker opens at the known birthday if there is one, otherwise at the current time.
        Calendar calendar = Calendar.getInstance();
        if (birthday != null) {
            calendar.clear();
            calendar.setTime(birthday);
        }
        // A new picker is built on every open, so it always starts from the latest birthday.
        birthPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatted with the device-zone format so the saved string matches what showUser
                // parses.
                String birthdayStr = dateFormat.format(date);
                if(user!=null){
                    user.setBirthday(birthdayStr);
                    presenter.updateUserInfo(user);
                }
            }
        }).setLayoutRes(R.layout.dialog_edit_birth, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView mTvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                TextView mTvCancle = (TextView) v.findViewById(R.id.tv_cancle);
                mTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the wheel's date before the picker is
                        // dismissed.
                        birthPicker.returnData();
                        birthPicker.dismiss();
                    }
                });
                mTvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthPicker.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(true).setType(new boolean[]{true, true, true, false, false, false}).setDate(calendar).isCyclic(true).isCenterLabel(false).build();
        birthPicker.show();

    }

    /**
     * 上传照片
     */
    private void showPhotoDialog() {

        // Stops before any dialog is shown unless external storage is mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showToast(this, "请检查你的外部存储设备");
            return;
        }

        PhotoSetDialog photoDialog = new PhotoSetDialog(this, photoListener);
        // 第一张图或尚无照片时隐藏其他选项
        if (photoIndex == 1 || !getPhotoItem(photoIndex).isHasPhoto()) {
            photoDialog.hidenOther();
        }
        photoDialog.show();

    }

    /**
     * Maps the photo dialog's choices. onOpen takes a picture, onClose picks from the album,
     * onTimeout deletes the photo at photoIndex, and onReset asks the presenter to reload photos
     * for photoIndex.
     */
    private GameStateListener photoListener = new GameStateListener() {
        @Override
        public void onOpen() {// 拍照
            // Request code 200 must match the @PermissionSuccess and @PermissionFail handlers
            // below.
            PermissionGen.with(EditInfoActivity_new.this).addRequestCode(200).permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request();

        }

        @Override
        public void onClose() {// 从相册中选择
            ImagePicker.pickImage(EditInfoActivity_new.this);
        }

        @Override
        public void onTimeout() {

            presenter.deletePhoto(photoIndex);
        }

        @Override
        public void onReset() {
            presenter.loadPhotos(photoIndex);
        }
    };

    /**
     * 申请拍照权限成功
     */
    @PermissionSuccess(requestCode = 200)
    public void doSuccess() {
        // Keeps the file the camera writes to, so case 101 can crop it.
        photoFile = ImagePicker.captureImage(this);
    }

    @PermissionFail(requestCode = 200)
    public void doFailed() {
        ToastUtils.showToast(this, "你需要开启拍照权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result that is not OK returns before the super call.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Each code continues the chain. 101 crops the captured file, 102 resolves the picked
        // image into photoFile and crops it, and 103 uploads the cropped image.
        switch (requestCode) {
            case 101:

                if (photoFile != null) {
                    ImagePicker.cropImage(this, photoFile);
                }

                break;
            case 102:

                this.photoFile = ImagePicker.getCroppedFile(this, data);
                if (photoFile != null) {
                    ImagePicker.cropImage(this, photoFile);
                }

                break;

            case 103:

                String path = data.getStringExtra("image-path");
                // A crop result without "image-path" returns early, also before the super call.
                if (path == null)
                    return;

                // The upload is tagged with the current slot. The loading indicator stays up until
                // either callback hides it.
                IdImageUploadHelper.uploadImageWithId(path, photoIndex, uploadListener);
                showLoading("上传中...");

                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 图片上传成功或失败的回调
     */
    private IdImageUploadHelper.IdImageUploadCallback uploadListener = new IdImageUploadHelper.IdImageUploadCallback() {

        @Override
        public void onSuccess(Object o) {
            ToastUtils.showToast("上传成功");
            UploadBean uploadBean = (UploadBean) o;
            // Each returned photo goes through updateHead, but only place 1 changes anything. The
            // slot then shows the local photoFile, not a returned URL.
            List<UploadBean.photoBean> photos = uploadBean.getPhotos();
            for (int i = 0; i < photos.size(); i++) {
                updateHead(photos.get(i).getPlace(), photos.get(i).getUrl());
            }
            getPhotoItem(photoIndex).setIvPhoto(photoFile);
            dismissLoading();
        }

        @Override
        public void onFailure(String reason) {
            // A failure only hides the loading indicator, with no message to the user.
            dismissLoading();
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionGen so it can call the request-code-200 handler.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();

    }


    @Override
    public void clearPhotoSlot() {
        // Clears whichever slot photoIndex names at the time this callback arrives.
        getPhotoItem(photoIndex).clearPhoto();
    }


    @Override
    public void onPhotosLoaded(List<MyPhotoModel> list) {
        // Expects a non-empty list. Its first URL goes into slot 1 and, through updateHead,
        // becomes the user's head.
        mPhoto1.setIvPhoto(list.get(0).url);
        getPhotoItem(photoIndex).setIvPhoto(photoUrl);
        updateHead(1, list.get(0).url);
        photoUrl = list.get(0).url;
    }

    /**
     * The current head URL. It is set by showPhotos, updateHead and onPhotosLoaded.
     */
    private String photoUrl;

    /**
     * Only place 1 acts. It writes the URL into user and publishes user app-wide, which requires
     * user to be loaded.
     */
    public void updateHead(int place, String url) {
        switch (place){
            case 1:    //如果是修改头像
                user.setHead(url);
                photoUrl = url;
                QuaneNixApplication.getInstance().setUser(user);
                break;
        }
    }

    @Override
    public void showUser(UserModel user) {

        // A null user leaves all current state and labels unchanged.
        if (user == null)
            return;

        this.user = user;
        QuaneNixApplication.getInstance().setUser(this.user);

        mEditNicknameItem.setRightText(user.getNickname());

        // Sex 1 shows 男, and any other value shows 女.
        mEditSexItem.setRightText(user.getSex() == 1 ? "男" : "女");
        mEditBirthItem.setRightText(user.getBirthday());
        mEditSignItem.setRightText(user.getUser_sign());

        if (!TextUtils.isEmpty(user.getAddr())) {
            // The stored area must contain "|". For example, "A|B" gives province "A" and city
            // "B", and the picker reopens there.
            province = user.getAddr().split("\\|")[0];
            city = user.getAddr().split("\\|")[1];
            mEditAreaItem.setRightText(province.equals(city) ? province : province + city);
        }


        // If parsing fails, birthday keeps its earlier value, or stays null, so the picker falls
        // back accordingly.
        try {
            birthday = dateFormat.parse(this.user.getBirthday());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Photos and tags are redrawn only here, not in onUserUpdated.
        showPhotos(user.getPhotos());
        showTags(user.getTags());
    }

    @Override
    public void onUserUpdated(UserModel user) {
        // The sign dialog closes only once the update has come back.
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }

        this.user = user;
        QuaneNixApplication.getInstance().setUser(this.user);

        mEditNicknameItem.setRightText(user.getNickname());

        mEditSexItem.setRightText(user.getSex() == 1 ? "男" : "女");
        mEditBirthItem.setRightText(user.getBirthday());
        mEditSignItem.setRightText(user.getUser_sign());
        try {
            birthday = dateFormat.parse(this.user.getBirthday());
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showHobbyDialog(List<String> tags) {
        // A new dialog is built each time with the current tags preselected. A false flag from
        // either callback sends nothing.
        hobbyDialog = new EditHobbyDialog(this, new EditHobbyDialog.optTagListener() {
            @Override
            public void createNewTag(boolean doCreate, String tagName) {
                if (doCreate) {
                    presenter.createTag(tagName);
                }
            }

            @Override
            public void addTag(boolean doAdd, String tagName) {
                if (doAdd) {
                    presenter.saveTags(tagName);
                }
            }

        });
        hobbyDialog.setSelectTags(tags);
        hobbyDialog.show();
    }

    @Override
    public void removeTag(List<String> tags) {
        // Matches views by their text, so every tag view whose name equals selectedTag is removed.
        for (TextView item : tagViews) {
            if (item.getText().toString().equals(selectedTag)) {
                mFlHobbyTag.removeView(item);
            }
        }
    }

    private void showPhotos(List<MyPhotoModel> photoModels) {
        // The first photo in the list is taken as the head URL.
        if (!photoModels.isEmpty()) {
            photoUrl = photoModels.get(0).url;
        }
        for (MyPhotoModel photoItem : photoModels) {
            String url = photoItem.url;
            // Each place must be 1 to 6, because getPhotoItem returns null for anything else.
            getPhotoItem(photoItem.place).setIvPhoto(url);
        }
    }

    /**
     * Maps slots 1 to 6 to their views and returns null otherwise. Callers use the result
     * directly, so the index must be in range.
     */
    public PhotoAddItem getPhotoItem(int index) {
        switch (index) {
            case 1:
                return mPhoto1;

            case 2:
                return mPhoto2;

            case 3:
                return mPhoto3;

            case 4:
                return mPhoto4;

            case 5:
                return mPhoto5;

            case 6:
                return mPhoto6;

            default:
                return null;
        }
    }

    @Override
    public void showTags(List<String> tags) {
        // The hobby dialog stays open until a fresh tag list arrives here.
        if (hobbyDialog != null && hobbyDialog.isShowing()) {
            hobbyDialog.dismiss();
        }
        layoutTransition = new LayoutTransition();
        // The same transition object is set on the layout before each add, so tag additions and
        // removals animate.
        layoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, layoutTransition.getAnimator(LayoutTransition.CHANGE_DISAPPEARING));
        // The layout is rebuilt from scratch, and tagViews is cleared along with it so both stay
        // in step.
        mFlHobbyTag.removeAllViews();
        tagViews.clear();

        for (int i = 0; i < tags.size(); i++) {
            final TextView textView = new TextView(this);
            textView.setTextAppearance(this, R.style.text_flag_02);
            textView.setText(tags.get(i));
            textView.setBackgroundResource(tagDrawables[i % 3]);
            mFlHobbyTag.setLayoutTransition(layoutTransition);
            tagViews.add(textView);
            mFlHobbyTag.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @TargetApi(21)
                @Override
                public void onClick(View v) {
                    // Confirming the delete only records selectedTag and asks the presenter. The
                    // view itself is removed later, in removeTag.
                    View dialogView = LayoutInflater.from(EditInfoActivity_new.this).inflate(R.layout.dialog_del_tag, null);
                    final Dialog dialog = new Dialog(EditInfoActivity_new.this, R.style.dialog);
                    dialog.setContentView(dialogView);
                    LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.ll_del);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedTag = textView.getText().toString();
                            presenter.deleteTag(selectedTag);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });
        }
        // Scrolls to the bottom after the rebuild.
        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);

    }
}
