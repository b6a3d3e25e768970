/*
 * Handles one push event for a TXLivePublisher, then forwards it to the publisher's listener.
 * Event 1005, while started, applies a new resolution and bitrate from EVT_PARAM2 and EVT_PARAM1
 * to one video source, checked in the order screen capture, beauty surface, raw buffer. Event 1006
 * applies only a bitrate, to every source present. -1310 goes to handleEncoderError, 1103 restarts
 * encoding without hardware acceleration, and 1106 moves the first running source to software
 * encoding. Every event reaches the listener when one is set, except a 1005 event with a negative
 * resolution.
 */
package com.tencent.rtmp;

import android.os.Bundle;

import com.tencent.rtmp.video.VideoEncodeParams;
import com.tencent.rtmp.video.VideoEncoder;

final class PushEventRunnable
  implements Runnable
{
  final TXLivePublisher publisher;
  final int event;
  final Bundle bundle;
  
  PushEventRunnable(TXLivePublisher txLivePublisher, int paramInt, Bundle paramBundle)
  {
    publisher = txLivePublisher;
    event = paramInt;
    bundle = paramBundle;
  }
  
  @Override
  public final void run()
  {
    VideoEncodeParams.VideoEncodeConfig encodeConfig;
    if ((event == 1005) && (publisher.mStarted))
    {
      int bitrate = bundle.getInt("EVT_PARAM1", 0);
      int resolution = bundle.getInt("EVT_PARAM2", -1);
      // A missing EVT_PARAM2 defaults to -1, so the event is dropped entirely, listener
      // notification included.
      if (resolution < 0) {
        return;
      }
      if (publisher.mConfig != null) {
        publisher.mConfig.mVideoResolution = resolution;
      }
      if (publisher.mConfig != null) {
        publisher.mConfig.mVideoBitrate = bitrate;
      }
      // Only the first non-null source is reconfigured; the beauty surface branch also requires
      // mConfig.
      if (publisher.mScreenCapture != null)
      {
        encodeConfig = publisher.buildEncodeConfig(false, false);
        encodeConfig.useHardwareEncoder = publisher.mScreenCapture.isRunning();
        publisher.mScreenCapture.setEncodeConfig(encodeConfig);
        TXLog.w("TXLivePublisher", "switch mScreenCapture resolution to " + resolution + ",bitrate to " + bitrate);
      }
      else if ((publisher.mBeautySurface != null) && (publisher.mConfig != null))
      {
        publisher.prepareBeautySurface();
        // prepareBeautySurface may leave mBeautySurface null, so the surface is then fetched from
        // livePusher before it is used below.
        if (publisher.mBeautySurface == null) {
          publisher.mBeautySurface = publisher.livePusher.getBeautySurfaceView();
        }
        publisher.livePusher.setUseBeautyView(true);
        // -1 leaves the mirror setting unchanged; 1 turns X mirroring on, and any other value
        // turns it off.
        if (publisher.mirrorMode != -1) {
          publisher.mConfig.mVideoEncoderXMirror = (publisher.mirrorMode == 1);
        }
        // The encode config is posted, not applied inline, so it may land after the level settings
        // and state resets below.
        publisher.mainHandler.post(new BeautySurfaceUpdater(this));
        publisher.mBeautySurface.setBeautyLevel(publisher.mConfig.mBeautyLevel);
        publisher.mBeautySurface.setWhiteningLevel(publisher.mConfig.mWhiteningLevel);
        VideoEncoder.resetBeautyState();
        VideoEncoder.resetEncoderState();
        TXLog.w("TXLivePublisher", "switch mBeautySurface resolution to " + resolution + ",bitrate to " + bitrate);
      }
      else if (publisher.mRawBufferPublisher != null)
      {
        // The second flag is true for every videoSource except 3.
        encodeConfig = publisher.buildEncodeConfig(true, publisher.videoSource != 3);
        encodeConfig.useHardwareEncoder = publisher.mRawBufferPublisher.isRunning();
        publisher.mRawBufferPublisher.setEncodeConfig(encodeConfig);
        TXLog.w("TXLivePublisher", "switch mRawBufferPublisher resolution to " + resolution + ",bitrate to " + bitrate);
      }
    }
    else if ((event == 1006) && (publisher.mStarted))
    {
      int bitrate = bundle.getInt("EVT_PARAM1", 0);
      if (publisher.mConfig != null) {
        publisher.mConfig.mVideoBitrate = bitrate;
      }
      // Unlike 1005, every non-null source receives the new bitrate.
      if (publisher.mScreenCapture != null)
      {
        publisher.mScreenCapture.setBitrate(bitrate);
        TXLog.w("TXLivePublisher", "change mScreenCapture bitrate to " + bitrate);
      }
      if (publisher.mBeautySurface != null)
      {
        publisher.mBeautySurface.setBitrate(bitrate);
        TXLog.w("TXLivePublisher", "change mBeautySurface bitrate to " + bitrate);
      }
      if (publisher.mRawBufferPublisher != null)
      {
        publisher.mRawBufferPublisher.setBitrate(bitrate);
        TXLog.w("TXLivePublisher", "change mRawBufferPublisher bitrate to " + bitrate);
      }
    }
    else if (event == -1310)
    {
      publisher.handleEncoderError();
    }
    else if (event == 1103)
    {
      // Hardware acceleration is turned off in the shared config before restarting, so the restart
      // uses software encoding.
      publisher.mConfig.setHardwareAcceleration(false);
      publisher.restartEncoding(publisher.mConfig);
    }
    else if (event == 1106)
    {
      // fall back to software encoding on whichever source is using the hardware encoder
      if ((publisher.mBeautySurface != null) && (publisher.mBeautySurface.isRunning()))
      {
        encodeConfig = publisher.buildEncodeConfig(false, false);
        encodeConfig.useHardwareEncoder = false;
        publisher.mBeautySurface.resetEncodeConfig(encodeConfig);
      }
      else if ((publisher.mScreenCapture != null) && (publisher.mScreenCapture.isRunning()))
      {
        encodeConfig = publisher.buildEncodeConfig(false, false);
        encodeConfig.useHardwareEncoder = false;
        publisher.mScreenCapture.setEncodeConfig(encodeConfig);
      }
      else if ((publisher.mRawBufferPublisher != null) && (publisher.mRawBufferPublisher.isRunning()))
      {
        encodeConfig = publisher.buildEncodeConfig(false, false);
        encodeConfig.useHardwareEncoder = false;
        publisher.mRawBufferPublisher.setEncodeConfig(encodeConfig);
      }
      else
      {
        publisher.mConfig.setHardwareAcceleration(false);
        publisher.restartEncoding(publisher.mConfig);
      }
    }
    if (publisher.listener != null)
    {
      // The encoder is reset for -1307 only when a listener is set, and before the listener is
      // told.
      if (event == -1307) {
        publisher.resetEncoder();
      }
      publisher.listener.onPushEvent(event, bundle);
    }
  }
}
