// Stand-in for the support library's PagerAdapter (see ViewPager here): androidx's PagerAdapter under the old name,
// which material-calendarview 1.4.3's month and week adapters extend.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
