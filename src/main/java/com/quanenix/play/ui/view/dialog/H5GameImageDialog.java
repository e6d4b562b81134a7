/*
 * Full-screen dialog that shows one image, loaded by Glide from a URL, and closes when the image
 * is tapped; the constructor builds and sizes the window, and setImage can be called again later
 * to swap the picture.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class H5GameImageDialog extends Dialog {

    private ImageView img;


    public H5GameImageDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.activity_h5_game_image);
        img = (ImageView) findViewById(R.id.ivH5GameBig);
        setCancelable(true);
        // The window takes whatever ScreenUtils.screenWidth and screenHeight hold at construction
        // time, so those fields must already contain the screen size.
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().height = ScreenUtils.screenHeight;
        getWindow().setWindowAnimations(R.style.anim_dialog_home_center);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setImage(Context context, String url) {
        // Glide is given the caller's context rather than the dialog, so the request follows that
        // context.
        Glide.with(context).load(url).into(img);
    }
}
