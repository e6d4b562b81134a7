// Stand-in for the WeChat SDK's WXImageObject: a shared image (its pixels are not kept; nothing reads them).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public WXImageObject(Bitmap bitmap) {
    }
}
