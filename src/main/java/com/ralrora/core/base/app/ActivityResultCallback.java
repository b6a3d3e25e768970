package com.ralrora.core.base.app;

import android.content.Intent;

/**
 * Receives the result of an activity started through {@link ActivityResultLauncher}.
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
