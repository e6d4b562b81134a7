/* Stand-in for libopenh264 (H.264 encoder) that IjkLiveInterface loads before libijkffmpeg and liblive:
 * the stand-in liblive encodes nothing, so this library only has to exist. */
int openh264_standin_version(void) { return 1; }
