package com.sylera.ishow.main.home.widget;

/**
 * Chooses which bars QuickReturnScrollListener moves; GOOGLE_PLUS and TWITTER move none.
 */
public enum QuickReturnViewType {

    HEADER,
    FOOTER,
    BOTH,

    GOOGLE_PLUS,
    TWITTER,

}
