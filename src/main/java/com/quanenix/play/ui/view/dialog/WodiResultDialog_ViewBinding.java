/*
 * Connects WodiResultDialog's eleven view fields to the views with matching ids in a source view,
 * and clears them on unbind. The constructor fills every field, while unbind nulls them and drops
 * the target, so unbind may run only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * The dialog whose fields are set; null after unbind.
 */
public class WodiResultDialog_ViewBinding<T extends WodiResultDialog> implements Unbinder {
    protected T target;

    @UiThread
    public WodiResultDialog_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or its view is not of the
        // given type, and the quoted text names the field in that error.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvResultShow = Utils.findRequiredViewAsType(source, R.id.tv_result_show, "field 'tvResultShow'", TextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
        target.panelBg = Utils.findRequiredViewAsType(source, R.id.panel_bg, "field 'panelBg'", LinearLayout.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        target.tvWordPm = Utils.findRequiredViewAsType(source, R.id.tv_word_pm, "field 'tvWordPm'", TextView.class);
        target.layoutPm = Utils.findRequiredViewAsType(source, R.id.layout_pm, "field 'layoutPm'", LinearLayout.class);
        target.tvWanziPm = Utils.findRequiredViewAsType(source, R.id.tv_wanzi_pm, "field 'tvWanziPm'", TextView.class);
        target.tvWordWd = Utils.findRequiredViewAsType(source, R.id.tv_word_wd, "field 'tvWordWd'", TextView.class);
        target.layoutWd = Utils.findRequiredViewAsType(source, R.id.layout_wd, "field 'layoutWd'", LinearLayout.class);
        target.tvWanziWd = Utils.findRequiredViewAsType(source, R.id.tv_wanzi_wd, "field 'tvWanziWd'", TextView.class);
    }

    /**
     * Subclasses that override this must call it, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the dialog drop its references to the views after unbind.
        target.ivTop = null;
        target.tvResultShow = null;
        target.tvResultDesc = null;
        target.panelBg = null;
        target.ivBottom = null;
        target.tvWordPm = null;
        target.layoutPm = null;
        target.tvWanziPm = null;
        target.tvWordWd = null;
        target.layoutWd = null;
        target.tvWanziWd = null;

        this.target = null;
    }
}
