// Stand-in for the Tencent IM SDK: SDK log level.
package com.tencent.imsdk;

public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
