/*
 * Callbacks of a store screen: the goods list to show, or an error status.
 */
package com.quanenix.play.view;

import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.GoodsInfo;
import java.util.List;

public interface StoreView extends Marker {

    void showGoods(List<GoodsInfo> data);

    void onStoreError(int status);
}
