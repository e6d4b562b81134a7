/*
 * Runs a draw-and-guess round game. The home screen shows the unlocked-word count from
 * MyGuessRequest. Starting a game fetches a random word from RandomWordRequest, shows it for two
 * seconds, and then opens the drawing board with a 21-second CountDownTimer. While the board has
 * strokes, the timer's ticks call checkGuess, which speaks and shows the next guess from the
 * word's arr_word list. A correct guess saves the drawing, uploads it through DealResultUploader
 * and fetches the next word. An empty guess or a timeout ends the game with a miss and shows all
 * rounds on the result screen. questionIndex, currentWord, answered and drawResults are shared
 * between the timer, the callbacks and the click handlers.
 */
package com.quanenix.play.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.SpeechSynthesizer;
import com.quanenix.play.R;
import com.quanenix.play.adapter.DrawResultAdapter;
import com.quanenix.play.controller.request.MyGuessRequest;
import com.quanenix.play.controller.request.RandomWordRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.model.guessdraw.MyWord;
import com.quanenix.play.model.guessdraw.RandomWord;
import com.quanenix.play.service.DealResultUploader;
import com.quanenix.play.service.UploadListener;
import com.quanenix.play.ui.view.DrawingView;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.utils.BitmapUtil;
import com.quanenix.play.utils.FileUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DrawGuessActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.layout_main)
    RelativeLayout mLayoutMain;
    @BindView(R.id.layout_home)
    LinearLayout mLayoutHome;
    @BindView(R.id.tv_unlock_num)
    TextView mTvUnlockNum;
    @BindView(R.id.btn_draw_save)
    Button mBtnDrawSave;
    @BindView(R.id.btn_draw_share)
    Button mBtnDrawShare;
    @BindView(R.id.btn_draw_again)
    Button mBtnDrawAgain;
    @BindView(R.id.layout_result)
    LinearLayout mLayoutResult;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.rv_drawlist)
    RecyclerView mRvDrawlist;
    @BindView(R.id.btn_draw_begin)
    Button mBtnDrawBegin;
    @BindView(R.id.layout_question)
    LinearLayout mLayoutQuestion;
    @BindView(R.id.layout_word)
    LinearLayout mLayoutWord;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.tv_question_word)
    TextView mTvQuestionWord;
    @BindView(R.id.layout_draw)
    RelativeLayout mLayoutDraw;
    @BindView(R.id.icon_wz)
    TextView mIconWz;
    @BindView(R.id.btn_clear)
    ImageButton mBtnClear;
    @BindView(R.id.tv_draw_time)
    TextView mTvDrawTime;
    @BindView(R.id.tv_draw_num)
    TextView mTvDrawNum;
    @BindView(R.id.tv_draw_word)
    TextView mTvDrawWord;
    @BindView(R.id.tv_sys_guess)
    TextView mTvSysGuess;
    @BindView(R.id.view_draw)
    DrawingView mViewDraw;
    @BindView(R.id.btn_mine_pic)
    Button mBtnMinePic;
    @BindView(R.id.tv_draw_right)
    TextView mTvDrawRight;

    /**
     * request
     */
    private MyGuessRequest myWordController;
    private RandomWordRequest wordController;

    /**
     * 逻辑相关依赖
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Only one timer runs at a time: startCountdown cancels any previous one. Message 3 and
     * onDestroy also cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Next question number to show. The word callback increments it after displaying it, and
     * restartGame resets it to 1.
     */
    private int questionIndex = 1;
    /**
     * The word being drawn. It is set to null when a round ends, so a late tick or finish cannot
     * record it twice; checkGuess returns early on null.
     */
    private RandomWord currentWord;
    /**
     * Set when a round is decided. It stops further guesses in onTick and stops onFinish from
     * recording a miss for a round that is already recorded.
     */
    private boolean answered = false;
    /**
     * Every finished round, right or wrong, in order. It feeds the result grid, the adapter and
     * the share image.
     */
    private List<RandomWord> drawResults = new ArrayList<>();

    /**
     * 加载首页显示数据的回调
     */
    private ResultListener<MyWord> myWordCallback = new ResultListener<MyWord>() {
        @Override
        public void onSuccess(Response<MyWord> response) {
            MyWord myWord = response.getData();
            // total is the unlocked-word count shown on the home screen.
            mTvUnlockNum.setText("共解锁" + myWord.total + "个词");
        }

        @Override
        public void onFailure(int error, String msg) {
            ToastUtils.showToast(msg);
        }
    };

    /**
     * 加载随机词的回调
     */
    private ResultListener<RandomWord> randomWordCallback = new ResultListener<RandomWord>() {
        @Override
        public void onSuccess(Response<RandomWord> response) {
            // Shows the question card first. Question and drawing labels are both filled now, so
            // the drawing screen already has the right text when it appears.
            mLayoutMain.setBackgroundResource(R.drawable.caihuawanzi_bg_home);
            mLayoutHome.setVisibility(View.GONE);
            mLayoutQuestion.setVisibility(View.VISIBLE);
            mLayoutResult.setVisibility(View.GONE);
            mLayoutDraw.setVisibility(View.GONE);
            currentWord = response.getData();
            mTvQuestionNum.setText("第" + questionIndex + "题");
            mTvQuestionWord.setText(currentWord.word);
            mTvDrawNum.setText("第" + questionIndex + "题");
            mTvDrawWord.setText(currentWord.word);
            questionIndex++;

            // After two seconds, switches to the board. Resetting the guess text to end with "."
            // marks the next guess as the first of the round in checkGuess. Clearing the board
            // only here, inside a posted runnable, leaves the current drawing intact for anything
            // saved before it runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLayoutMain.setBackgroundResource(R.drawable.caihuawanzi_bg_draw);
                    mLayoutQuestion.setVisibility(View.GONE);
                    mLayoutDraw.setVisibility(View.VISIBLE);
                    mTvSysGuess.setText("我猜这是...");
                    mViewDraw.clearBoard();
                    startCountdown();
                }
            }, 2000);
        }

        @Override
        public void onFailure(int error, String msg) {
            ToastUtils.showToast(msg);
            // If a follow-up word fails while the board is still showing, goes back to home
            // instead of leaving a dead board.
            if (mLayoutDraw.getVisibility() == View.VISIBLE) {
                mLayoutMain.setBackgroundResource(R.drawable.caihuawanzi_bg_home);
                mLayoutDraw.setVisibility(View.GONE);
                mLayoutHome.setVisibility(View.VISIBLE);
            }
            // Both start buttons are disabled on click to block duplicate requests, so they must
            // be enabled again here.
            mBtnDrawBegin.setEnabled(true);
            mBtnDrawAgain.setEnabled(true);
        }
    };
    /**
     * Counts re-uploads for the current upload; sendEvent resets it.
     */
    private int retryCount;
    private DealResultUploader guessEventService;
    private DrawResultAdapter resultAdapter;
    // 当前上报的图片和词语，重试时使用
    private String uploadPath;
    /**
     * The uploader listener is created once, so retries read these fields to resend the most
     * recent upload, not the one the listener was first made for.
     */
    private RandomWord uploadWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing_pass);
        ButterKnife.bind(this);
        initHandler();

        // createSynthesizer may return null, so every use of synthesizer is guarded.
        synthesizer = SpeechSynthesizer.createSynthesizer(this, null);
        if (null != synthesizer) {
            synthesizer.setParameter("voice_name", "xiaoyan");//设置发音人
            synthesizer.setParameter("speed", "80");
        }
        // The drawing cache of the head view is copied later in saveOrShareResult to put the
        // avatar into the share image.
        mIvHead.setDrawingCacheEnabled(true);
        Glide.with(this).load(LoginManager.getHeadUrl()).into(mIvHead);
        mTvNickname.setText(LoginManager.getNickname());
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRvDrawlist.setLayoutManager(manager);
        mRvDrawlist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvDrawlist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        resultAdapter = new DrawResultAdapter(this);
        mRvDrawlist.setAdapter(resultAdapter);
        loadUnlockCount();
    }

    private void loadUnlockCount() {
        if (myWordController == null) {
            myWordController = new MyGuessRequest(myWordCallback);
        }
        myWordController.post();
    }

    @OnClick({R.id.btn_back, R.id.btn_draw_begin, R.id.btn_draw_again, R.id.btn_clear,
            R.id.btn_mine_pic, R.id.btn_draw_save, R.id.btn_draw_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                // handleBack returns true only when it has left the result screen; otherwise the
                // button closes the activity.
                if (!handleBack()) {
                    finish();
                }
                break;
            case R.id.btn_draw_begin:
                //首页 随机抽取词语
                mBtnDrawBegin.setEnabled(false);
                restartGame();
                break;
            case R.id.btn_draw_again:
                //再玩一次 从头开始
                mBtnDrawAgain.setEnabled(false);
                restartGame();
                break;
            case R.id.btn_clear:
                //清空画板
                mViewDraw.clearBoard();
                break;
            case R.id.btn_mine_pic:
                //跳转到我画的页面
                startActivity(DrawGuessMeActiviity.class);
                break;
            case R.id.btn_draw_save:
                //保存到本地
                saveOrShareResult(2);
                break;
            case R.id.btn_draw_share:
                //分享
                saveOrShareResult(1);
                break;
        }
    }

    /**
     * Clearing results and the index before fetching makes "play again" start at question 1 with
     * an empty result list.
     */
    private void restartGame() {
        drawResults.clear();//清空答题数据 从头开始
        questionIndex = 1;
        loadRandomWord();
    }

    private void loadRandomWord() {
        if (wordController == null) {
            wordController = new RandomWordRequest(randomWordCallback);
        }
        wordController.post();
    }

    /**
     * 保存画图结果或者分享
     * type 1分享 2 保存本地
     */
    private void saveOrShareResult(int type) {
        // Builds an off-screen result card: the avatar, nickname and tip, plus a two-column grid
        // with one cell per recorded round. It renders the card to a bitmap and saves it as a
        // file.
        View resultView = LayoutInflater.from(this).inflate(R.layout.layout_share_drawresult, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        resultView.setLayoutParams(layoutParams);

        // These locals shadow the activity's fields of the same name, so this.mIvHead is needed to
        // read the on-screen avatar.
        TextView mTvNickname = (TextView) resultView.findViewById(R.id.tv_nickname);
        CircleImageView mIvHead = (CircleImageView) resultView.findViewById(R.id.iv_head);
        TextView mTvTip = (TextView) resultView.findViewById(R.id.tv_tip_share);

        Bitmap bitmap = Bitmap.createBitmap(this.mIvHead.getDrawingCache());
        mIvHead.setImageBitmap(bitmap);
        mTvTip.setText(getString(R.string.draw_guess_result_share_tip, drawResults.size() - 1));
        mTvNickname.setText(LoginManager.getNickname());
        GridLayout gridLayout = (GridLayout) resultView.findViewById(R.id.gl_draw);
        int count = drawResults.size();
        // Rows round up. For example, 5 results give 3 rows.
        int row = count % 2 == 0 ? count / 2 : count / 2 + 1;
        int column = 2;
        gridLayout.setRowCount(row);
        gridLayout.setColumnCount(column);

        LayoutInflater defaultInflater = LayoutInflater.from(this);
        for (int i = 0; i < count; i++) {
            RandomWord item = drawResults.get(i);
            View itemView = defaultInflater.inflate(R.layout.item_draw_result, null);
            TextView mTvResultWord = (TextView) itemView.findViewById(R.id.tv_word);
            mTvResultWord.setText(item.word);
            ImageView mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            Glide.with(this).load(new File(item.img)).into(mIvPic);
            ImageView mIvState = (ImageView) itemView.findViewById(R.id.iv_status);
            mIvState.setImageResource(item.isRight ? R.drawable.icon_correct : R.drawable.icon_wrong);
            // Item i goes to row i / 2 and column i % 2. For example, i = 3 lands at row 1, column
            // 1, and the second column gets an extra 8sp left margin.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i / 2, 1f), GridLayout.spec(i % column, 1f));
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = DimensionUtil.dpToPx(this, 150);
            params.topMargin = DimensionUtil.spToPx(this, 8);
            if (i % column == 1) {
                params.leftMargin = DimensionUtil.spToPx(this, 8);
            }
            gridLayout.addView(itemView, params);
        }

        String name = "draw_result_" + System.currentTimeMillis();
        // The file name uses the current time in milliseconds, so each save writes a new file.
        String path = FileUtils.saveBitmap(name, BitmapUtil.viewToBitmap(resultView));
        // An empty path means the save failed, so neither saving nor sharing goes on.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast("保存图片失败，请检查外部存储设置");
            return;
        }
        // Type 2 only saves the file and reports its path. Type 1 goes on to share the saved file,
        // passed in shareUrl.
        if (type == 2) {
            ToastUtils.showToast("已保存在，" + path);
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.shareUrl = path;
        ShareHelper2 shareHelper2 = new ShareHelper2(this, shareInfo, 2);
        shareHelper2.showDialog("分享至", false);
    }


    /**
     * 开启倒记时
     */
    private void startCountdown() {
        // Clearing answered here re-enables guessing for the new round.
        answered = false;//每局结束后 都会开始计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 21 seconds with one-second ticks. The first tick reports about 20 seconds, because l /
        // 1000 truncates.
        countDownTimer = new CountDownTimer(21 * 1000L, 1000) {
            @Override
            public void onTick(long l) {
                long seconds = l / 1000;
                mTvDrawTime.setText(seconds + "\n时间");
                // Guesses only on even, non-zero seconds, and only once something is drawn and the
                // round is open. That allows at most one guess per two seconds, at 20, 18 and so
                // on down to 2.
                if (seconds != 0 && seconds % 2 == 0 && mViewDraw.isDrawn() && !answered) {
                    checkGuess();
                }
            }

            @Override
            public void onFinish() {
                // If checkGuess already decided the round, answered is true and nothing is
                // recorded again.
                if (!answered) {
                    //本局结束，系统猜不出来,系统答对是handler提示过
                    currentWord.isRight = false;
                    drawResults.add(currentWord);
                    ToastUtils.showToast("时间到了,小丸子没猜出来");
                    // A missed drawing is saved with a "_lock" suffix, and a correct one with
                    // "_unlock". The name combines the word_id with the current time.
                    String imgName = currentWord.word_id + System.currentTimeMillis() + "_lock";
                    String path = FileUtils.saveBitmap(imgName, mViewDraw.getBitmap());
                    currentWord.img = path;
                    //显示答题结果
                    showResultDelayed();
                    // Cleared last, after currentWord has been recorded and its image path set.
                    currentWord = null;
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 延时2秒 让结果显示下
     */
    private void showResultDelayed() {
        // Two seconds give the player time to read the toast before the result screen replaces the
        // board.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped if the activity is closing by the time the delay ends.
                if (isFinishing()) {
                    return;
                }
                mLayoutResult.setVisibility(View.VISIBLE);
                mBtnDrawAgain.setEnabled(true);
                mLayoutDraw.setVisibility(View.GONE);
                int textSize = DimensionUtil.spToPx(DrawGuessActivity.this, 25);
                SpannableStringBuilder builder = SpanTextBuilder.create()
                        .appendSize(String.valueOf(drawResults.size() - 1), textSize)
                        .append("张").getBuilder();
                mTvDrawRight.setText(builder);
                // The adapter's own list is refilled from drawResults, then the grid scrolls to
                // the newest round.
                resultAdapter.getDatas().clear();
                resultAdapter.getDatas().addAll(drawResults);
                resultAdapter.notifyDataSetChanged();
                mRvDrawlist.smoothScrollToPosition(drawResults.size() - 1);
            }
        }, 2000);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Message 3 is sent by checkGuess on a correct guess. The timer is cancelled when the
        // handler delivers it.
        if (msg.what == 3) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * 检测猜的结果
     */
    private synchronized void checkGuess() {
        // Returns early when no round is open, the activity is closing, or there is no timer.
        if (currentWord == null || isFinishing() || countDownTimer == null) {
            return;
        }
        // Guesses are taken from the front of arr_word one by one, so each call shows the next
        // guess.
        String answer = currentWord.arr_word.remove(0);
        // An empty entry means the guesser has given up: the round ends as a miss, the same way as
        // a timeout.
        if (TextUtils.isEmpty(answer)) {
            //本局结束
            answered = true;
            currentWord.isRight = false;
            drawResults.add(currentWord);
            ToastUtils.showToast("小丸子没猜出来");
            String imgName = currentWord.word_id + System.currentTimeMillis() + "_lock";
            String path = FileUtils.saveBitmap(imgName, mViewDraw.getBitmap());
            currentWord.img = path;
            //显示答题结果
            showResultDelayed();
            currentWord = null;
            return;
        }
        // A text ending in "." is the round's starting placeholder. The first guess replaces it
        // with the bare prefix and speaks prefix plus answer. Later guesses keep the existing text
        // and speak only the answer. For guesses A then B, the text becomes the prefix then ", A",
        // then ", A, B".
        String preText = mTvSysGuess.getText().toString();
        if (preText.endsWith(".")) {
            preText = "我猜这是";
            if (synthesizer != null) {
                synthesizer.startSpeaking("我猜这是" + answer, null);
            }
        } else {
            if (synthesizer != null) {
                synthesizer.startSpeaking(answer, null);
            }
        }
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .append(preText)
                .appendColorHex("，" + answer, "#333333").getBuilder();
        mTvSysGuess.setText(builder);
        // A correct guess must exactly match the target word.
        if (answer.equals(currentWord.word)) {
            //取消计时器
            Message msg = Message.obtain(handler, 3);
            msg.sendToTarget();

            answered = true;
            currentWord.isRight = true;
            drawResults.add(currentWord);
            ToastUtils.showToast("猜对啦,下一题");
            // The next word is fetched before the drawing is saved. This is still fine, because
            // the board is only cleared in the callback's delayed runnable.
            loadRandomWord();
            String imgName = currentWord.word_id + System.currentTimeMillis() + "_unlock";
            String path = FileUtils.saveBitmap(imgName, mViewDraw.getBitmap());
            currentWord.img = path;
            //上报结果信息
            sendEvent(path);
            // Must come after sendEvent, which reads currentWord to get the word_id.
            currentWord = null;
        }
    }

    /**
     * 猜出结果 上报调用
     */
    private void sendEvent(final String event) {
        // Each new correct answer resets the retry budget and replaces the stored path and word.
        retryCount = 0;
        // Captures the word now, because checkGuess sets currentWord to null right after this call
        // returns.
        final RandomWord word = currentWord;
        uploadPath = event;
        uploadWord = word;
        if (guessEventService == null) {
            guessEventService = new DealResultUploader(new UploadListener<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    // A result of 1 triggers a re-upload of the stored path and word while
                    // retryCount is at most 3. For example, counts 0, 1, 2 and 3 each retry, so at
                    // most four extra uploads follow the first.
                    if (integer == 1 && retryCount <= 3) {
                        guessEventService.upload(uploadPath, new String[]{String.valueOf(uploadWord.word_id)});
                        retryCount++;
                    }
                }

                @Override
                public void onFailure(String exception) {
                    ToastUtils.showToast(exception);
                }
            });
        }
        // The word_id is sent as a one-element string array together with the saved image path.
        guessEventService.upload(event, new String[]{String.valueOf(word.word_id)});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks or onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Speech is stopped before the engine is released.
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gets the same handling as the on-screen back button. It is
        // consumed only when handleBack has done something.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (handleBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回按键
     */
    private boolean handleBack() {
        // Only the result screen has its own back step: it returns to home, re-enables the start
        // button and refreshes the unlocked count.
        if (mLayoutResult.getVisibility() == View.VISIBLE) {
            mLayoutMain.setBackgroundResource(R.drawable.caihuawanzi_bg_home);
            mLayoutHome.setVisibility(View.VISIBLE);
            mBtnDrawBegin.setEnabled(true);
            mLayoutResult.setVisibility(View.GONE);
            loadUnlockCount();
            return true;
        }
        return false;
    }
}
