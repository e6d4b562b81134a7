package com.quanenix.play.games;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.send.PSDnBet;
import com.quanenix.play.controller.chat.packet.send.PSDzPass;
import com.quanenix.play.controller.chat.packet.send.PacketSend;
import com.quanenix.play.ui.activity.GameRoomActivity;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.ArrayList;
import java.util.List;

import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;

/** Three-card betting and Texas hold'em in a started room; the variants' packet names. */
// The hold'em screen leaves state behind that keeps a later three-card screen from opening in
// the same run (not found yet): three-card goes first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CardGamesTest extends GameTest {
    private static final String BET = "{\"bet_key\":\"bk\",\"last_bet\":10,\"bet_arr\":[20,50],\"can_compare\":1,\"time\":15,\"is_see\":0}";

    @Test
    public void dnThreeCardsSeeBetCompareAndFold() {
        GameRoomActivity a = room.started("zjn");
        room.push("dn_start_bet", BET);
        TextView bet = a.findViewById(R.id.btn_xiazhu);
        View options = a.findViewById(R.id.layout_myopt);
        until(() -> "10".contentEquals(bet.getText()) && options.isShown());
        a.findViewById(R.id.btn_kanpai).performClick();
        assertEquals("bk", room.sent("dn_see").get("bet_key").getAsString());
        a.findViewById(R.id.btn_xiazhu).performClick();
        assertEquals(20, room.sent("dn_bet").get("bet_num").getAsInt());

        // A bet hides the options (after their fade); only the next turn's packet shows them again.
        until(() -> !options.isShown());
        room.push("dn_start_bet", BET);
        until(options::isShown);
        a.findViewById(R.id.btn_bipai).performClick();
        for (View card : GameRoom.all(a.getWindow().getDecorView(), R.id.layout_card)) card.performClick();
        assertEquals(GameRoom.PEER, room.sent("dn_compare").get("to_uid").getAsInt());
        until(() -> !options.isShown());
        room.push("dn_start_bet", BET);
        until(options::isShown);
        a.findViewById(R.id.btn_giveup).performClick();
        room.sent("dn_giveup");
        // Cards (dn_user_card, dn_end) are not shown here: their pictures, GoldAnimator.frameResIds,
        // are a blanked table in the code, so a flipped card has no picture to take.
    }

    @Test
    public void dzHoldemCallCheckThreeRoundsFoldAndEnd() {
        GameRoomActivity a = room.started("dz");
        room.push("dz_init", "{\"uid_d\":$ME,\"players\":[{\"uid\":$ME,\"nickname\":\"me\",\"gold\":1000,\"is_play\":1},"
                + "{\"uid\":$PEER,\"nickname\":\"p\",\"gold\":1000,\"is_play\":1}]}");
        room.push("dz_my_cards", "{\"card_arr\":[1,14]}");
        room.push("dz_start_bet", "{\"bet_key\":\"b1\",\"need_bet\":10,\"more_arr\":[20,40],\"can_pass\":0,\"time\":15}");
        // the options show from the start: the turn's own mark is the check button greyed out (can_pass 0)
        View check = a.findViewById(R.id.btn_dz_turn);
        until(() -> !check.isEnabled() && check.getAlpha() == 0.5f);
        a.findViewById(R.id.btn_dz_bet).performClick();
        assertEquals(10, room.sent("dz_bet").get("bet_num").getAsInt());

        // each dealt card flies to its slot, fading out; the slot then shows and flips to the card
        ViewGroup table = a.findViewById(R.id.layout_main_dz);
        List<View> dealt = new ArrayList<>();
        table.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { dealt.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        room.push("dz_cards_round1", "{\"card1\":2,\"card2\":3,\"card3\":4}");
        room.push("dz_cards_round2", "{\"card\":5}");
        room.push("dz_cards_round3", "{\"card\":6}");
        View river = a.findViewById(R.id.common_card_5);
        until(() -> dealt.size() >= 5 && dealt.get(dealt.size() - 1).getParent() == null && GameRoom.shown(river));
        for (View card : dealt) assertEquals(0f, card.getAlpha(), 0f);
        room.push("dz_start_bet", "{\"bet_key\":\"b2\",\"need_bet\":0,\"more_arr\":[20,40],\"can_pass\":1,\"time\":15}");
        until(() -> !a.findViewById(R.id.btn_dz_bet).isEnabled());
        a.findViewById(R.id.btn_dz_turn).performClick();
        assertEquals("b2", room.sent("dz_pass").get("bet_key").getAsString());
        room.push("dz_start_bet", "{\"bet_key\":\"b3\",\"need_bet\":10,\"more_arr\":[20,40],\"can_pass\":0,\"time\":15}");
        until(() -> a.findViewById(R.id.btn_dz_bet).isEnabled());
        a.findViewById(R.id.btn_dz_giveup).performClick();
        room.sent("dz_giveup");
        room.push("dz_end", "{\"rs_list\":[]}");
        // the fold has hidden the options already; the end empties the pot
        until(() -> "底池:0".contentEquals(((TextView) a.findViewById(R.id.tv_dichi_num)).getText()));
        until(() -> !a.findViewById(R.id.btn_dz_bet).isShown());
    }

    /** The second variant of each card game sends its own packet names. */
    @Test
    public void variantsSendTheirOwnMethods() throws Exception {
        assertEquals("dn_bet", new JSONObject(new String(json(new PSDnBet("k", 1, "zjn")))).getString("method"));
        assertEquals("dn2_bet", new JSONObject(new String(json(new PSDnBet("k", 1, "zjn2")))).getString("method"));
        assertEquals("dz2_pass", new JSONObject(new String(json(new PSDzPass("k", "dz2")))).getString("method"));
    }

    private static byte[] json(PacketSend p) throws Exception {
        return p.json().toString().getBytes();
    }
}
