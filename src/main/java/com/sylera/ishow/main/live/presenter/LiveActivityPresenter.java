/*
 * Drives the room's interactive features: follow, sunflower counts, lucky money packs, guard
 * purchase, manager, kick and chat-ban actions, and the guess-word game. Each method fires one
 * request and routes the reply to the LiveActivityView model. Several callbacks are fields shared
 * by more than one method, so requests of the same kind share one reply handler, such as the
 * toast-only handler used by manager, kick and ban. fromType is the only mutable state:
 * fetchLuckyMoney sets it before sending, and the lucky-money error handler reads it when the
 * reply arrives.
 */
package com.sylera.ishow.main.live.presenter;

import android.text.TextUtils;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.live.bean.ActivityBean;
import com.sylera.ishow.main.live.bean.LuckyMoneyConfig;
import com.sylera.ishow.main.live.bean.SunFlowerResultBean;
import com.sylera.ishow.main.live.request.AthenaSendRequest;
import com.sylera.ishow.main.live.request.CollectUserRequest;
import com.sylera.ishow.main.live.request.DouRequest;
import com.sylera.ishow.main.live.request.DrawAllowRequest;
import com.sylera.ishow.main.live.request.DrawVodRequest;
import com.sylera.ishow.main.live.request.KickOutRequest;
import com.sylera.ishow.main.live.request.LuckyMoneyLootPackRequest;
import com.sylera.ishow.main.live.request.LuckyMoneySendCheckRequest;
import com.sylera.ishow.main.live.request.LuckyMoneySendPackRequest;
import com.sylera.ishow.main.live.request.ManagerRequest;
import com.sylera.ishow.main.live.request.ShouldTipsRequest;
import com.sylera.ishow.main.live.request.SunFlowerAddRequest;
import com.sylera.ishow.main.live.request.SunFlowerSendRequest;
import com.sylera.ishow.main.live.view.LiveActivityView;
import com.sylera.ishow.main.live.request.BanChatRequest;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.ErrorReporter;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.view.dialogs.GuessWordDialog;

public class LiveActivityPresenter extends ModelHolder<LiveActivityView> {

    /**
     * Passes the data straight to showActivity without a null check; errors are ignored.
     */
    ResponseListener<ActivityBean> activityCallback = new ResponseListener<ActivityBean>() {
        @Override
        public void onSuccess(ApiResponse<ActivityBean> response) {
            getModel().showActivity(response.getData());
        }

        @Override
        public void onError(int code, String msg) {

        }
    };

    ResponseListener<LuckyMoneyConfig> luckyMoneyCallback = new ResponseListener<LuckyMoneyConfig>() {
        @Override
        public void onSuccess(ApiResponse<LuckyMoneyConfig> response) {
            LuckyMoneyConfig data = response.getData();
            if (data != null) {
                getModel().showLuckyMoneyConfig(data);
            }
            // Runs on every success, including a reply with null data that skipped
            // showLuckyMoneyConfig.
            getModel().onSunFlowerEnd();
        }

        @Override
        public void onError(int code, String msg) {
            // When fromType is not "1", msg is toasted once. With code -9 the recharge dialog is
            // shown as well.
            if (!"1".equals(fromType)) {
                getModel().showToast(msg);
            }
            // With fromType "1" and code -9 nothing is toasted and only the recharge dialog opens;
            // with fromType "1" and any other code, msg is toasted in the else branch.
            if (code == -9) {
                getModel().showRechargeDialog();
            } else if ("1".equals(fromType)) {
                getModel().showToast(msg);
            }
        }
    };

    /**
     * Read by luckyMoneyCallback only when a reply arrives, so if two fetchLuckyMoney calls
     * overlap, both replies see the type of the later call.
     */
    private String fromType;

    public void followUser(String toUserId, String actype) {
        new CollectUserRequest(followCallback).executeWithParams(toUserId,actype);
    }

    ResponseListener<String> followCallback = new ResponseListener<String>() {
        @Override
        public void onSuccess(ApiResponse<String> response) {
            String result = response.getData();
            // "1" means now followed and "0" now unfollowed; any other value changes neither
            // state, but the info text is still toasted.
            if ("1".equals(result)) {
                getModel().showFollowed();
            } else if ("0".equals(result)) {
                getModel().showUnfollowed();
            }
            getModel().showToast(response.getInfo());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
        }
    };

    public void addSunFlower(String rid) {
        new SunFlowerAddRequest(sunFlowerStatusCallback).executeWithParams(rid);
    }

    public void sendSunFlower(String rid) {
        new SunFlowerSendRequest(sunFlowerCallback).executeWithParams(rid);
    }

