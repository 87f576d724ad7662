package shared.core.modules.main;

import com.welbevia.welbevia.core.R;

/** Section changes of the provider profile details screen: forward slides in from the right, backward from the left. */
public final class Anims {
    public static final int forward_enter = R.anim.fragment_enter_from_right;
    public static final int forward_exit = R.anim.fragment_exit_to_left;
    public static final int backward_enter = R.anim.fragment_enter_from_left;
    public static final int backward_exit = R.anim.fragment_exit_to_right;

    private Anims() {
    }
}
