// Stand-in for SVGAPlayer's SVGAVideoEntity: a loaded .svga animation (not decoded; nothing is kept).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
