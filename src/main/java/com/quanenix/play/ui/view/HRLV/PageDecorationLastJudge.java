/*
 * Lets a paged layout ask whether an item position ends a page, a column or a row.
 */
package com.quanenix.play.ui.view.HRLV;

public interface PageDecorationLastJudge {

    boolean isPageLast(int layoutPos);

    boolean isLastColumn(int layoutPos);

    boolean isLastRow(int layoutPos);
}
