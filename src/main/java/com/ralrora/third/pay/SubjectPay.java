package com.ralrora.third.pay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Subjects
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SubjectPay {
    /**
     * {@link PayResult}
     */
    int SUBJECT_PAY_RESULT = 0b0110_0100;
}
