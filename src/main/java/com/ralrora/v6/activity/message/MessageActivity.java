/*
 * Opens one of five message screens by adding a single fragment to the content area, chosen by an
 * integer "flag" extra. Each static start helper builds an intent with its own flag and launches
 * this activity. onCreate reads the flag and adds the matching fragment once. startChat also
 * attaches uid, head image URL and name extras, and can route the launch through a result launcher
 * so a callback gets the outcome.
 */
package com.ralrora.v6.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.ralrora.core.base.app.ActivityResultCallback;
import com.ralrora.core.base.app.ActivityResultLauncher;
import com.ralrora.v6.fragment.message.AddFriendFragment;
import com.ralrora.v6.fragment.message.ContactsFragment;
import com.ralrora.v6.fragment.message.FriendSearchFragment;
import com.ralrora.v6.fragment.message.MineCommentFragment;
import com.ralrora.v6.fragment.message.NewFriendsFragment;

public class MessageActivity extends AppCompatActivity {
    /**
     * Copied from the "flag" extra in onCreate; values 1 to 5 each select one fragment.
     */
    private int flag;

    public static void startTabOne(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("flag", 1);
        ActivityCompat.startActivity(context, intent, null);
    }

    public static void startTabTwo(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("flag", 2);
        ActivityCompat.startActivity(context, intent, null);
    }

    public static void startTabThree(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("flag", 3);
        ActivityCompat.startActivity(context, intent, null);
    }

    public static void startTabFour(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("flag", 4);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Uses flag 5. With a null callback this is a plain start; otherwise the result comes back
     * through the launcher under request code 10000.
     */
    public static void startChat(Context context, String uid, String headImgUrl, String name, ActivityResultCallback callback) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("flag", 5);
        intent.putExtra("uid", uid);
        intent.putExtra("headImgUrl", headImgUrl);
        intent.putExtra("name", name);
        if (callback == null)
            ActivityCompat.startActivity(context, intent, null);
        else {
            // The cast throws ClassCastException unless the context is an AppCompatActivity, so
            // callers passing a callback must pass one.
            ActivityResultLauncher launcher = new ActivityResultLauncher((AppCompatActivity) context);
            launcher.launch(intent, 10000, callback);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1, so an intent without the extra shows the first case.
        flag = getIntent().getIntExtra("flag", 1);
        // On recreation the fragment manager restores the earlier fragment itself; adding again
        // here would stack a second copy.
        if (savedInstanceState != null)
            return;
        // A flag outside 1 to 5 matches no case and leaves the content area empty.
        switch (flag) {
            case 1:
                // commitNow attaches the fragment synchronously, before onCreate returns.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineCommentFragment()).commitNow();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactsFragment()).commitNow();
                break;
            case 3:
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewFriendsFragment()).commitNow();
                break;
            case 4:
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FriendSearchFragment()).commitNow();
                break;
            case 5:
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AddFriendFragment()).commitNow();
                break;
        }
    }
}
