/*
 * Hosts the messages screen: a ViewPager with the message tab at index 0 and the friend tab at
 * index 1, plus a header whose two tab layouts and top icons follow the current page. Four things
 * move the pager: header clicks, page swipes, an argument type of 2 on resume, and an event bus
 * event with code 4001. Selecting the friend page also asks the friend tab to load its friends.
 * The add button opens a small popup, and its two entries share the fragment's onClick.
 */
package com.quanenix.play.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.FragmentListAdapter;
import com.quanenix.play.model.Event;
import com.quanenix.play.ui.activity.FriendAddActivity;
import com.quanenix.play.utils.DensityUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ShareHelper2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.iv_msg_top)
    ImageView                  ivTopMsg;
    @BindView(R.id.iv_friend_top)
    ImageView                  ivTopFriend;
    @BindView(R.id.iv_add_friend)
    ImageView                  ivTopAddFriends;
    @BindView(R.id.viewpager_msglist)
    ViewPager                  mViewPager;
    @BindView(R.id.rl_friend)
    RelativeLayout             rlFriend;
    @BindView(R.id.rl_msg)
    RelativeLayout             rlMsg;
    @BindView(R.id.tv_add_friend_title)
    TextView           tvAddFreindTitle;
    private MessageTabFragment msgFragment;
    private FriendTabHeadFragment      friendFragment;
    /**
     * Created anew by each showAddPopup call; the popup entries dismiss it from onClick.
     */
    private PopupWindow        addPopupWindow;
    
    @Nullable
    @Override
    public View onCreateView (final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState)
    {
        View view;
        view = inflater.inflate(R.layout.fragment_msglist, container, false);
        ButterKnife.bind(this, view);
        // Registered when the view is created and unregistered in onDestroy.
        EventBusHelper.register(this);
        initTabs();
        return view;
    }

    private void initTabs(){
        // The message tab starts selected, matching the pager's first page.
        setTabSelected(rlMsg, rlFriend);
    }
    
    @Override
    public void onResume(){
        super.onResume();
        Bundle bundle = getArguments();
        // An argument type of 2 opens the friend page every time the fragment resumes, not only
        // the first time.
        if(bundle != null && bundle.getInt("type")==2){
            mViewPager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event){
        // Code 4001 switches to the friend page; other codes are ignored.
        if(event.code == 4001)
        {
            mViewPager.setCurrentItem(1);
        }
    }
    
    @Override
    public void onActivityCreated (@Nullable final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The pager is filled before its listener is added.
        initViewPager();
        setupPageListener();
    }
    
    private void initViewPager ()
    {
        List<BaseFragment> list;
        list = new ArrayList<>();
        friendFragment = FriendTabHeadFragment.newInstance(false);
        msgFragment = MessageTabFragment.newInstance();
        // The list order sets the page indices that onPageSelected and onClick rely on: messages
        // first, friends second.
        list.add(msgFragment);
        list.add(friendFragment);
        // The child fragment manager makes the two tab fragments children of this fragment.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(adapter);
    }

    private void setupPageListener()
    {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Pages 0 and 1 are the only pages, so these two checks cover every selection.
                // ViewPager also reports a selection when setCurrentItem changes the page, so tab
                // clicks and event 4001 reach this code too.
                if (position == 0)
                {
                    switchViews(ivTopMsg, ivTopFriend);
                    setTabSelected(rlMsg, rlFriend);
                }
                if (position == 1)
                {
                    switchViews(ivTopFriend, ivTopMsg);
                    setTabSelected(rlFriend, rlMsg);
                    if(friendFragment != null)
                        friendFragment.loadFriends();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    
    @OnClick({R.id.iv_add_friend, R.id.rl_friend, R.id.rl_msg})
    @Override
    public void onClick(final View v)
    {
        // Only the three ids in the OnClick annotation come through the binding. tv_add_friend and
        // tv_invite arrive from the listeners set in showAddPopup, so addPopupWindow is already
        // set when those cases run.
        switch (v.getId())
        {
            case R.id.iv_add_friend:
                showAddPopup();
                KeyboardUtils.hideSoftInput(getContext(), ivTopMsg);
                break;
            case R.id.tv_add_friend://添加好友按钮点击
                Intent intent = new Intent(getContext(), FriendAddActivity.class);
                getActivity().startActivity(intent);
                addPopupWindow.dismiss();
                break;
            case R.id.tv_invite://邀请按钮点击
                ShareHelper2.shareDefault(getAttachedActivity());
                addPopupWindow.dismiss();
                break;
            case R.id.rl_msg:
                // Clicking the tab that is already selected does nothing.
                if (rlMsg.isSelected())
                {
                    return;
                }
                switchViews(ivTopMsg, ivTopFriend);
                mViewPager.setCurrentItem(0);
                setTabSelected(rlMsg, rlFriend);
                break;
            
            case R.id.rl_friend:
                if (rlFriend.isSelected())
                {
                    return;
                }
                switchViews(ivTopFriend, ivTopMsg);
                mViewPager.setCurrentItem(1);
                setTabSelected(rlFriend, rlMsg);
                break;
            default:
                break;
        }
    }
    
    /**
     * 弹出添加好友对话框
     */
    private void showAddPopup ()
    {
        View view;
        // The popup is inflated with no parent, then made 110 dp wide, as tall as its content, and
        // focusable.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popw_add, null);
        addPopupWindow = new PopupWindow(view,
                ScreenUtils.dpToPx(getAttachedActivity(), 110), WindowManager.LayoutParams.WRAP_CONTENT, true);
        addPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With TOP and RIGHT gravity the offsets count from the window's top-right corner: 6 dp in
        // from the right edge and 65 dp down.
        addPopupWindow.showAtLocation(ivTopAddFriends, Gravity.TOP | Gravity.RIGHT, DensityUtils.dip2px(getContext(), 6),
                DensityUtils.dip2px(getContext(), 65));
        TextView tvAddFriend = (TextView) view.findViewById(R.id.tv_add_friend);
        TextView tvInvite = (TextView) view.findViewById(R.id.tv_invite);
        // Both entries call back into this fragment's onClick, which tells them apart by view id.
        tvAddFriend.setOnClickListener(this);
        tvInvite.setOnClickListener(this);
    }
    
    /**
     * Marks one tab selected and the other not; onClick checks this selected flag to skip repeat
     * clicks.
     */
    public void setTabSelected (View tabSelect, View tabUnselect)
    {
        tabSelect.setSelected(true);
        tabUnselect.setSelected(false);
    }
    
    @Override
    public void onDestroy ()
    {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
