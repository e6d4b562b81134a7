/*
 * Inflates its layout without attaching it to the container, leaving attachment to the fragment
 * manager, and returns that view as is.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;

/**
 * Shows fragment_blank_solnotor only; it has no bindings, arguments or loading.
 */
public class BlankFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank_solnotor, container, false);
        return view;
    }

}
