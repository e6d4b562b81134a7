// Stand-in for SVGAPlayer's SVGAVideoEntity: a loaded .svga animation (kept as its bytes; not decoded).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
