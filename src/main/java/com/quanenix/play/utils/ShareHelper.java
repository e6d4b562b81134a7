/*
 * Builds a poster from the drawing plus a white footer with the nickname and tips, saves it as a
 * PNG through FileUtils, then either shows its path or hands it to ShareHelper2's share dialog.
 * The poster is kept so later calls reuse it, and release frees it.
 */
package com.quanenix.play.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.quanenix.play.model.ShareInfo;

/**
 * Shares or saves a drawing of the draw-and-guess game: the painted bitmap with the painter's name
 * and the two tips written under it. shareType 1 saves the picture, any other opens the share
 * panel on it.
 */
public class ShareHelper {

    private final Activity activity;
    private final Bitmap drawing;
    private Bitmap poster;

    public ShareHelper(Activity activity, Bitmap drawing) {
        this.activity = activity;
        this.drawing = drawing;
    }

    public void share(String head, String nickname, String tip1, String tip2, int shareType) {
        if (drawing == null) {
            return;
        }
        // The poster is composed only on the first call, so the nickname and tips of later calls
        // do not change it until release clears it.
        if (poster == null) {
            poster = compose(nickname, tip1, tip2);
        }
        // Each call writes a new file named by the current time, even when the poster is reused.
        String path = FileUtils.saveBitmap("draw_" + System.currentTimeMillis(), poster);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast(activity, "保存图片失败");
            return;
        }
        if (shareType == 1) {
            ToastUtils.showToast(activity, path);
            return;
        }
        ShareInfo info = new ShareInfo();
        info.title = nickname;
        info.text = tip1;
        info.headUrl = head;
        info.shareUrl = path;
        new ShareHelper2(activity, info, 2).showShareDialog();
    }

    private Bitmap compose(String nickname, String tip1, String tip2) {
        // Text size scales with the drawing, one twentieth of its width but at least 24 px; a 720
        // px wide drawing gets 36 px text and a 144 px footer.
        int textSize = Math.max(24, drawing.getWidth() / 20);
        int footer = textSize * 4;
        Bitmap out = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight() + footer, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(drawing, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        // The first baseline sits 1.5 text sizes below the drawing and the second 1.5 sizes below
        // that, both inside the footer of 4 sizes.
        int y = drawing.getHeight() + textSize + textSize / 2;
        canvas.drawText(nickname == null ? "" : nickname, textSize / 2f, y, paint);
        canvas.drawText((tip1 == null ? "" : tip1) + "  " + (tip2 == null ? "" : tip2), textSize / 2f, y + textSize * 3 / 2f, paint);
        return out;
    }

    public void release() {
        if (poster != null) {
            // recycle frees the pixel memory; the field is cleared so a later share composes a new
            // poster instead of using a recycled one.
            poster.recycle();
            poster = null;
        }
    }
}
