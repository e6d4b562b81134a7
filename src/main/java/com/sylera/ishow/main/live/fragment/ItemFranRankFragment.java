/*
 * Shows one fan-ranking list for a room and lets the user follow or unfollow a listed user from a
 * dialog. newInstance stores the room id and list kind as arguments. onCreateView builds the view,
 * presenter and adapter once. onActivityCreated asks the presenter for the list, which comes back
 * through showFransRanks or showError. A row click opens GuardDialog, whose follow button goes
 * through toggleConcern to presenter.checkFlag; showResult then writes the outcome into the bean
 * kept in selectedBean and redraws the list.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.main.live.adapter.FansRankAdapter;
import com.sylera.ishow.main.live.bean.FransRankBean;
import com.sylera.ishow.main.live.presenter.RoomPresenter;
import com.sylera.ishow.main.live.view.FransRankView;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.view.GuardDialog;
import com.sylera.ishow.view.LoadView;

import java.util.List;

/**
 * 粉丝排行榜 item页
 */
public class ItemFranRankFragment extends BaseFragment implements FransRankView {
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.item_fans_rank)
    RecyclerView mItemRankRv;
    private View rootView;
    /**
     * The bean last passed to toggleConcern. showResult changes its collect value, so it must be
     * set before a follow result arrives.
     */
    private FransRankBean selectedBean;
    private RoomPresenter presenter;
    private LoadView loadView;
    private FansRankAdapter adapter;
    private String roomId;
    private GuardDialog dialog;

    /**
     * Both values go into the fragment's arguments under the same keys that onActivityCreated
     * reads, so Android keeps them when it re-creates the fragment.
     */
    public static ItemFranRankFragment newInstance(String roomId, String kind) {
        ItemFranRankFragment fragment = new ItemFranRankFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putString("kind", kind);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view, presenter and adapter are built only on the first call. Later calls return the
        // cached rootView, so the loaded list and its adapter are kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_frans_rank_solnotor, container,false);
            ButterKnife.bind(this, rootView);
            loadView = (LoadView) rootView.findViewById(R.id.refresh_load_view);
            presenter = new RoomPresenter();
            presenter.setModel(this);
            // The adapter starts with no data until showFransRanks supplies it. Each row click
            // hands that row's bean to showDialog.
            adapter = new FansRankAdapter(getContext(), null, new FansRankAdapter.OnFansRankClickListener() {
                @Override
                public void onFansRankClick(FransRankBean bean) {
                    showDialog(bean);
                }
            });
            mItemRankRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mItemRankRv.setAdapter(adapter);
        }
        return rootView;
    }


    private void showDialog(FransRankBean bean) {
        // A new dialog is built on every row click and kept in dialog, so showResult can update
        // the follow state while it is open.
        dialog = new GuardDialog(getActivity(), bean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_go_homepage) {

                } else if (v.getId() == R.id.ll_go_concern) {
                    // Only a logged-in user can follow. The bean comes from the clicked view's
                    // tag, not from the bean given to showDialog.
                    if (LoginUtil.isLoggedIn()) {
                        toggleConcern((FransRankBean) v.getTag());
                    }
                }
            }
        }, false);
        dialog.show();
    }

    private void toggleConcern(FransRankBean bean) {
        selectedBean = bean;
        String flag;
        // Any collect value other than "1", including null, counts as not followed. For example,
        // collect "1" sends checkFlag(userId, "2"), and collect "2" sends "1".
        if ("1".equals(selectedBean.getCollect())) {
            flag = "2";
        } else {
            flag = "1";
        }
        presenter.checkFlag(selectedBean.getUser_id(), flag);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() holds these keys only when the fragment was made through newInstance. The
        // presenter already exists because onCreateView runs before this method.
        String kind = getArguments().getString("kind");
        roomId = getArguments().getString("roomId");
        presenter.loadList(roomId, kind);

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void hidenLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }


    @Override
    public void showFransRanks(List<FransRankBean> fransRankBeans) {
        // Hides the loading view before the new list is handed to the adapter and the rows are
        // redrawn.
        loadView.setVisibility(View.GONE);
        adapter.setFansRank(fransRankBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(getActivity(), msg);
        // On failure the loading view is hidden too, so the empty list stays visible behind the
        // toast.
        loadView.setVisibility(View.GONE);
    }

    @Override
    public void showResult(Boolean result) {
        // The bean is updated only while the dialog is still open. true stores "1" and false
        // stores "2", the same values toggleConcern reads on the next click. The list is redrawn
        // either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.setFocused(result);
            if (result) {
                selectedBean.setCollect("1");
            }else{
                selectedBean.setCollect("2");
            }
        }
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
