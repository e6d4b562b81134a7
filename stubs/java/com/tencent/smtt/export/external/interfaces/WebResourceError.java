// Stand-in for the X5 web view's WebResourceError: why a load failed (nobody reads it here).
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
}
