package app.common.core.main;

import com.welbevia.welbevia.core.R;

/** Text sizes of the provider profile screen's header in the app's R. */
public final class Dimens {
    public static final int header_title_text_size = R.dimen.header_title_text_size;
    public static final int header_detail_text_size = R.dimen.header_detail_text_size;

    private Dimens() {
    }
}
