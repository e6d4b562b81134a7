/*
 * Subclasses FileProvider without any overrides, keeping all of its behaviour unchanged.
 */
package com.sylera.ishow.main;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {

}
