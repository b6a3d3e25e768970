package com.project.snqu.share;

/**
 * Lets createItemView report whether the card data is ready.
 */
public interface DataPreparedListener {
    void shareDataPrepare(boolean isPrepared);
}
