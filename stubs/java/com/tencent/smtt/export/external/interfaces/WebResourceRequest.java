// Stand-in for the X5 web view's WebResourceRequest: the request whose load failed (nobody reads it here).
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
}
