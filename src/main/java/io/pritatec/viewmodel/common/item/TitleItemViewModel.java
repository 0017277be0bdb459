package io.pritatec.viewmodel.common.item;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * A title row's data: the observable title text a title card binds.
 */
public class TitleItemViewModel extends BaseObservable {

    public final ObservableField<String> title = new ObservableField<>();

    public TitleItemViewModel(String title) {
        this.title.set(title);
    }
}
