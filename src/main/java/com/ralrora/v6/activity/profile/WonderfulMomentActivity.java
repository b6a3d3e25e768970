/*
 * Activity that only inflates the wonderful moment layout in onCreate, with no data loading or
 * listeners of its own.
 */
package com.ralrora.v6.activity.profile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralrora.v6.R;

public class WonderfulMomentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wonderful_moment);

    }
}
