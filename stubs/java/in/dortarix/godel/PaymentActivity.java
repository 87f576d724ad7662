// Stand-in for the payment gateway SDK (HyperSDK / godel), which the registry does not serve: the SDK's
// payment screen. It shows getHyperFragment(); onResult hands the payment's outcome back to its
// caller and closes. No gateway is reachable here.
package in.dortarix.godel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.HyperFragment;

public class PaymentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), getHyperFragment()).commitNow();
    }

    public HyperFragment getHyperFragment() {
        return new HyperFragment();
    }

    public void onResult(int requestCode, int resultCode, @NonNull Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
