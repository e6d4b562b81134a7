/*
 * AutoCompleteTextView whose suggestions come from an in-memory friend list set by the host,
 * matched by substring on nickname or id. FriendAdapter owns the filtered list: its Filter
 * computes the matches, publishResults swaps them in, and onItemClick reads the picked user back
 * from that list. In invite mode a pick uses the fragment, game_code and game_room set by the
 * host; without a fragment it opens the chat instead.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.quanenix.play.controller.request.GameInviteRequest;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.fragment.FriendTabHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend search box of the friend tab: typing shows the friends whose nickname or id contains
 * the text. Picking one opens the chat with that friend, or in invite mode sends the game invite
 * and closes the screen, as a tap on the friend's row does.
 */
public class KMPAutoComplTextView extends AutoCompleteTextView implements AdapterView.OnItemClickListener {

    /**
     * Full friend list to search. setDatas replaces it wholesale, and a null list yields no
     * matches rather than an error.
     */
    private List<UserModel> datas = new ArrayList<>();
    private FriendTabHeadFragment fragment;
    private String game_code;
    private String game_room;
    private boolean invite;
    /**
     * Created with the field, so the constructor can hand it to setAdapter.
     */
    private final FriendAdapter adapter = new FriendAdapter();

    public KMPAutoComplTextView(Context context) {
        this(context, null);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A threshold of 1 starts filtering from the first typed character.
        setThreshold(1);
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    public void setDatas(List<UserModel> datas) {
        // Stored by reference, not copied, so later changes to the caller's list show up in the
        // next filtering pass.
        this.datas = datas;
    }

    public void setFragment(FriendTabHeadFragment fragment) {
        this.fragment = fragment;
    }

    public void setGame_code(String game_code) {
        this.game_code = game_code;
    }

    public void setGame_room(String game_room) {
        this.game_room = game_room;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read from the adapter's filtered list, so the position matches what the dropdown showed.
        UserModel user = adapter.getItem(position);
        // Clears the search text; the empty text is below the threshold of 1, so no suggestions
        // appear for it.
        setText("");
        if (invite && fragment != null) {
            // Sends the friend's id as a string with the game code and room set earlier; the reply
            // goes to the fragment's inviteCallback.
            new GameInviteRequest(fragment.inviteCallback).post(String.valueOf(user.getId()), game_code, game_room);
            fragment.setInviteMode(false);
            // Leaves invite mode and closes the host activity right after posting, without waiting
            // for the reply.
            fragment.getActivity().finish();
        } else {
            // Outside invite mode, or with no fragment set, the pick opens the one-to-one chat
            // with the friend's id, head and nickname.
            ChatRoomActivity.start(getContext(), user.getId(), user.getHead(), user.getNickname());
        }
    }

    private class FriendAdapter extends BaseAdapter implements Filterable {
        /**
         * Matches shown in the dropdown; empty until the first filtering pass completes.
         */
        private List<UserModel> shown = new ArrayList<>();

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public UserModel getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change from one filtering pass to the next.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are plain TextViews, reused when the convertView is one.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            UserModel user = shown.get(position);
            // Shows the nickname followed by the id in brackets; for a friend with id 1024 the row
            // ends in (1024).
            view.setText(user.getNickname() + " (" + user.getId() + ")");
            return view;
        }

        @Override
        public Filter getFilter() {
            // Builds a new Filter on each call; Filter runs performFiltering on a worker thread
            // and publishResults on the main thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<UserModel> matches = new ArrayList<>();
                    // A null constraint or a null list gives an empty result, which empties the
                    // dropdown.
                    if (constraint != null && datas != null) {
                        String key = constraint.toString();
                        for (UserModel user : datas) {
                            // Case-sensitive substring match on both fields. The id is matched as
                            // decimal text, so typing 12 matches ids 12, 120 and 312.
                            // String.valueOf turns a null nickname into the text null instead of
                            // throwing.
                            if (String.valueOf(user.getNickname()).contains(key) || String.valueOf(user.getId()).contains(key)) {
                                matches.add(user);
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    // values carries the list that publishResults casts back, so its type must
                    // stay List<UserModel>.
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces shown rather than changing it in place, so the list getView reads
                    // stays whole until the swap.
                    shown = (List<UserModel>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // The nickname is what the box shows once a suggestion is picked, before
                    // onItemClick clears it.
                    return ((UserModel) resultValue).getNickname();
                }
            };
        }
    }
}
