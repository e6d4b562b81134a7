/*
 * Lets the user edit a receiver's name, phone, area and detail address. A draft is restored from
 * preferences when the screen opens and written back when it is destroyed. Each preference key is
 * the logged-in user id followed by a field suffix, and the area is kept as "province|city". On
 * confirm, the four fields are validated and two requests run in sequence. Both requests report to
 * one shared callback, and the pendingAction field tells the callback which request has answered.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.DeliverWawa;
import com.quanenix.play.controller.request.EditWawaAddress;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.view.FixedEdittext;
import com.quanenix.play.utils.AreaPickerDialog;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;

public class EditAddressActivity extends BaseActivity implements AreaPickerDialog.OnAreaSelectedListener {

    /**
     * 名字
     */
    @BindView(R.id.fet_name)
    FixedEdittext mFetName;
    /**
     * 电话
     */
    @BindView(R.id.fet_phone)
    FixedEdittext mFetPhone;
    /**
     * 详细地址
     */
    @BindView(R.id.fet_detail_area)
    FixedEdittext mFetDetailArea;
    /**
     * 所在地区
     */
    @BindView(R.id.tv_area)
    TextView mTvArea;

    /**
     * Created in onCreate after restoreAddress. It is reopened with the current province and city
     * so the previous selection is kept.
     */
    private AreaPickerDialog areaPicker;

    /**
     * 收货人姓名
     */
    private String receiverName;

    /**
     * 地址id
     */
    private String addressId;

    /**
     * 收货人手机号
     */
    private String receiverPhone;

    /**
     * 所在地区，省份|城市
     */
    private String receiverArea;

    /**
     * 详细地址
     */
    private String receiverDetail;

    /**
     * 当前选择的地区(如果用户选择了省或者市，在重新打开选择时保留当前状态)
     */
    private String province;
    /**
     * Set together with province by restoreAddress or onAreaSelected. Both stay null until an area
     * is known, and they are passed as such to the picker.
     */
    private String city;

    /**
     * 当前执行的操作
     */
    private int pendingAction = 0;

    /**
     * One listener serves both requests. When pendingAction is 1, the address save succeeded and
     * the second request starts. When it is 2, the flow ends and the screen closes. Any other
     * value does nothing.
     */
    ResultListener<String> saveCallback = new ResultListener<String>() {
        @Override
        public void onSuccess(Response<String> response) {

            if (pendingAction == 1) {
                // 地址保存成功后继续下一步请求
                setDefaultAddress();

            } else if (pendingAction == 2) {
                EventBusHelper.post(4011);
                finish();
            }

        }

        @Override
        public void onFailure(int errCode, String message) {
            // A failure at either stage only shows the server message. The screen and its inputs
            // stay as they were, so confirming again restarts from stage 1.
            ToastUtils.showToast(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because restoreAddress writes into the bound views.
        restoreAddress();

        areaPicker = new AreaPickerDialog(this);

    }

    /**
     * Reads the "id" extra and four per-user preference keys. For example, user id "42" gives the
     * key "42receiver_name". receiverArea keeps the stored string even when it does not split into
     * exactly two parts, so the area check at confirm accepts it.
     */
    private void restoreAddress() {

        addressId = getIntent().getStringExtra("id");

        String name = PrefsUtils.getString(LoginManager.getUserId()+"receiver_name");
        String phone = PrefsUtils.getString(LoginManager.getUserId()+"receiver_phone");
        receiverArea = PrefsUtils.getString(LoginManager.getUserId()+"receiver_area");
        String detailArea = PrefsUtils.getString(LoginManager.getUserId()+"receiver_detail");

        // The bar is escaped because split takes a regex, where a bare "|" is alternation. For
        // example, "A|B" gives province "A" and city "B", and the label shows "AB". If both parts
        // are equal, the name is shown once.
        if (!TextUtils.isEmpty(receiverArea) && receiverArea.split("\\|").length==2) {
            province = receiverArea.split("\\|")[0];
            city = receiverArea.split("\\|")[1];
            mTvArea.setText("所在地区："+(province.equals(city)?province:province+city));
        }

        mFetName.setEtText(name);
        mFetDetailArea.setEtText(detailArea);
        mFetPhone.setEtText(phone);


    }

    /**
     * The extra key "id" must match the one restoreAddress reads into addressId.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.tv_area, R.id.btn_confirm})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:

                finish();

                break;

            case R.id.tv_area:
                areaPicker.show(province, city, this);
                break;

            case R.id.btn_confirm:

                // Only name, phone and detail come from the views. The area comes from
                // receiverArea, which is set by restoreAddress or onAreaSelected.
                readInputs();

                // Fields are checked in order. The first empty one shows a toast and returns, so
                // no request is sent.
                if (TextUtils.isEmpty(receiverName)) {
                    ToastUtils.showToast("请填写收货人");
                    return;
                }

                if (TextUtils.isEmpty(receiverPhone)) {
                    ToastUtils.showToast("请填写手机号码");
                    return;
                }

                if (TextUtils.isEmpty(receiverArea)) {
                    ToastUtils.showToast("请填写所在地区");
                    return;
                }

                if (TextUtils.isEmpty(receiverDetail)) {
                    ToastUtils.showToast("请填写详细地址");
                    return;
                }

                submitAddress();

                break;

        }
    }

    /**
     * Null fields are stored as "" so each key always gets a string.
     */
    public void saveDraft() {
        readInputs();
        PrefsUtils.putString(LoginManager.getUserId()+"receiver_name",receiverName==null?"":receiverName);
        PrefsUtils.putString(LoginManager.getUserId()+"receiver_phone",receiverPhone==null?"":receiverPhone);
        PrefsUtils.putString(LoginManager.getUserId()+"receiver_area",receiverArea==null?"":receiverArea);
        PrefsUtils.putString(LoginManager.getUserId()+"receiver_detail",receiverDetail==null?"":receiverDetail);

    }

    public void readInputs() {
        receiverName = mFetName.getEtText();
        receiverPhone = mFetPhone.getEtText();
        receiverDetail = mFetDetailArea.getEtText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after a successful save, so the inputs remain as the
        // next draft.
        saveDraft();
    }

    private void submitAddress() {
        // pendingAction is set before posting so the shared callback knows this answer belongs to
        // stage 1.
        pendingAction = 1;
        new EditWawaAddress(saveCallback).post(receiverName, receiverPhone, receiverArea, receiverDetail);
    }

    private void setDefaultAddress() {
        pendingAction = 2;
        // Stage 2 sends the addressId taken from the launching intent, which may be null if no
        // extra was given.
        new DeliverWawa(saveCallback).post(addressId);
    }

    @Override
    public void onAreaSelected(String province, String city) {
        // Uses the same "province|city" format that restoreAddress parses and saveDraft persists.
        receiverArea = province+"|"+city;
        this.province = province;
        this.city = city;
        mTvArea.setText("所在地区："+(province.equals(city)?province:province+city));
    }
}
