// Stands in for the data binding runtime (com.android.databinding:library 3.1+), which is not served.
package android.databinding;

/**
 * The component handed to every binding. The layouts declare no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
