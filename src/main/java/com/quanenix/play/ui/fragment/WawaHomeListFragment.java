/*
 * Shows a two-column grid of rooms for the list position given in the arguments, and opens
 * CatchDollActivity when a room card is tapped. Rooms are fetched again on every onResume through
 * a WawajiRoomList built once with the callback field. The callback replaces the contents of the
 * rooms list, which the adapter reads directly, and refreshes the grid. The layout animation plays
 * only on the first successful load after each view creation, because onCreateView resets
 * firstLoad.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.WawajiRoomList;
import com.quanenix.play.controller.zego.Room;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.activity.CatchDollActivity;
import com.quanenix.play.ui.view.GridRecyclerView;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.GridSpacingDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * <p>
 * Use the {@link WawaHomeListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WawaHomeListFragment extends BaseFragment implements OnRefreshListener {
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wawa_list,container,false);
        unbinder = ButterKnife.bind(this,view);
        // Reset on each view creation, so a rebuilt view animates its first load again.
        firstLoad = true;
        return view;
    }
    /**
     * Public static but not final, so both the factory and onActivityCreated depend on it staying
     * unchanged.
     */
    public static String EXTRA_POS = "extra_pos";

    @BindView(R.id.swipe_target)
    GridRecyclerView mRlvGrid;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * From the arguments; sent as a string in every room request.
     */
    private int position;
    private CommonAdapter<Room> roomAdapter;
    /**
     * The same list object the adapter holds, so it is changed in place and never replaced.
     */
    private List<Room> rooms = new ArrayList<>();
    private WawajiRoomList presenter;
    private boolean firstLoad;

    public WawaHomeListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param position the list position stored in the arguments.
     * @return A new instance of fragment WawaHomeListFragment.
     */
    public static WawaHomeListFragment newInstance(int position) {
        WawaHomeListFragment fragment = new WawaHomeListFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_POS,position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        position = getArguments().getInt(EXTRA_POS);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including return from a room screen, so busy status and
        // prices stay current.
        requestRooms();
    }

    private void requestRooms() {
        // Made lazily once and kept, with every later resume reusing it.
        if(presenter == null){
            presenter = new WawajiRoomList(callback);
        }
        presenter.post(String.valueOf(position));
    }

    private void initViews() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Two columns; the decoration adds 20 units of spacing at the edges and between cells, but
        // none around a header.
        mRlvGrid.setLayoutManager( new GridLayoutManager(getAttachedActivity(),2));
        GridSpacingDecoration decoration = new GridSpacingDecoration.Builder(getAttachedActivity())
                .setColor(R.color.transparent)
                .setSpacing(20)
                .setEdgeAndInnerSpacing(20,20)
                .setIncludeHeader(false)
                .setIncludeEdge(true)
                .build();
        mRlvGrid.addItemDecoration(decoration);
        // A raw CommonAdapter passes items as Object, so convert casts to Room before bindItem.
        roomAdapter = new CommonAdapter(getAttachedActivity(),R.layout.item_wawa,rooms){
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                bindItem(holder,(Room)o,position);
            }

            // This position parameter hides the fragment's position field inside the adapter.
            protected void bindItem(ViewHolder holder, Room room, int position) {
                holder.setText(R.id.tv_name,room.name);
                holder.setText(R.id.tv_price,room.coin+"娃娃币/次");
                Glide.with(getAttachedActivity()).load(room.img).into((ImageView)holder.getView(R.id.iv_wawa_pic));
                // isBusy == 1 picks the in-game badge and text; any other value shows idle.
                holder.setBackgroundRes(R.id.tv_game_tatus,(room.isBusy==1)?R.drawable.mark_ingame_crane:R.drawable.mark_outgame_crane);
                holder.setText(R.id.tv_game_tatus,(room.isBusy==1)?"游戏中":"空闲中");
                holder.setOnClickListener(R.id.card, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CatchDollActivity.start(mContext,room);
                    }
                });
            }
        };
        mRlvGrid.setAdapter(roomAdapter);

    }

    ResultListener<List<Room>> callback = new ResultListener<List<Room>>() {
        @Override
        public void onSuccess(Response<List<Room>> result) {
            // Results arriving after the fragment is removed or the activity is finishing are
            // dropped, since the bound views may already be cleared.
            if(!isAdded()||(getAttachedActivity()!=null&&getAttachedActivity().isFinishing())) return;
            rooms.clear();
            // Expects non-null data; ArrayList.addAll(null) throws NullPointerException.
            rooms.addAll(result.getData());
            roomAdapter.notifyDataSetChanged();
            if(firstLoad){
                mRlvGrid.scheduleLayoutAnimation();
                firstLoad = false;
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            // Only shows the message; the grid keeps its previous rooms.
            ToastUtils.showToast(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Stops the refresh indicator right away; a pull starts no request, and rooms reload only
        // in onResume.
        mSwipeToLoadLayout.setRefreshing(false);
    }
}
