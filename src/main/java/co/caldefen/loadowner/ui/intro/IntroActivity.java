/*
 * Hosts the intro screen: after the base setup it hands the window's decor view and this activity
 * to ErrorParser.setupWindow, then inflates activity_intro.
 */
package co.caldefen.loadowner.ui.intro;

import android.os.Bundle;

import co.caldefen.loadowner.R;

import androidx.appcompat.app.AppCompatActivity;

import util.ErrorParser;

public final class IntroActivity extends AppCompatActivity {

  public static final Companion companion = new Companion();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window setup runs before setContentView, so it acts on the decor view before the layout is
    // attached.
    ErrorParser.setupWindow(getWindow().getDecorView(), this);
    this.setContentView(R.layout.activity_intro);
  }

  public static final class Companion {}
}
