/*
 * Draws a circular progress arc that sweeps from twelve o'clock as a ValueAnimator runs. In the
 * non-onlooker mode a CountDownTimer writes the remaining whole seconds into the centre.
 * startCountDownTime drives both the animation and the text, while setResultDrawable replaces the
 * whole drawing with a bitmap until the next countdown starts. The stroke width, colour and text
 * size come from the CircleProgressBar styleable attributes.
 */
package com.quanenix.play.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class CircleProgressBar extends View {
   /**
    * Both values match the literal defaults passed to the styleable lookups in the constructor,
    * which do not reference these constants.
    */
   private static final int DEFAULT_TEXT_SIZE = 60;
   private static final int DEFAULT_WIDTH_PROGRESS = 10;
   private final int mWidthProgress;
   private final int mProgressColor;
   private final int mTextSize;
   private Paint mTextPaint;
   private Paint mCirclePaint;
   private float currenAngle;
   private int mRadius;
   private CountDownTimer mCountDownTimer;
   private String text;

      private Bitmap mResultBm;

   public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      // The attributes are read by position within R.styleable.CircleProgressBar: index 2 is the
      // stroke width, 0 the colour and 1 the text size. Reordering the styleable would change
      // which value lands where.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
      this.mWidthProgress = typedArray.getDimensionPixelSize(2, 10);
      this.mProgressColor = typedArray.getColor(0, 0);
      this.mTextSize = typedArray.getDimensionPixelSize(1, 60);
      this.init();
   }

   private void init() {
      this.mCirclePaint = new Paint();
      this.mCirclePaint.setAntiAlias(true);
      this.mCirclePaint.setStyle(Paint.Style.STROKE);
      this.mCirclePaint.setStrokeWidth((float)this.mWidthProgress);
      this.mCirclePaint.setColor(this.mProgressColor);
      this.mTextPaint = new Paint();
      this.mTextPaint.setAntiAlias(true);
      this.mTextPaint.setStyle(Paint.Style.FILL);
   }

        public void setResultDrawable(Bitmap bitmap) {
                this.mResultBm = bitmap;
                invalidate();
        }

   public void setOnlookerText() {
      this.text = "";
      this.mTextPaint.setTextSize((float)ScreenUtils.dp2px(this.getContext(), 20.0F));
      this.mTextPaint.setColor(this.getResources().getColor(R.color.color_666666));
      this.invalidate();
   }

   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Only the measured width is used. Both the oval and the text centring treat the view as a
      // square whose side is the width.
      this.mRadius = this.getMeasuredWidth() / 2;
             // A result bitmap, when set, is drawn unscaled at the top-left and replaces the arc
             // and the text completely.
             if (mResultBm != null) {
                      canvas.drawBitmap(mResultBm, 0, 0, mCirclePaint);
                     return;
                }
      
      
      // The oval is inset by the stroke width on each side. For example, a width of 200 with a
      // stroke of 10 gives a radius of 100 and an oval from 10 to 190.
      RectF oval = new RectF((float)this.mWidthProgress, (float)this.mWidthProgress, (float)(this.mRadius * 2 - this.mWidthProgress), (float)(this.mRadius * 2 - this.mWidthProgress));
      // A start angle of -90 is the top of the circle, and the sweep grows clockwise with
      // currenAngle, from 0 to 360.
      canvas.drawArc(oval, -90.0F, this.currenAngle, false, this.mCirclePaint);
      if(this.text == null) {
         return;
      }

      float textWidth = this.mTextPaint.measureText(this.text);
      Paint.FontMetricsInt fontMetricsInt = this.mTextPaint.getFontMetricsInt();
      // Centres the text vertically, with top being negative. For a diameter of 200, top -50 and
      // bottom 14, the result is (200 - 14 - 50) / 2 + 50 = 118.
      int baseLineX = (this.mRadius * 2 - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
      canvas.drawText(this.text, (float)this.mRadius - textWidth / 2.0F, (float)baseLineX, this.mTextPaint);
   }

   /**
    * time is in milliseconds and both the arc and the timer run for time + 1000. With a time of
    * 10000 the duration is 11000. The first tick's integer division then shows 10, and onFinish
    * shows 0.
    */
   public void startCountDownTime(int time, boolean isOnLooker) {
      // Clearing the bitmap here lets onDraw go back to the arc path.
      this.mResultBm = null;
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 360.0F});
      long duration = (long)(time + 1000);
      animator.setDuration(duration);
      animator.setInterpolator(new LinearInterpolator());
      animator.setRepeatCount(0);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         public void onAnimationUpdate(ValueAnimator animation) {
            CircleProgressBar.this.currenAngle = ((Float)animation.getAnimatedValue()).floatValue();
            CircleProgressBar.this.invalidate();
         }
      });
      animator.start();
      // The onlooker path sets only the text style and creates no timer, so the seconds text is
      // never updated in that mode.
      if(isOnLooker) {
         this.setOnlookerText();
      } else {
         this.mTextPaint.setTextSize((float)this.mTextSize);
         this.mTextPaint.setColor(Color.BLACK);
         this.mCountDownTimer = new CountDownTimer(duration, 1000L) {
            public void onTick(long millisUntilFinished) {
               CircleProgressBar.this.text = millisUntilFinished / 1000L + "";
               CircleProgressBar.this.invalidate();
            }

            public void onFinish() {
               CircleProgressBar.this.text = "0";
               CircleProgressBar.this.invalidate();
               // Clears the timer reference after it finishes, so a later removeTimer call has
               // nothing left to cancel.
               CircleProgressBar.this.removeTimer();
            }
         };
         this.mCountDownTimer.start();
      }

   }

   /**
    * Cancels only the text timer and not the arc animator. Calling it again once the reference is
    * null does nothing.
    */
   public void removeTimer() {
      if(this.mCountDownTimer != null) {
         this.mCountDownTimer.cancel();
         this.mCountDownTimer = null;
      }

   }
}
