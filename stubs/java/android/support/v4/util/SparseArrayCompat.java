// Stand-in for the support library's SparseArrayCompat (com.android.support:collections, taken with the ViewPager
// stand-in beside it: the support modules' resources clash with androidx core's): androidx's SparseArrayCompat under the old name, which material-calendarview 1.4.3 keeps its day
// views in.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
