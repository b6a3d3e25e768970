package com.baidu.mapapi;

/**
 * Stands in for the Baidu map SDK's general event listener (network and key-check events). The
 * stand-in engine has no such events, so it declares none.
 */
public interface MKGeneralListener {
}
