/*
 * Adds nothing to FileProvider, so it behaves exactly like FileProvider under its own class name.
 */
package com.quanenix.play.utils;

import android.support.v4.content.FileProvider;

public class WzProvider extends FileProvider {
}
