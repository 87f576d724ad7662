// Stand-in for the payment gateway SDK (HyperSDK / godel), which the registry does not serve: the fragment the
// SDK's payment screen hosts.
package in.dortarix.hypersdk;

import androidx.fragment.app.Fragment;

public class HyperFragment extends Fragment {
}
