package com.project.snqu.upload.progress;

/*package*/
interface ProgressCallback {
    /**
     *
     * @param currentBytes  已下载或上传完成的字节数
     * @param totalBytes    总字节数
     * @param percent   current/total : -1表示无法获取总字节数
     */
    void onProgress(long currentBytes, long totalBytes, float percent);
}
