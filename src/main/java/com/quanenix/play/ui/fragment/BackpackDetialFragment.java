/*
 * Shows one category of the user's backpack tools, chosen by the int "type" passed through
 * newInstance. onCreateView binds the views, and onActivityCreated reads the type, builds the list
 * adapter and then sets up the fixed default row before asking BackpackPresenter for the tools.
 * The presenter answers through the ToolView callbacks: showTools fills the shared dataList,
 * onToolChanged reloads it and setDefaultTool restyles the default row's button. The button on
 * each row goes through useTool to presenter.useTool, and the renew button opens a PropsDialog
 * whose purchase goes to presenter.buyTool.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.view.ToolView;
import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.model.MyToolDetailInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.presenter.BackpackPresenter;
import com.quanenix.play.ui.activity.BigPicActivity;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.ui.view.dialog.PropsDialog;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Desctiption:背包详情
 *
 */

public class BackpackDetialFragment extends BaseFragment implements ToolView {

    /**
     * ButterKnife.bind in onCreateView fills these fields, and they all belong to the header
     * default row or the empty state; the views of each list row are looked up again in bindItem.
     */
    @BindView(R.id.rlv_detail)
    RecyclerView mRlvDetail;
    @BindView(R.id.widget_head)
    WidgetHeadView mWidgetHead;
    @BindView(R.id.iv_drawbg)
    ImageView mIvDrawbg;
    @BindView(R.id.tv_tool_name)
    TextView mTvName;
    @BindView(R.id.tv_outdate)//有效期
    TextView mTvOutdate;
    @BindView(R.id.btn_to_use)
    Button mBtnToUse;
    @BindView(R.id.btn_renew)
    Button mBtnRenew;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.rl_default)
    RelativeLayout mRlDefault;
    @BindView(R.id.tv_desc_nodata)
    TextView mTvDescNodata;
    @BindView(R.id.fl_nodata)
    FrameLayout mFlNodata;

    /**
     * Read from the arguments in onActivityCreated. Type 1 shows the head widget, type 2 the
     * drawing background and tip, and type 3 hides the default row and is the only type with an
     * empty state.
     */
    private int type;

    private List<MyToolDetailInfo> dataList = new ArrayList<>();
    private CommonAdapter<MyToolDetailInfo> adapter;
    /**
     * Created in initHeadViews, so it is null until then; useTool checks for that case but the
     * other callbacks do not.
     */
    private BackpackPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_detial_backpack, container, false);
        ButterKnife.bind(this,view);

        return view;
    }

    /**
     * The type goes into the arguments rather than a field so that it survives the fragment being
     * recreated; onActivityCreated reads it back under the same "type" key.
     */
    public static BackpackDetialFragment newInstance(int type) {
        BackpackDetialFragment fragment = new BackpackDetialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment made without newInstance has no arguments, and this line throws.
        type = getArguments().getInt("type");

        // The adapter must exist before initHeadViews starts the request, because showTools writes
        // into it.
        initList();
        initHeadViews();
    }

    private void initList() {
        // The tip is shown only for type 2, and the default row is hidden only for type 3, which
        // has no free default entry.
        mTvTip.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        mRlDefault.setVisibility(type == 3 ? View.GONE : View.VISIBLE);

        mRlvDetail.setLayoutManager(new LinearLayoutManager(getAttachedActivity()));
        // The adapter keeps this exact list. showTools refills it in place, so dataList must never
        // be reassigned.
        adapter = new CommonAdapter<MyToolDetailInfo>(getAttachedActivity(), R.layout.item_backpack, dataList) {
            @Override
            protected void convert(ViewHolder holder, MyToolDetailInfo myToolDetailInfo, int position) {
                // Each row the adapter binds, whether new or recycled, is filled through bindItem.
                bindItem(holder, myToolDetailInfo, position);
            }
        };

        mRlvDetail.setAdapter(adapter);
    }

    private void initHeadViews() {
        // The user can be null; the default head is then left unset.
        UserModel user = QuaneNixApplication.getInstance().getUserModel();
        //设置默认头像挂件
        mWidgetHead.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        //画我猜画，水印背景
        mIvDrawbg.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The default entry is permanent, so it never offers renewal.
        mBtnRenew.setVisibility(View.GONE);

        mTvName.setText("默认");
        mTvOutdate.setText("永久免费");

        //设置头像和水印存放的背景图
        if (type == 1) {
            // The default row uses the two-argument form with false, while owned widgets in
            // bindItem pass true and the item image.
            if (user != null)
                mWidgetHead.setHeadAndWidget(false, user.getHead());
        } else {
            // Every type other than 1 gets this drawable, but the view is visible only for type 2.
            mIvDrawbg.setImageResource(R.drawable.default_drawbg);
        }

        presenter = new BackpackPresenter();
        // Attaching before loadTools makes the view available when the presenter calls showTools.
        presenter.attach(this);

        // The result comes back through showTools.
        presenter.loadTools(String.valueOf(type));
    }


    @OnClick({R.id.btn_to_use, R.id.iv_drawbg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_use:
                // The default row sends fixed ids, "-1" for type 1 and "0" for type 2; type 3
                // never gets here because its default row is hidden. toolType 0 is passed because
                // only type 3 checks it.
                if (type == 1) {
                    useTool("-1", 0);
                } else if (type == 2) {
                    useTool("0", 0);
                }
                break;

            case R.id.iv_drawbg:
                // The default background has no image URL, so an empty string is passed.
                showBigPic("");
                break;
        }
    }


    public void showBigPic(String bgImg) {
        // Only type 2 opens the large picture, so image taps on the other types do nothing.
        if (type == 2) {
            BigPicActivity.start(getAttachedActivity(), bgImg);
        }
    }


    public void useTool(String id, int toolType) {
        // For type 3, only tools with toolType 4 can be used here. For example, toolType 5 shows
        // the "only usable in game" toast and never reaches the presenter.
        if (type == 3) {
            if (toolType != 4) {
                ToastUtils.showToast("只能在游戏中使用");
                return;
            }
        }

        if (presenter != null) {
            presenter.useTool(id);
        }
    }

    private void bindItem(ViewHolder holder, final MyToolDetailInfo item, int position) {
        // 0 means not in use, so the button offers "use now"; any other value shows "in use".
        int isUsed = item.getIs_used();
        final int toolType = item.getTool_type();

        holder.setText(R.id.tv_tool_name, item.getName());
        // This remaining-time text is replaced below by a count when toolType is 3.
        holder.setText(R.id.tv_outdate, "剩余" + TimeFormatUtils.formatSeconds(item.getExp_ts()));

        Button btnToUse = holder.getView(R.id.btn_to_use);
        Button btnRenew = holder.getView(R.id.btn_renew);
        WidgetHeadView widgetHead = holder.getView(R.id.widget_head);
        ImageView ivDrawbg = holder.getView(R.id.iv_drawbg);

        // Only toolType 1 shows the head widget; every other type shows the image instead.
        widgetHead.setVisibility(toolType == 1 ? View.VISIBLE : View.GONE);
        ivDrawbg.setVisibility(toolType == 1 ? View.GONE : View.VISIBLE);

        UserModel user = QuaneNixApplication.getInstance().getUserModel();
        //剩余数量
        if (toolType == 3) {
            // Type 3 items are counted in pieces rather than by time, and they cannot be renewed.
            holder.setText(R.id.tv_outdate, "剩余" + item.getNum() + "张");
            btnRenew.setVisibility(View.GONE);
        } else {
            btnRenew.setVisibility(View.VISIBLE);
        }

        if (toolType == 1) {
            if (user != null)
                widgetHead.setHeadAndWidget(true, user.getHead(), item.getImg());
        } else {
            // Glide loads the item image into the recycled view, which replaces any image from an
            // earlier row.
            Glide.with(getAttachedActivity())
                    .load(item.getImg())
                    .into(ivDrawbg);
        }

        //是否使用 1使用中 0立即使用
        if (isUsed == 0) {
            btnToUse.setBackgroundResource(R.drawable.btn_yello_shape);
            btnToUse.setText("立即使用");
            btnToUse.setClickable(true);
        } else {
            btnToUse.setBackgroundResource(R.drawable.btn_gray_shape);
            btnToUse.setText("使用中");
            btnToUse.setClickable(false);
        }

        // The listener is set again on every bind because rows are recycled and it must capture
        // the current item.
        btnToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useTool(String.valueOf(item.getId()), toolType);
            }
        });
        // setOnClickListener makes a view clickable again, so the clickable state has to be
        // applied after it. Without this line an "in use" button would accept taps.
        btnToUse.setClickable(isUsed == 0);

        //续期
        btnRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The renew button is hidden for toolType 3, so only the other types reach the
                // dialog.
                showUseDialog(item);
            }
        });

        ivDrawbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showBigPic ignores the tap unless the fragment's type is 2.
                showBigPic(item.getImg());
            }
        });

    }

    private void showUseDialog(MyToolDetailInfo item) {
        // toolName stays null for any tool type not listed here, such as 3.
        String toolName = null;
        switch (item.getTool_type()) {
            case 1:
                toolName = "头像挂件";
                break;
            case 2:
                toolName = "你画我猜画板";
                break;
            case 4:
                toolName = "聊天气泡";
                break;
            case 5:
                toolName = "聊天表情";
                break;
        }

        PropsDialog dialog = new PropsDialog(getAttachedActivity(), new PropsDialog.OnBuyToolListener() {
            @Override
            public void buyTool(String tool_id) {
                // The dialog hands back the id that setData gave it, which is tool_id and not the
                // row id that useTool sends.
                presenter.buyTool(tool_id);
            }
        });

        // For example, price 10, buy_type 2 and exp_day 7 give "确定使用10钻石续费…吗？续费后,有效期延长7天". Any
        // buy_type other than 2 uses "丸子" as the currency.
        SpannableStringBuilder stringBuilder = SpanTextBuilder.create()
                .append("确定使用")
                .appendBold(String.valueOf(item.getPrice()))
                .appendBold(item.getBuy_type() == 2 ? "钻石" : "丸子")
                .append("续费")
                .append(toolName)
                .appendBold("\"")
                .appendBold(item.getName())
                .appendBold("\"")
                .append("吗？续费后,有效期延长")
                .append(item.getExp_day() + "天")
                .getBuilder();

        GoodsInfo info = new GoodsInfo();
        // uniqid holds the catalogue tool_id, which differs from getId, the id of the owned item.
        info.setUniqid(String.valueOf(item.getTool_id()));
        info.setImg_s(item.getImg());
        dialog.setData(stringBuilder, item.getTool_type(), info);
        dialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showTools(List<MyToolDetailInfo> list) {
        // Only type 3 shows the empty state. The early return clears the previous items first,
        // while other types with an empty list just clear it.
        if (type == 3 && list.size() == 0) {
            mFlNodata.setVisibility(View.VISIBLE);
            mTvDescNodata.setText("你还没有任何道具哦，快去购买吧");
            dataList.clear();
            adapter.notifyDataSetChanged();
            return;
        } else {
            // The empty state is hidden whenever items arrive or the type is not 3.
            mFlNodata.setVisibility(View.GONE);
        }

        // Clearing before addAll replaces the items rather than appending to them.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onToolChanged() {
        // Reloads the same category, and the new list arrives through showTools.
        presenter.loadTools(String.valueOf(type));
    }

    @Override
    public void setDefaultTool(int isUsed) {
        // Affects only the header default row. 1 means in use, which gives a gray button that
        // cannot be clicked; any other value restores "use now".
        mBtnToUse.setBackgroundResource(isUsed == 1 ? R.drawable.btn_gray_shape : R.drawable.btn_yello_shape);
        mBtnToUse.setText(isUsed == 1 ? "使用中" : "立即使用");
        mBtnToUse.setClickable(isUsed == 1 ? false : true);
    }
}
