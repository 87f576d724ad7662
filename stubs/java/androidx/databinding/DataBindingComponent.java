// Stands in for the interface that Android's data binding compiler generates for each app
// (androidx.databinding.DataBindingComponent). It lists the instance binding adapters; the app
// has none, so it is empty. The modules' DataBinderMapperImpl classes take it as a parameter.
package androidx.databinding;

public interface DataBindingComponent {
}
