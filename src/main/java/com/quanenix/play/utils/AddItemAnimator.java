package com.quanenix.play.utils;

import android.support.v7.widget.DefaultItemAnimator;

/** The item animator AnswerSuccessFragment sets, with its own add duration. */
public class AddItemAnimator extends DefaultItemAnimator {
}
