package co.caldefen.loadowner.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.SupportActivityBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ConfigsItem;
import co.caldefen.loadowner.data.network.response.ResConfig;
import co.caldefen.loadowner.data.network.service.UserApi;

import io.reactivex.disposables.CompositeDisposable;

import prefs.AppPrefs;

import progress.ProgressDialog;

import util.ErrorParser;

/**
 * The support screen (activity_support): the user writes a message that is sent with
 * submitSupportMessage, or calls / messages the support number from the configs
 * ("active_support_number"). The binding (SupportActivityBinding2) handles the clicks.
 */
public class SupportActivity extends AppCompatActivity {
    public SupportActivityBinding binding;
    public final ProgressDialog loader = new ProgressDialog();
    public UserApi userApi;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The support number of the configs; null when the configs carry none. */
    public String supportPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support);
        binding.setActivity(this);
        ResConfig config = AppPrefs.getConfig();
        if (config != null && config.getResult() != null && config.getResult().getConfigs() != null) {
            for (ConfigsItem item : config.getResult().getConfigs()) {
                if (item != null && "active_support_number".equals(item.getName())) {
                    supportPhone = item.getAmount();
                }
            }
        }
    }

    /** Opens the dialer on the support number (nothing when there is none). */
    public void dialSupport() {
        if (supportPhone == null) {
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + supportPhone)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
