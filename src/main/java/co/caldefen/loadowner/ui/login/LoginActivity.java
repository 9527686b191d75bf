/*
 * Hosts the login screens: start launches it, and onCreate sets up the window through ErrorParser
 * before inflating the login layout.
 */
package co.caldefen.loadowner.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.caldefen.loadowner.R;

import androidx.appcompat.app.AppCompatActivity;

import util.ErrorParser;

public class LoginActivity extends AppCompatActivity {

    //region ---------------------------------- [ Override Life Cycle ]

    public static void start (Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK removes every activity
        // already in the task, so Back cannot return to screens shown before login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        setContentView(R.layout.activity_login);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    //endregion
}
