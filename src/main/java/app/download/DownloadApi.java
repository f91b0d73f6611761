package app.download;

import i.l0;

import l.f0.w;
import l.y;

/**
 * Streams a file from an absolute URL, and the RANGE header allows resuming from an offset.
 */
public interface DownloadApi {
    @l.f0.f_2
    @w
    Object downloadFile(@l.f0.i_2("RANGE") String range, @l.f0.y String url, g.r.d_2<? super y<l0>> continuation);
}
