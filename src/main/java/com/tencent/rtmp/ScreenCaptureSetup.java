/*
 * Configures the given VideoEncoder with a fresh encode config plus the publisher's encodeParams
 * and encodeFlags, then calls the static startEncoding and prepareEncoder in that order.
 */
package com.tencent.rtmp;

import com.tencent.rtmp.video.VideoEncodeParams;
import com.tencent.rtmp.video.VideoEncoder;

final class ScreenCaptureSetup
  implements Runnable
{
  final TXLivePublisher publisher;
  final VideoEncoder encoder;
  
  ScreenCaptureSetup(TXLivePublisher txLivePublisher, VideoEncoder paramVideoEncoder)
  {
    publisher = txLivePublisher;
    encoder = paramVideoEncoder;
  }
  
  @Override
  public final void run()
  {
    VideoEncodeParams.VideoEncodeConfig localVideoEncodeConfig = publisher.buildEncodeConfig(false, false);
    encoder.setConfig(localVideoEncodeConfig);
    encoder.setParams(publisher.encodeParams);
    encoder.setFlags(publisher.encodeFlags);
    VideoEncoder.startEncoding();
    VideoEncoder.prepareEncoder();
  }
}
