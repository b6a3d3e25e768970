/*
 * Source-only holder for the event-bus subject keys used when posting share events.
 */
package com.project.snqu.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubjectShare {
    int SUBJECT_SHARE_RESULT = 200;
}
