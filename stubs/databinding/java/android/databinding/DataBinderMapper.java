// Stands in for the data binding runtime (com.android.databinding:library 3.1+), which is not served.
package android.databinding;

import android.view.View;

/**
 * Turns a layout id and its inflated root into the generated binding class, and a root tag back
 * into its layout id. The generated DataBinderMapperImpl fills it in.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
