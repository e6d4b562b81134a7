/*
 * Runs the draw-and-guess game screen and switches the local user between drawer and guesser as
 * server events arrive. The methods tagged with MethodType receive round events (word choice,
 * round start, strokes, clear, undo, round end, game end, level up) and update the board, the
 * panels and the dialogs. isDrawer and drawStart are the shared state that decides which panel
 * shows and whether gift and share actions may run. Toolbar clicks set the brush, eraser and color
 * on the DrawingBoard and send clear, undo, delay and gift packets over the public chat
 * connection. The backpack request fills the board picker on every resume and whenever the adapter
 * asks for it.
 */
package com.quanenix.play.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.adapter.BoardAdapter;
import com.quanenix.play.controller.request.MyToolListRequest;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawAnswerRight;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawChooseWord;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawEnd;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawLine;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawStart;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.send.PSDrawClear;
import com.quanenix.play.controller.chat.packet.send.PSDrawDelay;
import com.quanenix.play.controller.chat.packet.send.PSDrawSendGift;
import com.quanenix.play.controller.chat.packet.send.PSDrawUndo;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.interfs.VarargsCallback;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.MethodType;
import com.quanenix.play.model.MyBackpackModel;
import com.quanenix.play.model.MyToolDetailInfo;
import com.quanenix.play.model.TimerModel;
import com.quanenix.play.ui.view.DrawingBoard;
import com.quanenix.play.ui.view.SquareRelativeLayout;
import com.quanenix.play.ui.view.StrokeTextView;
import com.quanenix.play.ui.view.dialog.DrawChWordDdialog;
import com.quanenix.play.ui.view.dialog.DrawPicDialog;
import com.quanenix.play.ui.view.dialog.DrawResultDialog;
import com.quanenix.play.ui.view.dialog.LevelUpDialog;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.ShareHelper;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.presenter.RoomTitlePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 你画我猜
 */
