/*
 * Loads and edits the current user's profile: user info, photos and tags. Each method builds a new
 * request and routes the result to a shared listener field that updates the view or shows a toast.
 * Adding a tag and saving the whole tag string both end in showTags. Loading the selected tags
 * opens showHobbyDialog, and deleting a tag calls removeTag. Beyond these listeners no state is
 * kept between calls.
 */
package com.quanenix.play.presenter;

import android.text.TextUtils;

import com.quanenix.play.controller.request.AddUserTag;
import com.quanenix.play.controller.request.DelPhotoRequest;
import com.quanenix.play.controller.request.DelTagRequest;
import com.quanenix.play.controller.request.GetMySelectTagRequest;
import com.quanenix.play.controller.request.GetMyUserInfoRequest;
import com.quanenix.play.controller.request.SetMajorPhotoRequest;
import com.quanenix.play.controller.request.SetMyUserInfoRequest;
import com.quanenix.play.controller.request.UpdateUserTags;
import com.quanenix.play.view.PhotoListView;
import com.quanenix.play.model.MineUserInfo;
import com.quanenix.play.model.MyPhotoModel;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;

import java.util.List;

public class ProfilePresenter extends BasePresenter<PhotoListView> {

    /**
     * The photo list is passed on as received, even if it is null.
     */
    ResultListener<List<MyPhotoModel>> photosCallback = new ResultListener<List<MyPhotoModel>>() {
        @Override
        public void onSuccess(Response<List<MyPhotoModel>> response) {
            List<MyPhotoModel> infos = response.getData();
            if(getView() != null){
                getView().onPhotosLoaded(infos);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * On success the info text is toasted and a photo slot is cleared in the view; the photo list
     * is not reloaded.
     */
    ResultListener deletePhotoCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
            if(getView() != null){
                getView().clearPhotoSlot();
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * Only the nested vo_user part is shown. Null data or a detached view skips the update.
     */
    ResultListener<MineUserInfo> userInfoCallback = new ResultListener<MineUserInfo>() {
        @Override
        public void onSuccess(Response<MineUserInfo> response) {
            if(response.getData() == null || getView() == null){
                return;
            }
            UserModel userModel = response.getData().getVo_user();
            getView().showUser(userModel);
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * Only failure code -1003 gives feedback, a toast saying the signature may not exceed 50
     * characters; all other failures are silent. A success without data is ignored.
     */
    ResultListener<UserModel> updateCallback = new ResultListener<UserModel>() {
        @Override
        public void onSuccess(Response<UserModel> response) {
            if(response.getData() == null){
                return;
            }
            getView().onUserUpdated(response.getData());

        }

        @Override
        public void onFailure(int code, String message) {
            if (code == -1003) {
                ToastUtils.showToast("签名不得超过50个字");
            }
        }
    };

    ResultListener<List<String>> tagsCallback = new ResultListener<List<String>>() {
        @Override
        public void onSuccess(Response<List<String>> response) {
            List<String> datas  = response.getData();
            getView().showTags(datas);
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };
    /**
     * Sends the selected tag list to the hobby dialog; failures are silent.
     */
    ResultListener<List<String>> selectedTagsCallback = new ResultListener<List<String>>() {
        @Override
        public void onSuccess(Response<List<String>> response) {
            List<String> datas  = response.getData();
            getView().showHobbyDialog(datas);
        }

        @Override
        public void onFailure(int code, String message) {

        }
    };

    /**
     * Whatever list the response holds is passed to removeTag; failures are silent.
     */
    ResultListener<List<String>> deleteTagCallback = new ResultListener<List<String>>() {
        @Override
        public void onSuccess(Response<List<String>> response) {
            getView().removeTag(response.getData());
        }

        @Override
        public void onFailure(int code, String message) {

        }
    };

    /**
     * A null model sends nothing. The sex value is sent as a decimal string. A non-empty address
     * is split at a literal pipe, escaped because | means alternation in a regex. The first two
     * pieces become the last two arguments, so "A|B" sends "A" and "B". A null or empty address
     * sends two empty strings.
     */
    public void updateUserInfo(UserModel model){
        if(model == null){
            return;
        }
        SetMyUserInfoRequest updateRequest = new SetMyUserInfoRequest(updateCallback);
        if (!TextUtils.isEmpty(model.getAddr())) {
            updateRequest.post(model.getHead(), model.getNickname(), String.valueOf(model.getSex()), model.getUser_sign(), model.getBirthday(),
                    model.getAddr().split("\\|")[0], model.getAddr().split("\\|")[1]);
        } else {
            updateRequest.post(model.getHead(), model.getNickname(), String.valueOf(model.getSex()), model.getUser_sign(), model.getBirthday(), "", "");
        }
    }

    public void loadUserInfo(){
        GetMyUserInfoRequest request = new GetMyUserInfoRequest(userInfoCallback);
        request.post();
    }

    public void deletePhoto(int id){
        DelPhotoRequest request = new DelPhotoRequest(deletePhotoCallback);
        request.post(String.valueOf(id));
    }
    /**
     * The index is sent as a string through SetMajorPhotoRequest, and the returned list goes
     * through photosCallback to onPhotosLoaded.
     */
    public void loadPhotos(int index){
        SetMajorPhotoRequest request = new SetMajorPhotoRequest(photosCallback);
        request.post(String.valueOf(index));
    }
    /**
     * The result goes to showHobbyDialog, not to showTags.
     */
    public void loadTags(){
        GetMySelectTagRequest request = new GetMySelectTagRequest(selectedTagsCallback);
        request.post();
    }

    public void createTag(String tag){
        // createTag and saveTags both report through tagsCallback, so both results end up in
        // showTags.
        AddUserTag addUserTag = new AddUserTag(tagsCallback);
        addUserTag.post(tag);
    }

    /**
     * The whole tags string is sent in one request, and the result reaches showTags just as it
     * does for createTag.
     */
    public void saveTags(String tags){
        UpdateUserTags updateUserTags = new UpdateUserTags(tagsCallback);
        updateUserTags.post(tags);
    }

    public void deleteTag(String tag) {
        DelTagRequest request = new DelTagRequest(deleteTagCallback);
        request.post(tag);
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }
}
