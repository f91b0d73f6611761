// Stand-in for GSYVideoPlayer (not served): the display-type setting App sets at start.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** The stand-in draws no picture, so the type changes nothing. */
    public static void setShowType(int type) {
    }
}
