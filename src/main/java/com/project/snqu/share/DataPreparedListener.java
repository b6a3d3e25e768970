package com.project.snqu.share;

/**
 * Lets buildView report whether the card data is ready.
 */
public interface DataPreparedListener {
    void shareDataPrepare(boolean isPrepared);
}
