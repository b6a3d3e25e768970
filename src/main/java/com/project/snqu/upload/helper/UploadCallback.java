/*
 * Receives the start, the failure message or the parsed result list of an upload.
 */
package com.project.snqu.upload.helper;

import java.util.List;

public interface UploadCallback {

    void onStart();

    void onFailure(String msg);

    void onSuccess(List<UploadBean> uploadedBeans);

}
