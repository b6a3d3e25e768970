/*
 * Integer subject keys for event posts, kept only in source.
 */
package com.ralrora.yaymodule.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubjectYay {
    int SUBJECT_ORDER_STATUS = 111;
}
