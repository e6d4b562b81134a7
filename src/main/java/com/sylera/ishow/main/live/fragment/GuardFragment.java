/*
 * Builds on BaseLoadFragment to list a room's guards. createContentView inflates the layout, lets
 * logged-in users fire event 1023 from the buy button, reads the room id and prepares a
 * TogglePresenter for follow toggling. Every load requests the full list regardless of page.
 * bindData replaces the list, toggles the empty view and returns false, so paging stops. Tapping a
 * guard opens a GuardDialog, whose follow control calls checkFlag; showResult then updates the
 * dialog and the chosen guard.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.adapter.GuardAdapter;
import com.sylera.ishow.main.live.bean.GuardBean;
import com.sylera.ishow.main.live.presenter.TogglePresenter;
import com.sylera.ishow.main.live.request.AthenaListRequest;
import com.sylera.ishow.main.live.view.ResultView;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.view.GuardDialog;

import java.util.List;

public class GuardFragment extends BaseLoadFragment implements ResultView {

    /**
     * Separate from the base class's private presenter; this one only handles follow toggling.
     */
    private TogglePresenter presenter;

    String roomId;

    /**
     * The base class looks up its recycler, load view and refresh layout inside this view, so the
     * layout must contain those ids.
     */
    private View rootView2;
    private LinearLayout emptyView;
    private TextView buyButton;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView2 = inflater.inflate(R.layout.fragment_guard_solnotor, container, false);


        buyButton = (TextView) rootView2.findViewById(R.id.buy_guard);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLoggedIn()) {
                    EventUtil.postEvent(Event.obtainEvent(1023));
                }
            }
        });

        emptyView = (LinearLayout) rootView2.findViewById(R.id.guard_empty);
        // The base class calls createContentView before it creates its presenter, so roomId is set
        // before any request.
        roomId = getArguments().getString("roomId");
        presenter = new TogglePresenter();
        presenter.setModel(this);
        return rootView2;
    }

    @Override
    public ApiRequest createRequest(int page) {
        // The page number is ignored, so each load fetches the whole list again.
        return new AthenaListRequest(roomId);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        GuardAdapter guardAdapter = new GuardAdapter(getActivity());
        guardAdapter.setOnGuardClickListener(new GuardAdapter.OnGuardClickListener() {
            @Override
            public void onGuardClick(GuardBean guard) {
                showGuardDialog(guard);
            }
        });
        return guardAdapter;
    }

    private GuardDialog guardDialog;

    private void showGuardDialog(GuardBean guard) {
        // Each tap makes a new dialog and replaces the reference, so showResult only affects the
        // most recent one.
        guardDialog = new GuardDialog(getActivity(), guard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_go_homepage) {
                    // the homepage button does nothing here
                } else if (v.getId() == R.id.ll_go_concern) {
                    if (LoginUtil.isLoggedIn()) {
                        // The guard comes from the clicked view's tag, not from the dialog's
                        // argument. A collect value of "1" sends flag "2"; any other value sends
                        // "1".
                        selectedGuard = (GuardBean) v.getTag();
                        String flag = "1".equals(selectedGuard.getCollect()) ? "2" : "1";
                        presenter.checkFlag(selectedGuard.getUser_id(), flag);
                    }

                }
            }
        }, true);
        guardDialog.show();
    }

    private GuardBean selectedGuard;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public boolean bindData(RecyclerView.Adapter adapter, Object data, boolean isRefresh) {
        List<GuardBean> guardBeanList = (List<GuardBean>) data;

        ((GuardAdapter) adapter).setGuards(guardBeanList);
        adapter.notifyDataSetChanged();
        // A null or empty list shows the empty view, and a non-empty list hides it.
        if (guardBeanList != null && guardBeanList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Returning false clears hasMore after the first result, so only pull-to-refresh loads the
        // list again.
        return false;
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hidenLoading() {

    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtil.showToast(getActivity(), toastMsg);
    }

    @Override
    public void showResult(Boolean isSuccess) {
        // The guard's collect value only changes while the dialog is showing; the list is
        // refreshed either way. isSuccess must not be null, because unboxing it would throw.
        // Success sets "1" and failure sets "2".
        if (guardDialog != null && guardDialog.isShowing()) {
            guardDialog.setFocused(isSuccess);
            if (isSuccess) {
                selectedGuard.setCollect("1");
            } else {
                selectedGuard.setCollect("2");
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
