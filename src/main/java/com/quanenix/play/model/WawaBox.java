/*
 * Holds four integer coin and gold figures, each behind a plain getter and setter, with no checks
 * on sign or range.
 */
package com.quanenix.play.model;

public class WawaBox {

    private int coin;
    private int lottery_coin;
    private int expense_gold;
    /**
     * Spelled uesr_gold in the field and both accessors, so any name-based mapping must use that
     * exact spelling.
     */
    private int uesr_gold;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getLottery_coin() {
        return lottery_coin;
    }

    public void setLottery_coin(int lottery_coin) {
        this.lottery_coin = lottery_coin;
    }

    public int getExpense_gold() {
        return expense_gold;
    }

    public void setExpense_gold(int expense_gold) {
        this.expense_gold = expense_gold;
    }

    public int getUesr_gold() {
        return uesr_gold;
    }

    public void setUesr_gold(int uesr_gold) {
        this.uesr_gold = uesr_gold;
    }
}
