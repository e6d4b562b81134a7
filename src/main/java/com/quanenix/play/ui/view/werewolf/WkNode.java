/*
 * Pairs a seat view with the text view that shows its selection; both fields are set once in the
 * constructor.
 */
package com.quanenix.play.ui.view.werewolf;

import android.widget.TextView;

import com.quanenix.play.interfs.WkNodeView;

public class WkNode {
  public WkNodeView mIWKNodeViews;
  public TextView mSelectTv;

  public WkNode(WkNodeView nodeView, TextView textView) {
    mIWKNodeViews = nodeView;
    mSelectTv = textView;
  }
}
