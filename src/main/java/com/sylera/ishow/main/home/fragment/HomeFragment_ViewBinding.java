/*
 * Binds HomeFragment's views and click handlers from its inflated layout and releases them in
 * unbind. The constructor looks up each required view, stores it in the target's fields and routes
 * clicks on iv_home_foid, iv_sign and id_title_back_home to target.onClick. The three clickable
 * views are kept in private fields so that unbind can detach their listeners; unbind clears
 * everything and can run only once.
 */
package com.sylera.ishow.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove this view's listener; the other two clickable views follow the
     * same pattern.
     */
    private View viewIvHomeFoid;

    private View viewIvSign;

    private View viewTitleBackHome;

    @UiThread
    public HomeFragment_ViewBinding(final T target,  View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source,  R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator .class);
        target.viewPager = Utils.findRequiredViewAsType(source,  R.id.viewpager_home, "field 'viewPager'", ViewPager .class);
        View view;
        // One lookup serves both the ivfoid field and the click listener, because the same view is
        // the field and the click source.
        view = Utils.findRequiredView(source,  R.id.iv_home_foid, "field 'ivfoid' and method 'onClick'");
        target.ivfoid = Utils.castView(view, R.id.iv_home_foid, "field 'ivfoid'", ImageView.class);
        viewIvHomeFoid = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a single tap
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        target.ivUnfoid = Utils.findRequiredViewAsType(source,  R.id.iv_home_unfoid, "field 'ivUnfoid'", ImageView .class);
        target.mIvHomeLogo = Utils.findRequiredViewAsType(source,  R.id.iv_home_logo, "field 'mIvHomeLogo'", ImageView .class);
        view = Utils.findRequiredView(source,  R.id.iv_sign, "method 'onClick'");
        viewIvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source,  R.id.id_title_back_home, "method 'onClick'");
        viewTitleBackHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.magicIndicator = null;
        target.viewPager = null;
        target.ivfoid = null;
        target.ivUnfoid = null;
        target.mIvHomeLogo = null;

        // Listeners are detached so the views no longer reach the fragment through the anonymous
        // listener objects.
        viewIvHomeFoid.setOnClickListener(null);
        viewIvHomeFoid = null;
        viewIvSign.setOnClickListener(null);
        viewIvSign = null;
        viewTitleBackHome.setOnClickListener(null);
        viewTitleBackHome = null;

        this.target = null;
    }
}
