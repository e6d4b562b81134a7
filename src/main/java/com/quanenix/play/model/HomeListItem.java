/*
 * Tags an untyped data object with a type string so one list can mix kinds of entries. Code
 * reading data must know from type which class it holds, because data is a plain Object.
 */
package com.quanenix.play.model;

public class HomeListItem {

    /**
     * Type keys are Strings, so compare them with equals; two equal keys built at runtime need not
     * be the same object.
     */
    public static class ItemType {

        public static final String ITEMTYPE_BANNER = "banner";
        public static final String ITEMTYPE_HEAD = "head";
        public static final String ITEMTYPE_SORT = "sort";
        public static final String ITEMTYPE_LIVE = "live";
        public static final String ITEMTYPE_GAME = "game";
        public static final String ITEMTYPE_SMALL_TOP_GAME = "samll_top_game";
        public static final String ITEMTYPE_SMALL_GAME = "small_game";
        public static final String ITEMTYPE_DSQ = "dsq";
    }

    /**
     * Both constructors overwrite this default, so passing a null type leaves type null rather
     * than the game key.
     */
    public String type = ItemType.ITEMTYPE_GAME;
    public Object data;

    public int dsqMoneyTotal;
    public int dsqMoneyExchange;

    public HomeListItem(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * dsqMoneyTotal and dsqMoneyExchange stay 0 unless this constructor is used or the fields are
     * set afterwards.
     */
    public HomeListItem(String type, Object data, int dsqMoneyTotal, int dsqMoneyExchange) {
        this.type = type;
        this.data = data;
        this.dsqMoneyTotal = dsqMoneyTotal;
        this.dsqMoneyExchange = dsqMoneyExchange;
    }
}
