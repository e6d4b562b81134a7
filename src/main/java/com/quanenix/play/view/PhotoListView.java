/*
 * Callbacks for a photo and profile screen: loaded photos, a cleared slot, user data shown or
 * updated, and tags shown, removed or offered for choice.
 */
package com.quanenix.play.view;

import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.MyPhotoModel;
import com.quanenix.play.model.UserModel;
import java.util.List;

public interface PhotoListView extends Marker {

    void onPhotosLoaded(List<MyPhotoModel> list);

    void clearPhotoSlot();

    void showUser(UserModel user);

    void onUserUpdated(UserModel user);

    void showTags(List<String> tags);

    void showHobbyDialog(List<String> tags);

    void removeTag(List<String> tags);
}
