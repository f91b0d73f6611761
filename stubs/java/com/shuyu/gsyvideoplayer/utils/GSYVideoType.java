// Stand-in for GSYVideoPlayer (not served): the display-type setting App sets at start.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType = 0;

    public static void setShowType(int type) {
        showType = type;
    }
}
