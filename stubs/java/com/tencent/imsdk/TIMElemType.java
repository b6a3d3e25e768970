// Stand-in for the Tencent IM SDK: message element type.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, Face, UGC
}
