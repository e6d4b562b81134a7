/*
 * Slides up a full-width bottom sheet with the application's chat games, filtered to a fixed set
 * of codes and shown in a horizontally paged grid with a dot indicator. The constructor does all
 * the setup. It inflates and binds the layout, sets the window attributes, then calls initData to
 * fill the list and wire the adapter and paging helper. Tapping a game dismisses this dialog and
 * opens a CreateGameInChatDialog for that game. Page changes reported by PagingScrollHelper move
 * the indicator.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.ui.view.HRLV.HorizontalPageLayoutManager;
import com.quanenix.play.ui.view.HRLV.PagingScrollHelper;
import com.quanenix.play.ui.view.IndicatorView;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ValueFormatUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表弹窗
 */

public class GameListDialog extends Dialog implements PagingScrollHelper.onPageChangeListener {

    @BindView(R.id.dots)
    IndicatorView mDots;
    @BindView(R.id.rlv_games)
    RecyclerView mRlvGames;
    private final Context mContext;
    /**
     * One page holds colum * row = 4 * 2 = 8 cells; both values feed the layout manager and the
     * dot count.
     */
    private int colum = 4;//总列数
    private int row = 2;//总行数
    /**
     * Games that pass the code filter, in the application's order; this same list backs the
     * adapter.
     */
    private List<GameInfo> mDatas = new ArrayList<>();
    private PagingScrollHelper mScrollHelper;

    public GameListDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Views are bound against this root, since it is inflated here and passed to bind
        // explicitly.
        View rootView = getLayoutInflater().inflate(R.layout.dialog_game_list, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // Screen width, bottom gravity and the input-method animation make the dialog span the
        // screen and appear from the bottom edge.
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_InputMethod;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initData();
    }

    /**
     * Maps game codes to chat icons, with several codes sharing one icon; public and static, so it
     * can be read without an instance.
     */
    public static HashMap<String, Integer> gameDrawables = new HashMap<>();

    static {
        gameDrawables.put("nhwc", R.drawable.chat_nihuawocai);
        gameDrawables.put("cyjl_more", R.drawable.chat_jielong);
        gameDrawables.put("cyjl", R.drawable.chat_jielong);
        gameDrawables.put("cyjl2", R.drawable.chat_jielong_answer);
        gameDrawables.put("sswd", R.drawable.chat_wodi);
        gameDrawables.put("lrs_more", R.drawable.chat_lieren);
        gameDrawables.put("lrs", R.drawable.chat_lieren);
        gameDrawables.put("lrs2", R.drawable.chat_nvwu);
        gameDrawables.put("lrs3", R.drawable.chat_lieren);
        gameDrawables.put("mission", R.drawable.chat_zzdel);
        gameDrawables.put("mission_more", R.drawable.chat_zzdel);
    }

    private void initData() {
        List<GameInfo> games = QuaneNixApplication.getInstance().getGames();
        // With no game list the method returns before the layout manager, adapter and paging
        // helper are set up, leaving the grid empty, mScrollHelper null and the dot count unset.
        if (games == null) {
            return;
        }
        for (GameInfo game : games) {
            // Only these eight codes are kept, and each has an entry in gameDrawables, so the icon
            // lookup in convert always finds a value.
            if (ValueFormatUtils.equalsAny(game.game_code, "nhwc", "cyjl", "sswd", "lrs", "lrs_more", "cyjl_more", "mission_more", "mission")) {
                mDatas.add(game);
            }
        }

        mScrollHelper = new PagingScrollHelper();
        // Rows are passed first and columns second, giving 2 rows by 4 columns per page.
        mRlvGames.setLayoutManager(new HorizontalPageLayoutManager(row, colum));
        mRlvGames.setAdapter(new CommonAdapter<GameInfo>(mContext, R.layout.item_game_chat, mDatas) {


            @Override
            protected void convert(ViewHolder holder, final GameInfo gameInfo, int position) {
                holder.setText(R.id.tv_name, gameInfo.game_name);
                // The Integer from the map is unboxed for setImageResource, which the code filter
                // keeps non-null.
                holder.setImageResource(R.id.iv, gameDrawables.get(gameInfo.game_code));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dialog closes first, then a new create dialog is shown for the
                        // tapped game.
                        dismiss();
                        showCreateGame(gameInfo);
                    }
                });
            }


        });
        // The helper is attached after the layout manager and adapter are set, and page indexes
        // come back through onPageChange.
        mScrollHelper.setUpRecycleView(mRlvGames);
        mScrollHelper.setOnPageChangeListener(this);
        // The dot count is set later, in a posted runnable. An empty filtered list still gives one
        // dot, because (0 - 1) / 8 truncates to 0 and adding 1 makes 1.
        mRlvGames.post(new Runnable() {
            @Override
            public void run() {
                // Rounded-up division: 5 games give 1 dot, 9 give 2, and exactly 8 give 1.
                mDots.setCount((mDatas.size() - 1) / (colum * row) + 1);
            }
        });
    }

    /**
     * Public, so a caller can open the create dialog for a game without going through the grid.
     */
    public void showCreateGame(GameInfo gameInfo) {
        new CreateGameInChatDialog(mContext, gameInfo).show();
    }

    @Override
    public void onPageChange(int index) {
        mDots.setCurIndicatorIndex(index);
    }
}
