// Stand-in for MagicIndicator's FragmentContainerHelper: hands a selected page to its MagicIndicators.
package net.lucode.hackware.magicindicator;

import android.view.animation.Interpolator;

public class FragmentContainerHelper {
    private final MagicIndicator[] indicators;

    public FragmentContainerHelper(MagicIndicator... indicators) {
        this.indicators = indicators;
    }

    /**
     * Ignored here; the library animates selection changes with it.
     */
    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(int duration) {
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator indicator : indicators) indicator.onPageSelected(selectedIndex);
    }
}
