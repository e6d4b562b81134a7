/*
 * Callbacks of a tool screen: the tools to list, the default tool, and a change notice.
 */
package com.quanenix.play.view;

import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.MyToolDetailInfo;
import java.util.List;

public interface ToolView extends Marker {

    void showTools(List<MyToolDetailInfo> list);

    void setDefaultTool(int isUsed);

    void onToolChanged();
}
