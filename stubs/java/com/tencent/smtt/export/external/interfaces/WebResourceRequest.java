// Stand-in for the X5 web view's WebResourceRequest: the request whose load failed.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
