/*
 * Limits an EditText's text by weighted length rather than char count. getTextWatcher hands out
 * one TextWatcher that is created with the object. After each edit it trims chars until
 * calculateLength fits maxLength, then puts the caret back. The caller must add that watcher to
 * the same EditText given to the constructor, because trimming reads and moves that field's
 * selection. While cutting, the watcher takes itself off the field and adds itself back after each
 * delete.
 */
package com.quanenix.play.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherModel {

   /**
    * Counted in calculateLength units, not chars: with 10, at most 10 ASCII chars or 5 non-ASCII
    * chars fit.
    */
   private int maxLength ;

    private EditText mEtText;


    public TextWatcherModel(EditText editText,int maxLength) {
        mEtText = editText;
        this.maxLength = maxLength;
    }


    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * Built by a field initializer during construction, so getTextWatcher returns this one
     * instance after the constructor ends.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        // Selection marks read in afterTextChanged and moved left as chars are cut; they are kept
        // on the shared watcher between edits.
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Cursor positions are read before trimming. Chars are cut from just before the
            // cursor (or from the end when too long text has the cursor at the start), so the
            // most recently typed text goes first.
            editStart = mEtText.getSelectionStart();
            editEnd = mEtText.getSelectionEnd();
            // Example: with maxLength 10, pasted text weighing 12 while the cursor reads 0 moves
            // both marks to the text end, so delete starts at a real index instead of -1.
            if (editStart <= 0 && calculateLength(s.toString()) > maxLength) {
                editStart = s.length();
                editEnd = s.length();
            }

            // 先去掉监听器，否则会出现栈溢出
            while (calculateLength(s.toString()) > maxLength) { // 当输入字符个数超过限制的大小时，进行截断操作
                mEtText.removeTextChangedListener(textWatcher);
                // 删除多余输入的字（不会显示出来）
                s.delete( editStart- 1, editEnd);
                // For a plain caret (start equals end), each pass cuts the one char before it, and
                // moving both marks left makes the next pass cut the char before that.
                editStart--;
                editEnd--;
                mEtText.addTextChangedListener(textWatcher);
            }
            // Leaves the caret where trimming stopped; a selection collapses to its start mark.
            mEtText.setSelection(editStart);

        }

        /**
         * 计算字符串长度，中文等非ASCII字符按2计
         */
        private int calculateLength(String text) {
            char[] tempCh = text.toCharArray();
            int length  = 0;
             for(int i=0;i<tempCh.length;i++){
                 // The last test, any char at 0x0080 or above, includes both earlier ranges, so
                 // each non-ASCII char weighs 2 and each ASCII char 1: "ab中" gives 1+1+2 = 4, and
                 // an emoji stored as two surrogate chars gives 4.
                 if( tempCh[i] >= 0x2E80 && tempCh[i] <= 0xFE4F || tempCh[i] >= 0xA13F && tempCh[i] <= 0xAA40 || tempCh[i] >= 0x0080) {
                     length += 2;
                 } else {
                     length += 1;
                 }
             }
            return length;
        }
    };
}
