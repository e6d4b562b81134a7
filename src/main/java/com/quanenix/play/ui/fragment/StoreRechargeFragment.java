/*
 * Shows a grid of store goods whose kind is chosen by an integer store type passed through the
 * fragment arguments. The fragment attaches itself as the StorePresenter's view, asks for goods by
 * type, and receives them in showGoods and errors in onStoreError. A tap on a grid cell picks one
 * of three flows by store type: a recharge dialog, a confirm alert that exchanges or uses the
 * item, or a props dialog that buys it. The goodsList field must stay in the same order as the
 * adapter's rows, because a tapped position indexes it directly.
 */
package com.quanenix.play.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanenix.play.R;
import com.quanenix.play.adapter.GoodsAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.view.StoreView;
import com.quanenix.play.presenter.StorePresenter;
import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.PropsDialog;
import com.quanenix.play.ui.view.dialog.RechargeDialog;
import com.quanenix.play.utils.SpanTextBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * <p>
 * Use the {@link StoreRechargeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StoreRechargeFragment extends BaseFragment implements AdapterView.OnItemClickListener, StoreView {
    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound grid field.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @BindView(R.id.grid_view)
    GridView mGridView;
    private GoodsAdapter adapter;
    /**
     * Local copy of the last delivered goods, used only to turn a tapped grid position into a
     * GoodsInfo.
     */
    private List<GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Read from the "type" argument; requestGoods, initGrid, onItemClick and showConfirmDialog all
     * branch on it.
     */
    private int storeType;
    private RechargeDialog rechargeDialog;
    private StorePresenter presenter;
    private PropsDialog propsDialog;
    private GoodsInfo selectedGoods;
    public StoreRechargeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment StoreRechargeFragment.
     */
    public static StoreRechargeFragment newInstance(int type) {
        StoreRechargeFragment fragment = new StoreRechargeFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires arguments set by newInstance; a fragment built through the bare constructor has
        // none, and getInt would throw NullPointerException. storeType is read before initGrid
        // because the adapter is built with it.
        storeType = getArguments().getInt("type");
        initGrid();
        // Runs after initGrid so the adapter already exists when showGoods fills it.
        requestGoods();
    }

    private void requestGoods() {
        presenter = new StorePresenter();
        // Attaching first lets the presenter's results come back to showGoods and onStoreError.
        presenter.attach(this);
        // the store type decides which goods are requested
        if(storeType == 0){
            presenter.loadGoodsList("jewel");
        }else if(storeType == 1){
            presenter.loadGoodsList("gold");
        }else if(storeType == 5){
            presenter.loadStore();
        }else if(storeType == 3){
            presenter.loadGoodsDetail("1");
        }else if(storeType == 4){
            presenter.loadGoodsDetail("2");
        }else if(storeType == 2){
            presenter.loadGoodsDetail("3");
        }
    }

    private void initGrid() {
        adapter = new GoodsAdapter(getAttachedActivity(), storeType);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showGoods(List<GoodsInfo> data) {
        // A null result is ignored and the current goods stay on screen.
        if (data == null) {
            return;
        }
        // Clearing before adding keeps goodsList a copy of only the latest data, so taps map to
        // current rows.
        goodsList.clear();
        goodsList.addAll(data);
        adapter.addAll(data);

    }

    @Override
    public void onStoreError(int status) {
        // Status 100 offers the recharge tab, 101 the equipment tab, and any other status shows
        // nothing.
        if(status== 100){
            showAlert("很抱歉，钻石数量不足，请充值","充值",status);
        }else if(status==101){
            showAlert("很抱歉，丸子数量不足，请先兑换","兑换",status);
        }
    }


    public void showAlert(String msg,String btnText,int status) {
        CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(getAttachedActivity());
        builder.setMsg(msg).
                cancle("取消").
                setCanBack(false).
                sure(btnText, new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        dialog.dismiss();
                        // Casts the host activity, so this fragment must sit inside
                        // WZStoreActivity or the click throws ClassCastException.
                        if(status==100) {
                            ((WZStoreActivity)getActivity()).selectRechargeTab();
                        }else if(status == 101){
                            ((WZStoreActivity)getActivity()).selectEquitmentTab();
                        }
                    }
                });
        builder.create().show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the adapter's rows match goodsList in order.
        selectedGoods = goodsList.get(position);
        // Type 0 recharges, type 1 confirms an exchange, type 5 confirms use, and every other type
        // falls to the props dialog.
        if (storeType == 0) {
            showRechargeDialog(selectedGoods);
        } else if(storeType==1){
            showConfirmDialog("确定使用"+selectedGoods.getGold()+"钻石兑换"+selectedGoods.getName()+"丸子么",selectedGoods);
        }else if(storeType==5){
            //使用
            if(selectedGoods.getNum()==0) return;
            // Category "2" uses the diamond wording; any other category uses the other currency
            // word.
            if("2".equals(selectedGoods.getCategory())) {
                showConfirmDialog("确定使用"+selectedGoods.getGold()+"钻石兑换"+selectedGoods.getName(),selectedGoods);
            }else{
                showConfirmDialog("确定使用"+selectedGoods.getGold()+"丸子兑换"+selectedGoods.getName(),selectedGoods);
            }
        }else {
            SpannableStringBuilder s;
            // Type 2 gets plain text; other types get bold price, currency and quoted name, the
            // item kind chosen by getType() == 2, and the expiry in days.
            if(storeType ==2){
                s   = SpanTextBuilder.create().append("确定使用"+selectedGoods.getGold()+"丸子兑换"+selectedGoods.getName()).getBuilder();
            }else {
                s = SpanTextBuilder.create().append("确定使用").appendBold(selectedGoods.getGold()).appendBold(("2".equals(selectedGoods.getCategory()))?"钻石":"丸子")
                        .append("兑换")
                    .append((selectedGoods.getType() == 2) ? "你画我猜画板" : "头像挂件").appendBold("\"").appendBold(selectedGoods.getName())
                    .appendBold("\"").
                            append("吗？有效期").
                            append(selectedGoods.getExp_day() + "天")
                    .getBuilder();
            }
            showPropsDialog(s,selectedGoods);
        }
    }

    private void showPropsDialog(SpannableStringBuilder stringBuilder, GoodsInfo goodsInfo) {
      // The dialog is made once and reused; its listener buys whatever id the dialog hands back,
      // so setData must run before each show.
      if(propsDialog == null){
          propsDialog = new PropsDialog(getAttachedActivity(), new PropsDialog.OnBuyToolListener() {
              @Override
              public void buyTool(String goodId) {
                  presenter.buyGoods(goodId);
              }
          });
      }
      propsDialog.setData(stringBuilder,goodsInfo.getType(),goodsInfo);
      propsDialog.show();
    }


    private void showConfirmDialog(String msg,final GoodsInfo goods) {
        CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(getAttachedActivity());
        builder.setMsg(msg).cancle("取消").setCanBack(false).sure("确定", new CustomAlert.OnAlertDialogClick() {
            @Override
            public void onClick(View view, Dialog dialog) {
                dialog.dismiss();
                // Branches on storeType when clicked: 1 exchanges, 5 uses, and other types only
                // close the alert.
                if(storeType==1) {
                    presenter.exchangeGoods(goods.getUniqid());
                }else if(storeType==5){
                    presenter.useGoods(goods.getUniqid());
                }
            }
        });
        builder.create().show();
    }

    private void showRechargeDialog(GoodsInfo goodsInfo) {

        // Stores the chosen goods on the application-wide instance before the dialog opens.
        QuaneNixApplication.getInstance().setGoodsInfo(goodsInfo);
        // Reused like the props dialog, with the goods id set again before each show.
        if(rechargeDialog == null) {
            rechargeDialog = new RechargeDialog(getAttachedActivity());
        }
        rechargeDialog.setGoodId(goodsInfo.getUniqid());
        rechargeDialog.show();
    }
}
