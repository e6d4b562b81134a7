/*
 * Renders a 4 by 4 board of animal cards on a TextureView and turns taps into open and move
 * requests. Each cell is a DSQAnimalNode stored by row and column, and cells are addressed
 * elsewhere as row * 4 + col. Incoming events update that grid through refreshNode, openCard and
 * moveCard, which start ValueAnimator or ObjectAnimator runs. Background DrawRunnable tasks
 * repaint the canvas from the grid, either once or in a loop while an animation runs. The drawing
 * reads shared flags: isMineTurn, isHaveOpt and the focused cell.
 */
package com.quanenix.play.ui.view.animal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQAnimalNode;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQMove;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQOpen;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQStart;
import com.quanenix.play.controller.chat.packet.send.PSDSMoveCard;
import com.quanenix.play.controller.chat.packet.send.PSDSOpenCard;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.utils.BitmapUtil;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ToastUtils;

import java.util.List;

public class AnimalGameView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Shared by every draw call; used for plain bitmap draws with no special style.
     */
    private Paint mPaint = new Paint();
    /**
     * Reused per card each frame: translate to the card's top-left, then scale horizontally for
     * the flip and optionally by 1.05 for focus.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Positions the highlight frame, which is lightPadding larger than the card on each side.
     */
    private Matrix mLMatrix = new Matrix();
    private int width;
    private int height;
    private DrawRunnable mDrawRunnable;
    /**
     * Indexed by code - 1, so code 8 uses index 7, which holds piece_red_01; red is drawn for
     * player_a's cards.
     */
    private final Bitmap[] cardRedBitmaps = new Bitmap[8];
    private final Bitmap[] cardBlueBitmaps = new Bitmap[8];
    /**
     * Order is left, up, right, down, matching the direction slots of node.moveAble filled by
     * markMoveAble.
     */
    private final Bitmap[] arrawBitmaps = new Bitmap[4];
    private int lrPadding;
    private int tbPadding;
    private int cardWidth;
    private int cardHeight;
    private Bitmap mBackGroundBitmap;
    /**
     * Grid of cells indexed [row][col]; null until refreshNode fills it.
     */
    private DSQAnimalNode[][] mAnimalNodes = new DSQAnimalNode[4][4];
    private Bitmap mLightBitmap;
    private Bitmap unOpenBitmap;
    /**
     * Row and column of the card the local player has selected, or null when nothing is selected.
     */
    private int[] mFocusPos;
    /**
     * While null, frames show only the background and touches on the board are ignored.
     */
    private DSQStart mDSQStart;
    private boolean isMineTurn;
    private int lightPadding;
    /**
     * True once the local player has opened or moved in the current turn; starting true suppresses
     * highlights until setMineTurn(true) clears it.
     */
    private boolean isHaveOpt = true;
    /**
     * Number of looping draw requests not yet matched by stopDrawing; the shared loop runs until
     * it returns to zero.
     */
    private int mAnimCount;

    public AnimalGameView(Context context) {
        super(context);
        init();
    }

    public AnimalGameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // Non-opaque so the areas cleared to transparent in each frame show what lies behind the
        // view.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    /**
     * Every size depends on the view size, so all bitmaps are rebuilt here from the new width and
     * height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        initData();
    }

    private void initData() {
        lrPadding = DimensionUtil.dpToPx(getContext(),15);
        tbPadding = DimensionUtil.dpToPx(getContext(),12);
        lightPadding = DimensionUtil.dpToPx(getContext(),8);
        // Four cards plus four gaps fit each dimension, so each card has half a gap on both sides.
        // Example: width 1080 and lrPadding 45 give (1080 - 180) / 4 = 225.
        cardWidth = (width - lrPadding * 4) / 4;
        cardHeight = (height - tbPadding * 4) / 4;


        //初始化高亮图片
        Bitmap lightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.highlight_piece);
        // The highlight is larger than a card by lightPadding on every side so it frames the card
        // when drawn at card position minus lightPadding.
        mLightBitmap = BitmapUtil.scaleBitmap(lightBitmap, cardWidth + lightPadding*2, cardHeight + lightPadding*2);
        //初始化背面图片
        Bitmap cardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back_piece);
        unOpenBitmap = BitmapUtil.scaleBitmap(cardBitmap, cardWidth, cardHeight);


        //初始化卡片图片
        Bitmap bitmapBlue8 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_blue_01);
        // Resources are loaded in reverse, so piece_blue_01 lands at index 7 and is shown for code
        // 8.
        cardBlueBitmaps[7] = BitmapUtil.scaleBitmap(bitmapBlue8, cardWidth, cardHeight);

        Bitmap bitmapBlue7 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_blue_02);
        cardBlueBitmaps[6] = BitmapUtil.scaleBitmap(bitmapBlue7, cardWidth, cardHeight);

        Bitmap bitmapBlue6 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_blue_03);
        cardBlueBitmaps[5] = BitmapUtil.scaleBitmap(bitmapBlue6, cardWidth, cardHeight);

        Bitmap bitmapBlue5 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_blue_04);
        cardBlueBitmaps[4] = BitmapUtil.scaleBitmap(bitmapBlue5, cardWidth, cardHeight);

        Bitmap bitmapBlue4 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_blue_05);
        cardBlueBitmaps[3] = BitmapUtil.scaleBitmap(bitmapBlue4, cardWidth, cardHeight);

        Bitmap bitmapBlue3 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_blue_06);
        cardBlueBitmaps[2] = BitmapUtil.scaleBitmap(bitmapBlue3, cardWidth, cardHeight);

        Bitmap bitmapBlue2 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_blue_07);
        cardBlueBitmaps[1] = BitmapUtil.scaleBitmap(bitmapBlue2, cardWidth, cardHeight);

        Bitmap bitmapBlue1 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_blue_08);
        cardBlueBitmaps[0] = BitmapUtil.scaleBitmap(bitmapBlue1, cardWidth, cardHeight);




        Bitmap bitmapRed8 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_red_01);
        cardRedBitmaps[7] = BitmapUtil.scaleBitmap(bitmapRed8, cardWidth, cardHeight);

        Bitmap bitmapRed7 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_red_02);
        cardRedBitmaps[6] = BitmapUtil.scaleBitmap(bitmapRed7, cardWidth, cardHeight);

        Bitmap bitmapRed6 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_red_03);
        cardRedBitmaps[5] = BitmapUtil.scaleBitmap(bitmapRed6, cardWidth, cardHeight);

        Bitmap bitmapRed5 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_red_04);
        cardRedBitmaps[4] = BitmapUtil.scaleBitmap(bitmapRed5, cardWidth, cardHeight);

        Bitmap bitmapRed4 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_red_05);
        cardRedBitmaps[3] = BitmapUtil.scaleBitmap(bitmapRed4, cardWidth, cardHeight);

        Bitmap bitmapRed3 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_red_06);
        cardRedBitmaps[2] = BitmapUtil.scaleBitmap(bitmapRed3, cardWidth, cardHeight);

        Bitmap bitmapRed2 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_red_07);
        cardRedBitmaps[1] = Bitmap.createScaledBitmap(bitmapRed2, cardWidth, cardHeight, false);

        Bitmap bitmapRed1 = BitmapFactory.decodeResource(getResources(), R.drawable.piece_red_08);
        cardRedBitmaps[0] = BitmapUtil.scaleBitmap(bitmapRed1, cardWidth, cardHeight);


        //初始化背景图片
        Bitmap backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.board_animal);
        // Scaled to fill the whole view and drawn at 0,0 as the first layer of every frame.
        mBackGroundBitmap = BitmapUtil.scaleBitmap(backBitmap, width, height);

        Bitmap arrowBg = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left_animal);
        // Arrows are square, 30 percent of the card height. Example: cardHeight 269 gives 80 by 80
        // pixels.
        arrawBitmaps[0] = BitmapUtil.scaleBitmap(arrowBg, (int) (cardHeight * 0.3), (int) (cardHeight * 0.3));
        arrowBg = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_up_animal);
        arrawBitmaps[1] = BitmapUtil.scaleBitmap(arrowBg, (int) (cardHeight * 0.3), (int) (cardHeight * 0.3));
        arrowBg = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right_animal);
        arrawBitmaps[2] = BitmapUtil.scaleBitmap(arrowBg, (int) (cardHeight * 0.3), (int) (cardHeight * 0.3));
        arrowBg = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_down_animal);
        arrawBitmaps[3] = BitmapUtil.scaleBitmap(arrowBg, (int) (cardHeight * 0.3), (int) (cardHeight * 0.3));


    }

    /**
     * Frees every scaled bitmap once the view leaves the window; the null checks cover a view
     * detached before onSizeChanged ran.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        for (Bitmap bitmap : arrawBitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        for (Bitmap bitmap : cardBlueBitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        for (Bitmap bitmap : cardRedBitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        if (unOpenBitmap != null) {
            unOpenBitmap.recycle();
        }
        if (mLightBitmap != null) {
            mLightBitmap.recycle();
        }
        if (mBackGroundBitmap != null) {
            mBackGroundBitmap.recycle();
        }

    }

    /**
     * When the turn passes to the local player the per-turn action flag is cleared so highlights
     * appear, then one frame is drawn; a false value leaves isHaveOpt as it is.
     */
    public void setMineTurn(boolean isMine) {
        isMineTurn = isMine;
        if (isMineTurn) {
            isHaveOpt = false;
            startDrawing(false);
        }
    }

    /**
     * Repaints the view off the UI thread through TaskExecutor.
     */
    class DrawRunnable implements Runnable {
        /**
         * Read by the worker thread at the end of each pass, and cleared from stopDrawing to end a
         * looping runnable.
         */
        private boolean loop;

        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public void run() {

            // do-while draws at least one frame, so a runnable with loop false redraws exactly
            // once. With loop true it repaints about every 10 ms until stopDrawing clears the
            // loop flag.
            do {
                // The class-level lock keeps one-shot and looping runnables from holding the
                // canvas at the same time.
                synchronized (AnimalGameView.class) {
                    Canvas canvas = lockCanvas();
                    if (canvas != null) {
                        try {
                            // Exceptions thrown while drawing are dropped so that the finally
                            // block still posts the canvas.
                            actionDrawing(canvas);
                        } catch (Exception ignored) {
                        } finally {
                            unlockCanvasAndPost(canvas);
                        }
                    }
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (loop);
        }
    }

    /**
     * Only a looping (animate) runnable is kept in mDrawRunnable so that stopDrawing can end it;
     * one-shot runnables finish by themselves. A second looping start while one runs reuses it,
     * and the loop ends once stopDrawing has been called for every looping start.
     */
    public void startDrawing(boolean animate) {
        if (animate){
            mAnimCount++;
            if (mDrawRunnable != null) {
                return;
            }
            // The single looping runnable is kept so stopDrawing can clear its loop flag; one-shot
            // runnables are not stored.
            mDrawRunnable = new DrawRunnable();
            mDrawRunnable.setLoop(animate);
            TaskExecutor.execute(mDrawRunnable);
        }else {
            DrawRunnable drawRunnable = new DrawRunnable();
            drawRunnable.setLoop(animate);
            TaskExecutor.execute(drawRunnable);
        }
    }

    public void stopDrawing() {
        // Counts down the looping starts. Example: openCard and moveCard each start animation, so
        // the count is 2; the first stop leaves 1 and returns, and the second stop reaches 0 and
        // ends the loop. At a count of 0 the loop is ended at once.
        if (mAnimCount > 0 && --mAnimCount > 0) {
            return;
        }
        if (mDrawRunnable != null) {
            mDrawRunnable.setLoop(false);
            mDrawRunnable = null;
        }
    }

    /**
     * Replaces the grid, so existing nodes are dropped and refreshNode will store new objects;
     * since mDSQStart is null, the redraw shows only the background.
     */
    public void reset() {
        mAnimalNodes = new DSQAnimalNode[4][4];
        mDSQStart = null;
        isMineTurn = false;
        startDrawing(false);
    }

    /**
     * List position i maps to row i / 4 and col i % 4, so the list is read in row-major order.
     */
    public void refreshNode(List<DSQAnimalNode> nodeList) {
        for (int i = 0; i < nodeList.size(); i++) {
            int row = i / 4;
            int col = i % 4;
            DSQAnimalNode node = nodeList.get(i);
            // Cards start half a gap in from the edge. Example: lrPadding 45 and cardWidth 225 put
            // column 1 at 22 + 270 = 292.
            node.setX(lrPadding / 2 + (lrPadding + cardWidth) * col);
            node.setY(tbPadding / 2 + (tbPadding + cardHeight) * row);
            // An existing node object is kept and only its owner and code are copied, so any
            // animator still holding that node keeps acting on the cell shown.
            if (mAnimalNodes[row][col] != null) {
                mAnimalNodes[row][col].player = node.player;
                mAnimalNodes[row][col].code = node.code;
            } else {
                mAnimalNodes[row][col] = node;
            }

        }
        startDrawing(false);

    }

    /**
     * Shows a flip: the card narrows to zero width, swaps to its revealed face, then widens back.
     * Each half takes 200 ms.
     */
    public void openCard(final DSQOpen dsqOpen) {
        if (LoginManager.isCurrentUser(dsqOpen.uid)) {
            isHaveOpt = true;
        }
        // The position is decoded with the same row * 4 + col rule used by the outgoing packets.
        // Example: pos 6 is row 1, col 2.
        int row = dsqOpen.pos / 4;
        int col = dsqOpen.pos % 4;
        final DSQAnimalNode node = mAnimalNodes[row][col];

        // The scale is applied only horizontally in actionDrawing, so 1 to 0 collapses the card
        // toward its vertical centre line.
        ValueAnimator anim1 = ValueAnimator.ofFloat(1f, 0f);
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (Float) animation.getAnimatedValue();
                node.scale = value;
            }
        });
        anim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The face is swapped only at zero width, so the change is hidden by the flip.
                node.code = dsqOpen.code;
                node.player = dsqOpen.player;
                ValueAnimator anim2 = ValueAnimator.ofFloat(0f, 1f);
                anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        float value = (Float) animation.getAnimatedValue();
                        node.scale = value;
                    }
                });
                anim2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Ends the looping redraw started by openCard after the second half
                        // finishes.
                        stopDrawing();

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                anim2.setDuration(200);
                anim2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim1.setDuration(200);
        anim1.start();
        // The looping redraw shows each animated scale value; it stops through the stopDrawing
        // call in the second animator's end callback.
        startDrawing(true);
    }

    /**
     * Slides a card one cell toward its target for 500 ms, then writes the result into the grid.
     */
    public void moveCard(final DSQMove dsqMove) {
        if (LoginManager.isCurrentUser(dsqMove.uid)) {
            isHaveOpt = true;
        }
        final int row = dsqMove.pos / 4;
        final int col = dsqMove.pos % 4;
        final int toRow = dsqMove.to / 4;
        final int toCol = dsqMove.to % 4;
        final DSQAnimalNode node = mAnimalNodes[row][col];
        final DSQAnimalNode toNode = mAnimalNodes[toRow][toCol];

        // A column difference of one means a horizontal move, so only x is animated; otherwise
        // only y is. Example: pos 5 to 6 moves col 1 to 2 and animates x.
        boolean isLR = Math.abs(col - toCol) == 1;
        String moveState = isLR ? "x" : "y";
        float fromPos = isLR ? node.x : node.y;
        float toPos = isLR ? toNode.x : toNode.y;
        // ObjectAnimator drives the node's x or y property directly, so actionDrawing reads the
        // new position each frame.
        ObjectAnimator animator = ObjectAnimator.ofFloat(node, moveState, fromPos, toPos);
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                node.isMoving = true;
            }

            // stopDrawing runs before the grid changes, and a single draw afterwards shows the
            // final state.
            @Override
            public void onAnimationEnd(Animator animation) {
                stopDrawing();
                node.isMoving = false;
                // The target cell takes the code and owner reported for the move, and the source
                // becomes empty: code 9 and player 0.
                toNode.code = dsqMove.code;
                toNode.player = dsqMove.player;
                node.player = 0;
                node.code = 9;
                // The source node was animated onto the target's coordinates, so it is moved back
                // to its own cell's position before it is reused as the empty cell.
                node.setX(lrPadding / 2 + (lrPadding + cardWidth) * col);
                node.setY(tbPadding / 2 + (tbPadding + cardHeight) * row);
                startDrawing(false);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        startDrawing(true);

    }

    /**
     * Each frame is built fully from the grid: first a clear, then the background, then the cards,
     * and finally any moving card.
     */
    private void actionDrawing(Canvas canvas) {
        synchronized (this) {
            // CLEAR mode wipes the previous frame to transparent pixels before anything is drawn.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(mBackGroundBitmap, 0, 0, mPaint);
            if (mDSQStart == null) {
                return;
            }
            DSQAnimalNode movingNode = null;
            for (int i = 0; i < mAnimalNodes.length; i++) {
                DSQAnimalNode[] nodes = mAnimalNodes[i];
                for (int j = 0; j < nodes.length; j++) {
                    DSQAnimalNode node = nodes[j];
                    // Null cells and code 9 cells are not drawn, so only the background shows
                    // there.
                    if (node == null || node.code == 9) {
                        continue;
                    }
                    mMatrix.setTranslate(node.x, node.y);
                    // Scales x only, about the card's centre, with node.scale; scale 0.5 draws a
                    // card at half width, centred in its cell.
                    mMatrix.postScale(node.scale, 1f, node.x + cardWidth / 2, node.y + cardHeight / 2);
                    if (node.code == 0) {
                        // Closed cards get a highlight during the local player's turn until they
                        // act, since any closed card may be opened.
                        if (isMineTurn && !isHaveOpt) {
                            canvas.drawBitmap(mLightBitmap, node.x - lightPadding, node.y - lightPadding, mPaint);
                            canvas.drawBitmap(unOpenBitmap, mMatrix, mPaint);
                        } else {
                            canvas.drawBitmap(unOpenBitmap, mMatrix, mPaint);
                        }
                    } else {
                        // A moving card is kept and drawn after the loop so that it appears on top
                        // of the cards it passes over.
                        if (node.isMoving) {
                            movingNode = node;
                        } else {
                            if (node.isFocus) {
                                // The focused card is drawn 5 percent larger around its centre.
                                mMatrix.postScale(1.05f, 1.05f, node.x + cardWidth / 2, node.y + cardHeight / 2);
                            }
                            // The move directions are computed again every frame, so the highlight
                            // reflects the current grid. The frame is drawn only when
                            // node.isMoveAble() is true.
                            if (isMineTurn && !isHaveOpt && LoginManager.isCurrentUser(node.player)) {
                                mLMatrix.setTranslate(node.x - lightPadding, node.y - lightPadding);
                                if (node.isFocus) {
                                    mLMatrix.postScale(1.05f, 1.05f, node.x + cardWidth / 2, node.y + cardHeight / 2);
                                }
                                markMoveAble(new int[]{i, j});
                                if (node.isMoveAble()) {
                                    canvas.drawBitmap(mLightBitmap, mLMatrix, mPaint);
                                }
                            }

                            // An open card with player 0 is not drawn.
                            if (node.player != 0) {
                                // Player_a's cards are red and all other owners' cards are blue.
                                if (node.player == mDSQStart.player_a.uid) {
                                    canvas.drawBitmap(cardRedBitmaps[node.code - 1], mMatrix, mPaint);
                                } else {
                                    canvas.drawBitmap(cardBlueBitmaps[node.code - 1], mMatrix, mPaint);
                                }
                            }
                            // Arrows sit in the gaps beside the focused card, one for each
                            // direction whose moveAble slot is 1.
                            if (node.isFocus) {
                                if (node.moveAble[0]==1) {
                                    canvas.drawBitmap(arrawBitmaps[0], node.x - lrPadding, node.y + cardHeight * 0.35f, mPaint);
                                }
                                if (node.moveAble[1]==1) {
                                    canvas.drawBitmap(arrawBitmaps[1], node.x + (cardWidth - cardHeight * 0.3f) / 2, node.y - tbPadding, mPaint);
                                }
                                if (node.moveAble[2]==1) {
                                    canvas.drawBitmap(arrawBitmaps[2], node.x + cardWidth + lrPadding - cardHeight * 0.3f, node.y + cardHeight * 0.35f, mPaint);
                                }
                                if (node.moveAble[3]==1) {
                                    canvas.drawBitmap(arrawBitmaps[3], node.x + (cardWidth - cardHeight * 0.3f) / 2, node.y + cardHeight + tbPadding - cardHeight * 0.3f, mPaint);
                                }
                            }
                        }
                    }
                }
            }
            // The moving card is drawn at its animated position without mMatrix, so it does not
            // get the flip or focus scale.
            if (movingNode != null) {
                if (movingNode.isMoving) {
                    if (movingNode.player == mDSQStart.player_a.uid) {
                        canvas.drawBitmap(cardRedBitmaps[movingNode.code - 1], movingNode.x, movingNode.y, mPaint);
                    } else {
                        canvas.drawBitmap(cardBlueBitmaps[movingNode.code - 1], movingNode.x, movingNode.y, mPaint);
                    }
                }
            }

        }
    }

    /**
     * Draws the first frame once a surface exists to lock.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startDrawing(false);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Ends any looping redraw, since there is no longer a surface to draw on.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopDrawing();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Takes the width from the parent and fixes the height to 1.13 times that width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // 高度为宽度的1.13倍
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Example: width 1080 gives height (int) 1220.4 = 1220.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * 1.13), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Acts only on ACTION_DOWN. Open and move requests are sent as packets; the grid changes only
     * when openCard or moveCard is called later.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int[] index = getIndex(event);
        // Touches past the last row or column are consumed and ignored.
        if (index[0] >= 4 || index[1] >= 4) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            if (mDSQStart == null){
                return true;
            }
            if (!isMineTurn) {
                ToastUtils.showToast("未轮到您操作");
                return true;
            }
            if (isHaveOpt){
                ToastUtils.showToast("您已操作");
                return true;
            }

            // Assumes refreshNode has filled the grid; the tapped cell is read without a null
            // check.
            final DSQAnimalNode node = mAnimalNodes[index[0]][index[1]];
            //判断选中的棋子能否走到该空位置
            if (node.code == 9 && mFocusPos != null) {
                if (checkCanMove(index)) {
                    mAnimalNodes[mFocusPos[0]][mFocusPos[1]].isFocus = false;
                    mAnimalNodes[mFocusPos[0]][mFocusPos[1]].resetMoveAble();
                    // Cells are sent as row * 4 + col. Example: moving from (1,2) to (1,3) sends 6
                    // and 7.
                    PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDSMoveCard(mFocusPos[0] * 4 + mFocusPos[1], index[0] * 4 + index[1])});
                    mFocusPos = null;
                    startDrawing(false);
                }
                return true;
            }
            // Tapping a closed card drops any selection and asks for that card to be opened.
            if (node.code == 0) {
                if (mFocusPos != null){
                    mAnimalNodes[mFocusPos[0]][mFocusPos[1]].isFocus = false;
                    mAnimalNodes[mFocusPos[0]][mFocusPos[1]].resetMoveAble();
                    mFocusPos = null;
                }
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDSOpenCard(index[0] * 4 + index[1])});

            } else if (LoginManager.isCurrentUser(node.player)) {
                // Tapping an own card selects it; tapping the selected card again deselects it,
                // and tapping a different own card moves the selection.
                if (mFocusPos == null) {
                    mFocusPos = index;
                    node.isFocus = true;
                    markMoveAble(index);
                } else {
                    mAnimalNodes[mFocusPos[0]][mFocusPos[1]].isFocus = false;
                    mAnimalNodes[mFocusPos[0]][mFocusPos[1]].resetMoveAble();
                    if (mFocusPos[0] == index[0] && mFocusPos[1] == index[1]) {
                        mFocusPos = null;
                    } else {
                        node.isFocus = true;
                        mFocusPos = index;
                        markMoveAble(index);
                    }
                }
                startDrawing(false);

            } else {
                // Any other card is treated as a capture target, sent only if it is next to the
                // selected card; with no selection checkCanMove returns false.
                if (checkCanMove(index)) {
                    mAnimalNodes[mFocusPos[0]][mFocusPos[1]].isFocus = false;
                    mAnimalNodes[mFocusPos[0]][mFocusPos[1]].resetMoveAble();
                    PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDSMoveCard(mFocusPos[0] * 4 + mFocusPos[1], index[0] * 4 + index[1])});
                    mFocusPos = null;
                    startDrawing(false);
                }
            }


        }
        // The event is also passed to the base TextureView handler.
        return super.onTouchEvent(event);
    }

    /**
     * 检查该位置是否能够走动
     */
    private boolean checkCanMove(int[] index) {
        if (mFocusPos == null) {
            return false;
        }
        int subRow = Math.abs(index[0] - mFocusPos[0]);
        int subCol = Math.abs(index[1] - mFocusPos[1]);
        // A product other than zero rejects diagonals, and a sum other than 1 rejects the same
        // cell or a gap of more than one. Example: (1,1) to (1,2) gives 0 and 1 and passes; (1,1)
        // to (2,2) gives a product of 1 and fails.
        if (subRow * subCol != 0 || subRow + subCol != 1) {
            return false;
        }
        return true;
    }

    /**
     * Fills moveAble slots 0 to 3 (left, up, right, down) for the card at index; slots that point
     * off the board are not written.
     */
    private void markMoveAble(int[] index) {
        DSQAnimalNode node = mAnimalNodes[index[0]][index[1]];
        if (index[1] > 0) {
            DSQAnimalNode leftNode = mAnimalNodes[index[0]][index[1]-1];
            node.moveAble[0] = moveCode(node,leftNode);
        }
        if (index[0] > 0) {
            DSQAnimalNode upNode = mAnimalNodes[index[0] - 1][index[1]];
            node.moveAble[1] = moveCode(node,upNode);
        }
        if (index[1] < 3) {
            DSQAnimalNode rightNode = mAnimalNodes[index[0]][index[1]+1];
            node.moveAble[2] = moveCode(node,rightNode);
        }
        if (index[0] < 3) {
            DSQAnimalNode bottomNode = mAnimalNodes[index[0] + 1][index[1]];
            node.moveAble[3] = moveCode(node,bottomNode);
        }
    }

    /**
     * Returns 1 when the neighbour is empty (code 9) or belongs to another player, and 0 when it
     * is closed (code 0) or has the same owner. Card codes are not compared against each other.
     */
    private int moveCode(DSQAnimalNode focusNode,DSQAnimalNode node) {
        if (node.code == 0) {
            return 0;
        } else if (node.code == 9) {
            return 1;
        } else {
            if (focusNode.player == node.player) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    private int[] getIndex(MotionEvent event) {
        int[] index = new int[2];
        double posX = event.getX();
        double posY = event.getY();
        // Columns are one card plus one gap wide, and cards start half a gap in, so adding half a
        // gap before dividing puts each cell's boundary at the previous card's right edge. Example:
        // lrPadding 45, cardWidth 225 (pitch 270): x = 300 gives (300 + 22) / 270 = 1. The same
        // rule applies to rows with tbPadding and cardHeight.
        index[1] = (int) (posX + lrPadding / 2) / (lrPadding + cardWidth);
        index[0] = (int) (posY + tbPadding / 2) / (tbPadding + cardHeight);
        return index;
    }

    /**
     * Until this is set, frames show only the background and touches are ignored.
     */
    public void setDSQStart(DSQStart dsqStart) {
        mDSQStart = dsqStart;
    }
}
