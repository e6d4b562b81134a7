/*
 * Drives the backpack screen. loadTools, useTool and buyTool each fire a network request, and the
 * two listener fields turn the replies into toasts, view updates and a bus event. Buying and using
 * share useListener, so both end with the same toast, the same onToolChanged refresh and event
 * 4000. Failures only show a toast with the message.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.request.BuyToolRequest;
import com.quanenix.play.controller.request.MyToolListRequest;
import com.quanenix.play.controller.request.SetToolUsed;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.MyBackpackModel;
import com.quanenix.play.model.MyToolDetailInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.view.ToolView;

import java.util.List;

public class BackpackPresenter extends BasePresenter<ToolView> {

    /**
     * Shared by useTool and buyTool. On success it refreshes the view only while one is attached,
     * but it posts event 4000 either way so other listeners hear of the change.
     */
    ResultListener useListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
            if (getView() != null) {
                getView().onToolChanged();
            }
            EventBusHelper.post(Event.obtainEvent(4000));
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    public void loadTools(String type) {
        // Sends the given type with a fixed "1" as the second argument.
        new MyToolListRequest(backpackListener).post(type, "1");
    }

    public void useTool(String typeId) {
        new SetToolUsed(useListener).post(typeId);
    }

    ResultListener<MyBackpackModel> backpackListener = new ResultListener<MyBackpackModel>() {
        @Override
        public void onSuccess(Response<MyBackpackModel> response) {
            MyBackpackModel data = response.getData();
            // If the body is empty or the view has gone, both view calls are skipped.
            if (data != null && getView() != null) {
                List<MyToolDetailInfo> list = data.list;
                getView().showTools(list);
                getView().setDefaultTool(data.is_default);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    public void buyTool(String typeId) {
        new BuyToolRequest(useListener).post(typeId);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