    /**
     * Reply handler for sendSunFlower: only a code 1 reply with data goes on, tagged "0" so
     * handleSunFlowerResult never shows its timer toast.
     */
    ResponseListener sunFlowerCallback = new ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            if (response.getCode() == 1 && response.getData() != null) {
                handleSunFlowerResult(response, "0");
            }
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);

        }
    };
    /**
     * Reply handler for addSunFlower: every reply goes on unchecked with type "1"; null data or
     * bad fields throw inside handleSunFlowerResult and are reported there. Errors are dropped.
     */
    ResponseListener sunFlowerStatusCallback = new ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            handleSunFlowerResult(response, "1");
        }

        @Override
        public void onError(int code, String msg) {

        }
    };

    public void fetchLuckyMoney(String rid, String type) {
        // Must be set before the request is sent, because luckyMoneyCallback reads it when the
        // reply comes back.
        fromType = type;
        new LuckyMoneySendCheckRequest(luckyMoneyCallback).executeWithParams(rid, type);
    }

    public void buyGuard(String toUserId, String type, String typeSub) {
        new AthenaSendRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 1) {
                    // A successful purchase triggers a balance refresh, which stores the new
                    // amount in the session and shows it through showTip.
                    fetchDouBalance();
                } else {
                    getModel().showToast(response.getInfo());
                }
            }

            @Override
            public void onError(int code, String msg) {
                getModel().showToast(msg);
            }
        },toUserId,type,typeSub).send();
    }

    public void fetchDouBalance() {
        new DouRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Without user info in AppSession the new balance is neither stored nor shown.
                if (response.getCode() == 1 && AppSession.getInstance().getUserInfo() != null) {
                    AppSession.getInstance().getUserInfo().setDou((String) response.getData());
                    getModel().showTip((String) response.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }).send();
    }

    public void changeManager(String roomUserId, String toUserId, String actype) {
        new ManagerRequest(toastCallback).executeWithParams(roomUserId, toUserId, actype);
    }

    public void kickOut(String roomUserId, String toUserId){
        new KickOutRequest(toastCallback).executeWithParams(roomUserId,toUserId);
    }

    public void banChat(String roomUserId, String toUserId, String actype) {
        new BanChatRequest(toastCallback).executeWithParams(roomUserId, toUserId, actype);
    }

    /**
     * Shared by changeManager, kickOut and banChat: success toasts the server's info whatever the
     * code, and an error toasts msg.
     */
    ResponseListener toastCallback = new ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            getModel().showToast(response.getInfo());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
        }
    };

    public void sendLuckyMoneyPack(String rid, int num, int dou) {
        // The ints are sent as decimal strings, so num 5 and dou 100 become "5" and "100".
        new LuckyMoneySendPackRequest(sendPackCallback).executeWithParams(rid, "" + num, "" + dou);
    }

    ResponseListener sendPackCallback = new ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            getModel().showToast(response.getInfo());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
        }
    };

    public void lootLuckyMoneyPack(String rid, String month, String packId, String packToken) {
        new LuckyMoneyLootPackRequest(lootPackCallback).executeWithParams(rid, month, packId, packToken);
    }

    ResponseListener<String> lootPackCallback = new ResponseListener<String>() {
        @Override
        public void onSuccess(ApiResponse<String> response) {
            getModel().showLootedAmount(response.getData());
        }

        @Override
        public void onError(int code, String msg) {
            // Loot failures leave the model alone; msg is posted as event 1063 for event
            // subscribers to handle.
            EventUtil.postEvent(Event.obtainEvent(1063, msg));
        }
    };

    public void fetchSunFlowerNum(final String rid) {
        ShouldTipsRequest request = new ShouldTipsRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 1 && response.getData() != null) {
                    getModel().showSunshineCount(((SunFlowerResultBean) response.getData()).getNum());
                }
            }

            @Override
            public void onError(int code, String msg) {
                getModel().showToast(msg);
            }
        });
        // With a null or empty rid no request is sent, so neither callback runs and the shown
        // count stays as it was.
        if (!TextUtils.isEmpty(rid)) {
            request.executeWithParams(rid);
        }
    }

    /**
     * Shows count and limit from a sunflower reply and chooses the next step. Both fields are
     * parsed as ints; limit 1 refreshes the rank, and any other value starts the sunflower timer,
     * adding a toast only for type "1" with a logged-in user. For example, count "3", isLimit "0"
     * and type "1" give showTimeAndCount(3, 0), onSunFlowerStart and the toast. Any exception,
     * including null data or a non-numeric field, skips the remaining steps and is passed to
     * ErrorReporter.
     */
    private void handleSunFlowerResult(ApiResponse response, String type) {
        try {
            SunFlowerResultBean data = (SunFlowerResultBean) response.getData();
            String countData = data.getCount();
            String limitData = data.getIsLimit();
            int countInt = Integer.parseInt(countData);
            int limitInt = Integer.parseInt(limitData);
            getModel().showTimeAndCount(countInt, limitInt);

            if (limitInt == 1) {
                getModel().refreshRank();
            } else {
                getModel().onSunFlowerStart();
                if (LoginUtil.isLoggedIn() && "1".equals(type)) {
                    getModel().showToast("满2分钟，小阳光数量增加了");
                }
            }

            // Only the first gift of a non-empty list is shown.
            if (data.getGift() != null && data.getGift().size() > 0) {
                getModel().showSunFlowerGift(data.getGift().get(0));
            }
        } catch (Exception e) {
            ErrorReporter.report(null, e);
        }
    }

    public void submitGuessWord(String rid, String content, final GuessWordDialog guessWordDialog) {
        new DrawVodRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The dialog is closed only on success and only if it is still showing; on error
                // it stays open and only msg is toasted.
                if (guessWordDialog != null && guessWordDialog.isShowing()) {
                    guessWordDialog.dismiss();
                }
                getModel().showToast(response.getInfo());
            }

            @Override
            public void onError(int code, String msg) {
                getModel().showToast(msg);
            }
        }).executeWithParams(rid, content);
    }

    public void submitGuessAnswer(String rid, String drawId, String actype) {
        new DrawAllowRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                getModel().showToast(response.getInfo());
            }

            @Override
            public void onError(int code, String msg) {
                getModel().showToast(msg);
            }
        }).executeWithParams(rid, drawId, actype);
    }
}
