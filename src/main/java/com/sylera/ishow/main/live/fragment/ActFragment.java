/*
 * Inflates a layout holding a WebView and binds it with ButterKnife in onCreateView. Once the
 * activity exists, it copies the "act_url" argument into actUrl. The view is therefore bound
 * before the URL is read.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;

public class ActFragment extends BaseFragment {


    @BindView(R.id.webview)
    WebView mWebview;

    private String actUrl;


    public ActFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_solnotor,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
    }


    private void readArguments() {
        Bundle data = getArguments();
        // The fragment needs an arguments bundle set before it is attached, because a null bundle
        // throws here. A missing "act_url" key only leaves actUrl null.
        actUrl = data.getString("act_url");
    }
}
