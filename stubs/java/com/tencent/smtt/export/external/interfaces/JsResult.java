// Stand-in for the X5 web view's JsResult: the page's alert/confirm awaiting an answer (nobody answers it here).
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
}
