/*
 * Caches findViewById results per id in a SparseArray stored as root's tag, so that tag must not
 * hold anything else. Null results are looked up again on the next call.
 */
package com.quanenix.play.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View root, int resId) {
        SparseArray<View> arr = (SparseArray<View>)root.getTag();
        if (arr == null) {
            arr = new SparseArray<View>();
            root.setTag(arr);
        }

        View view = arr.get(resId);
        if (view == null) {
            view = root.findViewById(resId);
            arr.put(resId, view);
        }

        return (T)view;
    }
}
