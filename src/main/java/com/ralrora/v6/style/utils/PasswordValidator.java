package com.ralrora.v6.style.utils;

import java.util.regex.Pattern;

/**
 * A valid password holds upper case and lower case letters and digits, and is 8 to 12 characters
 * long.
 */
public class PasswordValidator {
    private static final Pattern VALID = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,12}$");

    public static boolean isInvalid(String password) {
        return password == null || !VALID.matcher(password).matches();
    }
}
