package appcompat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the load detail screen: an AppCompatActivity (support fragment manager, view
 * models, lifecycle owner for the city lookups).
 */
public class BaseActivity extends AppCompatActivity {
}
