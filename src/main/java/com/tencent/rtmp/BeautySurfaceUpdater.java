/*
 * Posted to the publisher's main handler during a resolution change; it rebuilds the encode config
 * and applies it to the beauty surface, using the hardware encoder only if that surface is
 * running.
 */
package com.tencent.rtmp;

import com.tencent.rtmp.video.VideoEncodeParams;

final class BeautySurfaceUpdater
  implements Runnable
{
  final PushEventRunnable parent;
  
  BeautySurfaceUpdater(PushEventRunnable parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void run()
  {
    VideoEncodeParams.VideoEncodeConfig localVideoEncodeConfig = this.parent.publisher.buildEncodeConfig(false, false);
    localVideoEncodeConfig.useHardwareEncoder = this.parent.publisher.mBeautySurface.isRunning();
    this.parent.publisher.mBeautySurface.setEncodeConfig(localVideoEncodeConfig);
  }
}
