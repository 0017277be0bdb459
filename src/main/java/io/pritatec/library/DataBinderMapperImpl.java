/*
 * Given a layout id and the layout's root view, it returns the generated binding class for that
 * layout. For layouts it does not know it returns null, which leaves the lookup to other mappers.
 * collectDependencies adds the base-adapters mapper to that search.
 */
package io.pritatec.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;

import io.pritatec.library.databinding.IncludeLoadingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The binder mapper of this library, collected by the app's and the view-model libraries' mappers.
 * Its one layout is include_loading (the app's resource table holds its id); its only variable id
 * is _all.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The root's tag must be exactly layout/include_loading_0. Any other value means the view
        // did not come from this layout, and building a binding on it would look up views that may
        // not be there.
        if (layoutId == R.layout.include_loading) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/include_loading_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for include_loading is invalid. Received: " + tag);
            }
            return new IncludeLoadingBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here is bound from several root views, so the array form always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown tag maps to 0, not to a layout id.
        return "layout/include_loading_0".equals(tag) ? R.layout.include_loading : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
