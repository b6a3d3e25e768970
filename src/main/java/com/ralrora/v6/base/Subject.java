/*
 * Integer codes 0 to 7 grouped in an annotation kept only in source, so the annotation is dropped
 * on compile while the int constants stay usable.
 */
package com.ralrora.v6.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Subject {
    int SUBJECT_DATA_LOADED = 0;
    int SUBJECT_DOWNLOAD_COMPLETE = 1;
    int SUBJECT_LOGIN = 2;
    int SUBJECT_TOP_UP = 3;
    int SUBJECT_USER_INFO_CHANGE = 4;
    int SUBJECT_DELETE_SELF_FEED = 5;
    int SUBJECT_INFORMATION_COLLECTION_CHANGE = 6;
    //提示用户强制下线
    int IM_FORCE_OFFLINE=7;
}