public class GuessDrawFragment extends Game2Fragment {
    @BindView(R.id.draw_board)
    DrawingBoard mDrawBoard;
    @BindView(R.id.iv_header_xuanci)
    CircleImageView mIvHeaderXuanci;
    @BindView(R.id.tv_name_xuanci)
    TextView mTvNameXuanci;
    @BindView(R.id.iv_paint)
    ImageView mIvPaint;
    @BindView(R.id.iv_eraser)
    ImageView mIvEraser;
    @BindView(R.id.iv_board)
    ImageView mIvBoard;
    @BindView(R.id.iv_sugar)
    ImageView mIvSugar;
    @BindView(R.id.iv_egg)
    ImageView mIvEgg;
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.iv_color)
    ImageView mIvColor;
    @BindView(R.id.layout_brush)
    LinearLayout mLayoutBrush;
    @BindView(R.id.iv_brush_1)
    ImageView mIvBrush1;
    @BindView(R.id.iv_brush_2)
    ImageView mIvBrush2;
    @BindView(R.id.iv_brush_3)
    ImageView mIvBrush3;
    @BindView(R.id.iv_brush_4)
    ImageView mIvBrush4;
    @BindView(R.id.iv_brush_5)
    ImageView mIvBrush5;
    @BindView(R.id.layout_eraser)
    LinearLayout mLayoutEraser;
    @BindView(R.id.iv_eraser_big)
    ImageView mIvEraserBig;
    @BindView(R.id.iv_eraser_small)
    ImageView mIvEraserSmall;
    @BindView(R.id.iv_eraser_clear)
    ImageView mIvEraserClear;
    @BindView(R.id.layout_color_panel)
    GridLayout mLayoutColorPanel;
    @BindView(R.id.iv_color_1)
    ImageView mIvColor1;
    @BindView(R.id.iv_color_2)
    ImageView mIvColor2;
    @BindView(R.id.iv_color_3)
    ImageView mIvColor3;
    @BindView(R.id.iv_color_4)
    ImageView mIvColor4;
    @BindView(R.id.iv_color_5)
    ImageView mIvColor5;
    @BindView(R.id.iv_color_6)
    ImageView mIvColor6;
    @BindView(R.id.iv_color_7)
    ImageView mIvColor7;
    @BindView(R.id.iv_color_8)
    ImageView mIvColor8;
    @BindView(R.id.iv_color_9)
    ImageView mIvColor9;
    @BindView(R.id.iv_color_10)
    ImageView mIvColor10;
    @BindView(R.id.iv_color_11)
    ImageView mIvColor11;
    @BindView(R.id.iv_color_12)
    ImageView mIvColor12;
    @BindView(R.id.iv_color_13)
    ImageView mIvColor13;
    @BindView(R.id.iv_color_14)
    ImageView mIvColor14;
    @BindView(R.id.iv_color_15)
    ImageView mIvColor15;
    @BindView(R.id.iv_color_16)
    ImageView mIvColor16;
    @BindView(R.id.iv_lock_14)
    ImageView mIvLock14;
    @BindView(R.id.iv_lock_15)
    ImageView mIvLock15;
    @BindView(R.id.iv_lock_16)
    ImageView mIvLock16;
    @BindView(R.id.rv_board)
    RecyclerView mRvBoard;
    @BindView(R.id.layout_draw_panel)
    RelativeLayout mLayoutDrawPanel;
    @BindView(R.id.layout_guess_panel)
    RelativeLayout mLayoutGuessPanel;
    @BindView(R.id.iv_color_icon)
    CircleImageView mIvColorIcon;
    @BindView(R.id.tv_paint_size)
    TextView mTvPaintSize;
    @BindView(R.id.tv_lock_card)
    StrokeTextView mTvLockCard;
    @BindView(R.id.layout_xuanci)
    LinearLayout mLayoutXuanci;
    @BindView(R.id.draw_main_layout)
    SquareRelativeLayout mDrawMainLayout;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_save)
    ImageView mIvSave;


    // 画板工具
    private View selectedTool;
    // 画笔大小
    private int brushId = R.id.iv_brush_2;
    // 画笔颜色
    private int colorId = R.id.iv_color_1;
    // 橡皮大小
    private int eraserId;

    /**
     * True while the local user is the drawer. drawChooseWord sets it and drawChooseWordIng clears
     * it, and updateDrawPanel reads it to choose the panel.
     */
    private boolean isDrawer;
    /**
     * Set by draw_write_start and cleared by draw_write_end. While it is null, gifts and sharing
     * are refused and delayed tip messages are dropped.
     */
    private DrawStart drawStart;
    private DrawChWordDdialog chooseWordDialog;
    private DrawResultDialog resultDialog;
    private DrawPicDialog picDialog;
    private LevelUpDialog levelUpDialog;

    /**
     * The draw level last applied to the card lock and the color locks. The value 0 makes the next
     * draw_choose apply them again.
     */
    private int drawLevel;
    /**
     * The tool panel that is open now, paired with selectedTool, so hidePanel knows what to close.
     */
    private ViewGroup panelLayout;
    private BoardAdapter toolAdapter;
    private MyToolListRequest backpackController;
    private ShareHelper shareHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View retView = inflater.inflate(R.layout.fragment_guess_drawing, container, false);
        ButterKnife.bind(this, retView);
        initHandler();
        return retView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound. updateDrawPanel then shows the guesser layout, because
        // isDrawer starts false.
        initViews();
        updateDrawPanel();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the board items on every resume.
        loadBackpack();
    }

    private void initViews() {
        toolAdapter = new BoardAdapter(getAttachedActivity());
        // The adapter's callback reloads the backpack, so any change it reports is drawn again
        // from a fresh request.
        toolAdapter.setListener(new VarargsCallback() {
            @Override
            public void onCallback(Object... obj) {
                loadBackpack();
            }
        });
        // A four-column grid with dividers in both directions for the board picker.
        GridLayoutManager layoutManager = new GridLayoutManager(getAttachedActivity(), 4);
        mRvBoard.setLayoutManager(layoutManager);
        mRvBoard.addItemDecoration(new DividerItemDecoration(getAttachedActivity(), DividerItemDecoration.VERTICAL));
        mRvBoard.addItemDecoration(new DividerItemDecoration(getAttachedActivity(), DividerItemDecoration.HORIZONTAL));
        mRvBoard.setAdapter(toolAdapter);

        // 设置锁状态
        mIvColor14.setEnabled(false);
        // The last three colors start disabled. unlockColor enables them once drawChooseWord sees
        // a high enough level.
        mIvColor15.setEnabled(false);
        mIvColor16.setEnabled(false);

        // 设置回调
        mDrawBoard.setOnCallBack(new VarargsCallback() {
            @Override
            public void onCallback(Object... obj) {
                // Any callback from the board closes the open tool panel.
                hidePanel();
            }
        });
    }

    private void loadBackpack() {
        // The request object is created once and reused, with the same callback, for later loads.
        if (backpackController == null) {
            backpackController = new MyToolListRequest(backpackCallback);
        }
        backpackController.post("2", "1");
    }

    private ResultListener<MyBackpackModel> backpackCallback = new ResultListener<MyBackpackModel>() {
        @Override
        public void onSuccess(Response<MyBackpackModel> response) {
            // A null list from the response becomes an empty list, so the default entry and the
            // placeholder can still be added.
            if (response.getData().list == null) {
                response.getData().list = new ArrayList<>();
            }

            // A built-in default entry goes first. It is marked used according to the response's
            // is_default.
            MyToolDetailInfo defaultInfo = new MyToolDetailInfo();
            defaultInfo.setIs_used(response.getData().is_default);
            defaultInfo.setName("默认");
            response.getData().list.add(0, defaultInfo);
            // 末尾添加一个空占位项
            response.getData().list.add(null);

            // The adapter's list is replaced in place. For example, two owned boards give four
            // rows: the default, the two boards, then the null placeholder.
            toolAdapter.getDatas().clear();
            toolAdapter.getDatas().addAll(response.getData().list);
            toolAdapter.notifyDataSetChanged();

            // Each reload closes any open panel, the board picker included.
            hidePanel();
        }

        @Override
        public void onFailure(int code, String msg) {
            // On failure only the message from the request is shown, and the adapter keeps its old
            // list.
            ToastUtils.showToast(msg);
        }
    };

    /**
     * Toggles a tool panel. Tapping the tool that is already selected only closes its panel;
     * otherwise the open panel is closed first, so at most one panel is visible.
     */
    private void showPanel(ViewGroup panelView, View tool) {
        if (tool == selectedTool) {
            hidePanel();
            return;
        }

        hidePanel();

        // While their panel is open, paint and eraser take draw_btn_trasns_ and the other tools
        // take tools_select. hidePanel applies the reverse pair.
        tool.setBackgroundResource(tool == mIvPaint || tool == mIvEraser ? R.drawable.draw_btn_trasns_ : R.drawable.tools_select);
        panelView.setVisibility(View.VISIBLE);
        selectedTool = tool;
        panelView.setVisibility(View.VISIBLE);
        panelLayout = panelView;
    }

    /**
     * Does nothing when no tool and no panel are open, so every handler can call it before it
     * changes state.
     */
    private void hidePanel() {
        if (selectedTool != null) {
            selectedTool.setBackgroundResource(selectedTool == mIvPaint || selectedTool == mIvEraser ? R.drawable.tools_select : R.drawable.draw_btn_trasns_);
            selectedTool = null;
        }
        if (panelLayout != null) {
            panelLayout.setVisibility(View.GONE);
            panelLayout = null;
        }
    }

    @OnClick({R.id.iv_return, R.id.iv_color, R.id.iv_color_1, R.id.iv_color_2, R.id.iv_color_3, R.id.iv_color_4, R.id.iv_color_5, R.id.iv_color_6, R.id.iv_color_7, R.id.iv_color_8, R.id.iv_color_9, R.id.iv_color_10, R.id.iv_color_11, R.id.iv_color_12, R.id.iv_color_13, R.id.iv_color_14, R.id.iv_color_15, R.id.iv_color_16, R.id.iv_brush_1, R.id.iv_brush_2, R.id.iv_brush_3, R.id.iv_brush_4, R.id.iv_brush_5, R.id.iv_eraser_big, R.id.iv_eraser_small, R.id.iv_eraser_clear, R.id.iv_eraser, R.id.iv_paint, R.id.iv_card, R.id.iv_sugar, R.id.iv_egg, R.id.iv_board, R.id.iv_save, R.id.iv_share, R.id.iv_lock_14, R.id.iv_lock_15, R.id.iv_lock_16})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_color:
                showPanel(mLayoutColorPanel, view);
                break;
            case R.id.iv_color_1:
            case R.id.iv_color_2:
            case R.id.iv_color_3:
            case R.id.iv_color_4:
            case R.id.iv_color_5:
            case R.id.iv_color_6:
            case R.id.iv_color_7:
            case R.id.iv_color_8:
            case R.id.iv_color_9:
            case R.id.iv_color_10:
            case R.id.iv_color_11:
            case R.id.iv_color_12:
            case R.id.iv_color_13:
            case R.id.iv_color_14:
            case R.id.iv_color_15:
            case R.id.iv_color_16:
                // Tapping the current color does nothing. Otherwise the check mark moves from the
                // old color view to the new one.
                if (colorId == view.getId()) return;
                ((ImageView) view).setImageResource(R.drawable.color_select);
                ((ImageView) getView().findViewById(colorId)).setImageDrawable(null);
                colorId = view.getId();

                // Each swatch's content description holds its color string, which feeds both the
                // board and the preview icon. Color.parseColor throws on a string it cannot parse.
                String color = view.getContentDescription().toString();
                mDrawBoard.setPaintColor(color);
                mIvColorIcon.setImageDrawable(new ColorDrawable(Color.parseColor(color)));

                hidePanel();
                break;
            case R.id.iv_brush_1:
            case R.id.iv_brush_2:
            case R.id.iv_brush_3:
            case R.id.iv_brush_4:
            case R.id.iv_brush_5:
                // brushId is 0 after an eraser was chosen, and then there is no old brush
                // highlight to clear.
                if (brushId == view.getId()) return;
                view.setBackgroundResource(R.drawable.brush_select);
                if (brushId != 0) {
                    getView().findViewById(brushId).setBackground(null);
                }
                brushId = view.getId();

                mTvPaintSize.setText(view.getContentDescription());
                // The brush's content description holds its width as an integer string. For
                // example, "8" shows 8 as the size label and calls setPaintWidth(8).
                mDrawBoard.setPaintWidth(Integer.parseInt(view.getContentDescription().toString()));
                mDrawBoard.setPainting(true);

                hidePanel();

                // 使用画笔, 即不使用橡皮..
                if (eraserId != 0) {
                    // Brush and eraser exclude each other. Choosing a brush clears the eraser
                    // highlight, resets the eraser button's background and sets eraserId to 0,
                    // which means no eraser.
                    getView().findViewById(eraserId).setBackground(null);
                    eraserId = 0;
                    mIvEraser.setBackgroundResource(R.drawable.draw_btn_trasns_);
                }

                break;
            case R.id.iv_eraser_big:
            case R.id.iv_eraser_small:
                // Works like the brush case. The eraser width also comes from the content
                // description, and setPainting(false) puts the board into erasing.
                if (eraserId == view.getId()) return;
                view.setBackgroundResource(R.drawable.eraser_choose);
                if (eraserId != 0) {
                    getView().findViewById(eraserId).setBackground(null);
                }
                eraserId = view.getId();

                mDrawBoard.setEraserWidth(Integer.parseInt(view.getContentDescription().toString()));
                mDrawBoard.setPainting(false);

                hidePanel();

                // 使用橡皮, 即不使用画笔..
                if (brushId != 0) {
                    // Choosing an eraser sets brushId to 0, so the next brush tap skips clearing
                    // an old brush highlight.
                    getView().findViewById(brushId).setBackground(null);
                    brushId = 0;
                    mIvPaint.setBackgroundResource(R.drawable.draw_btn_trasns_);
                }

                break;
            case R.id.iv_eraser_clear:
                // Clears the local board, tells the other players to clear, then adds the clear to
                // the board's draw info through addClearDrawInfo.
                mDrawBoard.clear();
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawClear()});
                mDrawBoard.addClearDrawInfo();
                hidePanel();
                break;
            case R.id.iv_eraser:
                showPanel(mLayoutEraser, view);
                break;
            case R.id.iv_paint:
                showPanel(mLayoutBrush, view);
                break;
            case R.id.iv_board:
                showPanel(mRvBoard, view);
                break;
            case R.id.iv_card:
                // The enabled state of the lock label gates the delay request; drawChooseWord sets
                // that state from the levels. While the card is locked, the label's content
                // description holds the unlock notice.
                if (!mTvLockCard.isEnabled()) {
                    ToastUtils.showToast(mTvLockCard.getContentDescription().toString());
                    return;
                }
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawDelay()});
                break;
            case R.id.iv_sugar:
            case R.id.iv_egg:
                // A gift needs drawStart for the drawer's uid and the game id, so during word
                // choice only a notice is shown.
                if (drawStart == null) {
                    ToastUtils.showToast(getAttachedActivity(), "选词中...");
                } else {
                    // The tapped view's content description names the gift, and each tap sends one
                    // of it.
                    PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawSendGift(view.getContentDescription().toString(), 1, drawStart.draw_uid, drawStart.game_id, "nhwc")});
                }
                break;
            case R.id.iv_return:
                // The undo packet goes out only when the local undo succeeded, so the other boards
                // stay in step with this one.
                if (!mDrawBoard.undo()) {
                    ToastUtils.showToast("无可撤销");
                } else {
                    hidePanel();
                    PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawUndo()});
                }
                break;
            case R.id.iv_share:
                // The share button passes 2 and the save button passes 1 to the same helper call.
                shareDrawing(2);
                break;
            case R.id.iv_save:
                shareDrawing(1);
                break;
            case R.id.iv_lock_14:
            case R.id.iv_lock_15:
            case R.id.iv_lock_16:
                // A locked color only shows its hint text.
                ToastUtils.showToast(view.getContentDescription().toString());
                break;
        }
    }

    /**
     * 画图也变化,包括按钮显示与隐藏,以及按隐藏状态相应的操作
     */
    private void updateDrawPanel() {
        // Sets the panels for the current role. The drawer gets the tool panel and a board with
        // playing off; guessers get the guess panel and a board with playing on. In both cases the
        // chooser banner is hidden and the board is cleared and reset.
        mLayoutXuanci.setVisibility(View.GONE);
        mLayoutDrawPanel.setVisibility(isDrawer ? View.VISIBLE : View.INVISIBLE);
        mLayoutGuessPanel.setVisibility(isDrawer ? View.INVISIBLE : View.VISIBLE);
        mDrawBoard.setPlaying(!isDrawer);
        mDrawBoard.clear();
        mDrawBoard.reset();
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The delayed tips queued in drawDrawStart arrive here. Once drawStart is null the round
        // is over, and the tips are dropped instead of being posted as title events.
        if (drawStart == null) return;
        String tip = (String) msg.obj;
        EventBusHelper.post(Event.obtainEvent(msg.what, tip));
    }

    @MethodType("punish_start")
    public void drawPunish() {
        // A punishment phase only closes the open dialogs.
        dismissDialogs();
    }

    @MethodType("draw_end")
    public void drawGameEnd(DrawEnd model) {
        Log.d("=mmc=", "----draw-end----");
        // The result dialog is created on first use, refreshed with each game's result and shown
        // after the panels and the other dialogs close.
        hidePanel();
        dismissDialogs();
        if (resultDialog == null) {
            resultDialog = new DrawResultDialog(getAttachedActivity());
        }
        resultDialog.refresh(model);
        DialogUtils.showDialog(resultDialog);
        SoundEffectPlayer.getInstance().loadAndPlay(6);
    }

    /**
     * 本轮绘画结束
     */
    @MethodType("draw_write_end")
    public void drawDrawActionEnd(DrawAnswerRight answer) {
        // Ends the drawing round. Clearing drawStart stops pending tips, gifts and sharing. The
        // board is marked as ended, and its bitmap is shown with the answer.
        mLayoutXuanci.setVisibility(View.GONE);
        hidePanel();
        dismissDialogs();
        drawStart = null;
        if (picDialog == null) {
            picDialog = new DrawPicDialog(getAttachedActivity());
        }
        mDrawBoard.setDrawEnd(true);
        picDialog.refreshUI(answer, mDrawBoard.getPaintedBitmap());
        DialogUtils.showDialog(picDialog);

        // Posts title, subtitle and countdown events, none of which carries a payload.
        EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_UPDATE_SUBTITLE));
        EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_UPDATE_TITLE));
        EventBusHelper.post(RoomTitlePresenter.CODE_COUNT_DOWN);
    }

    @MethodType("draw_write_start")
    public void drawDrawStart(DrawStart start) {
        dismissDialogs();
        mLayoutXuanci.setVisibility(View.GONE);
        drawStart = start;
        // Tip messages still pending from an earlier round are removed before new ones are queued.
        handler.removeMessages(RoomTitlePresenter.CODE_UPDATE_TITLE);
        handler.removeMessages(RoomTitlePresenter.CODE_UPDATE_SUBTITLE);
        // The drawer sees the answer at once. Guessers get tip1 as a title and tip2 as a subtitle,
        // each after its own delay.
        if (isDrawer) {
            EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_UPDATE_TITLE, drawStart.answer));
        } else {
            // Each show time is multiplied by 1000 before it goes to sendMessageDelayed, which
            // takes milliseconds. For example, a tip2_show_time of 20 posts the subtitle after
            // 20000 ms.
            handler.sendMessageDelayed(handler.obtainMessage(RoomTitlePresenter.CODE_UPDATE_SUBTITLE, drawStart.tip2), drawStart.tip2_show_time * 1000);  // 第二个提示
            handler.sendMessageDelayed(handler.obtainMessage(RoomTitlePresenter.CODE_UPDATE_TITLE, drawStart.tip1), drawStart.tip1_show_time * 1000);  // 第一个提示
        }
        // Starts the countdown from the round's write_time, for drawer and guessers alike.
        EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_COUNT_DOWN, TimerModel.obtain(drawStart.write_time)));  // 开始计时
    }

    /**
     * 轮到某人选词
     */
    @MethodType("draw_selectting")
    public void drawChooseWordIng(GameUser user) {
        // Someone is choosing a word. A former drawer is switched back to guessing through
        // updateDrawPanel, which also clears the board; anyone else only has the board cleared and
        // reset.
        dismissDialogs();
        if (isDrawer) {
            // 本地用户之前是画手
            isDrawer = false;
            updateDrawPanel();
        } else {
            mDrawBoard.clear();
            mDrawBoard.reset();
        }
        // A null user stops after the reset, with no background change and no chooser banner.
        if (user == null) return;

        String bg = user.draw_bg;
        mDrawBoard.setBackgroundImg(bg);

        mLayoutXuanci.setVisibility(View.VISIBLE);
        Glide.with(getAttachedActivity()).load(user.head).into(mIvHeaderXuanci);
        mTvNameXuanci.setText(user.nickname + "\n选词中...");
    }

    /**
     * 再次选词
     */
    @MethodType("draw_choose_again")
    public void drawChooseWordAgain(DrawChooseWord model) {

        // Unlike drawChooseWord, this reuses the dialog without closing the other dialogs or
        // changing the role or level state.
        if (model == null) return;

        if (chooseWordDialog == null) {
            chooseWordDialog = new DrawChWordDdialog(getAttachedActivity());
        }
        chooseWordDialog.setChooseWord(model);
        DialogUtils.showDialog(chooseWordDialog);
    }

    /**
     * 轮到本地用户选词
     */
    @MethodType("draw_choose")
    public void drawChooseWord(DrawChooseWord model) {
        if (model == null) return;

        // The local user is choosing. The other dialogs close first, then the word dialog opens.
        dismissDialogs();

        if (chooseWordDialog == null) {
            chooseWordDialog = new DrawChWordDdialog(getAttachedActivity());
        }
        chooseWordDialog.setChooseWord(model);
        DialogUtils.showDialog(chooseWordDialog);

        // The role switches to drawer before updateDrawPanel, so the tool panel shows.
        this.isDrawer = true;
        updateDrawPanel();

        String bg = model.draw_bg;
        // The background is set after updateDrawPanel has cleared and reset the board.
        mDrawBoard.setBackgroundImg(bg);

        // The level-based unlocks run again only when draw_lv differs from the cached drawLevel.
        if (model.draw_lv == drawLevel) return;

        drawLevel = model.draw_lv;
        // The delay card unlocks once draw_lv reaches delay_lv. Otherwise the label shows the
        // level needed, and its content description holds the notice that the card click shows.
        if (model.draw_lv >= model.delay_lv) {
            // draw_lv >= delay_lv 可用
            mIvCard.setImageDrawable(null);
            mTvLockCard.setText("");
            mTvLockCard.setEnabled(true);
        } else {
            mTvLockCard.setText(model.delay_lv + "级解锁");
            mTvLockCard.setContentDescription("猜画等级" + model.delay_lv + "级以上玩家可使用");
            mTvLockCard.setEnabled(false);
        }

        // Colors unlock in tiers: level 4 unlocks color 14, level 6 adds 15 and level 8 adds 16.
        // For example, draw_lv 7 unlocks 14 and 15, while 16 stays locked. Nothing here locks a
        // color again.
        if (model.draw_lv >= 8) {
            unlockColor(mIvColor14, mIvLock14);
            unlockColor(mIvColor15, mIvLock15);
            unlockColor(mIvColor16, mIvLock16);
        } else if (model.draw_lv >= 6) {
            unlockColor(mIvColor14, mIvLock14);
            unlockColor(mIvColor15, mIvLock15);
        } else if (model.draw_lv >= 4) {
            unlockColor(mIvColor14, mIvLock14);
        }
    }

    /**
     * 正在画
     */
    @MethodType("draw_writing")
    public void drawDrawing(DrawLine line) {
        // A remote stroke is handed straight to the board for playback.
        mDrawBoard.play(line);
    }

    /**
     * 清屏
     */
    @MethodType("draw_rewrite")
    public void drawClear() {
        // Builds a DrawLine that carries only type 3 and plays it on the board, the same path that
        // remote strokes take.
        DrawLine line = new DrawLine();
        line.t = 3;
        mDrawBoard.play(line);
    }

    /**
     * 撤消
     */
    @MethodType("draw_undo")
    public void drawUndo() {
        // Builds a DrawLine that carries only type 4 and plays it through the same path as remote
        // strokes.
        DrawLine line = new DrawLine();
        line.t = 4;
        mDrawBoard.play(line);
    }

    @MethodType("draw_level_up")
    public void levelUp(int drawLevel) {
        // Resets the cached level to 0, so the next draw_choose applies the card and color unlocks
        // again even if draw_lv is the same.
        this.drawLevel = 0;
        if (levelUpDialog == null) {
            levelUpDialog = new LevelUpDialog(getAttachedActivity());
        }
        DialogUtils.showDialog(levelUpDialog);
    }

    private void unlockColor(ImageView colorView, ImageView lockView) {
        // Hides the lock icon, removes the color's overlay image and enables the color so it can
        // be clicked.
        lockView.setVisibility(View.GONE);
        colorView.setImageDrawable(null);
        colorView.setEnabled(true);
    }

    private void shareDrawing(int shareType) {
        // Saving and sharing need drawStart for the drawer's head image, nickname and tips, so
        // outside a round only a notice is shown.
        if (drawStart == null) {
            ToastUtils.showToast(getAttachedActivity(), "绘画过程中才能操作");
            return;
        }
        // The helper is built once, with the board bitmap of that moment, and reused for later
        // shares.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(getAttachedActivity(), mDrawBoard.getPaintedBitmap());
        }
        shareHelper.share(drawStart.draw_head, drawStart.draw_nickname, drawStart.tip1, drawStart.tip2, shareType);
    }

    private void dismissDialogs() {
        // Closes the word, picture, result and level-up dialogs together at round changes.
        DialogUtils.dismissDialog(chooseWordDialog);
        DialogUtils.dismissDialog(picDialog);
        DialogUtils.dismissDialog(resultDialog);
        DialogUtils.dismissDialog(levelUpDialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // On detach, board playback stops, every dialog closes and the share helper, if one was
        // created, is released.
        mDrawBoard.setPlaying(false);
        dismissDialogs();
        if (shareHelper != null) {
            shareHelper.release();
        }
    }


    @Override
    public boolean isSocketEnabled() {
        // Always returns true for this screen.
        return true;
    }
}
