/* Stand-in for libijkffmpeg (FFmpeg) that IjkLiveInterface loads before liblive: the stand-in liblive
 * muxes and sends nothing, so this library only has to exist. */
int ijkffmpeg_standin_version(void) { return 1; }
