/*
 * Holds one board cell: owner side, piece code, position and scale, three state flags, and a
 * four-slot moveAble array that resetMoveAble clears and isMoveAble scans; getKey gives "map" with
 * getType 2.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQAnimalNode extends BaseDataRecModel {

    public int player;//1是红方2是蓝方，为零则没有被占领
    public int code;//0-7
    public float x;
    public float y;
    public float scale = 1f;
    public boolean isMoving;//正在移动
    public boolean isFocus;//点击焦点
    public boolean isOpening;//打开中
    /**
     * A slot counts as open only when it holds 1; isMoveAble treats 0 and any other value as
     * closed.
     */
    public int[] moveAble = new int[4];//可移动位置

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }


    public void resetMoveAble() {
        moveAble[0] = 0;
        moveAble[1] = 0;
        moveAble[2] = 0;
        moveAble[3] = 0;
    }

    /**
     * Scans the slots and stops at the first 1; for example {0,0,1,0} gives true, while an
     * all-zero array after resetMoveAble gives false.
     */
    public boolean isMoveAble(){
        boolean flag = false;
        for(int i : moveAble){
            if(i==1){
                flag=true;
                break;
            }
        }
        return flag;
    }

    @Override
    public String getKey() {
        return "map";
    }

    @Override
    public int getType() {
        return 2;
    }
}
